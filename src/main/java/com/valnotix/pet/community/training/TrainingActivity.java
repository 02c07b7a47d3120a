/*
 * A two-tab training screen. A TabLayout is tied to a ViewPager whose FragmentStatePagerAdapter
 * builds one TrainingFragment per tab, keyed "clientvideo_1" or "clientvideo_27". Playing videos
 * are stopped through Jzvd.releaseAllVideos() on every tab change, on back while the player
 * handles back, and when the activity is destroyed. bindView sets the toolbar and status bar.
 * initLazyView builds the adapter and wires the pager, so it depends on the views being bound
 * first.
 */
package com.valnotix.pet.community.training;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.di.ActivityModule;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JZUtils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.base.BaseFragment;
import com.valnotix.pet.util.JZVideoPlayerCustomize;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.valnotix.pet.widget.statusbar.StatusBarUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class TrainingActivity extends BaseActivity  {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.top_left_img)
    ImageView mTopLeftImg;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.toolbar_txt_more)
    TextView mToolbarTxtMore;
    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;
    /**
     * Created in initLazyView; it reads the same titles list that defines the tab count and
     * labels.
     */
    private TrainingPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_training;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {

        // Colours the status bar with the same tab_bottom_select colour that popTopFragment
        // restores after the video player has handled back.
        setStatusBarColor2(R.color.tab_bottom_select);
        mToolbarBack.setOnClickListener(v -> finish());
        mToolbarTitle.setText(getString(R.string.pet_training));

    }

    @Override
    public void initLazyView() {
        // List order must match createFragment: index 0 ("狗狗") pairs with "clientvideo_1" and
        // index 1 ("猫咪") with "clientvideo_27". The list size also drives getCount and the
        // offscreen limit.
        List<String> titles = new ArrayList<>();
        titles.add("狗狗");
        titles.add("猫咪");
        pagerAdapter = new TrainingPagerAdapter(getSupportFragmentManager(), titles);
        // 设置适配器
        viewpager.setAdapter(pagerAdapter);
        // 设置缓存数量
        viewpager.setOffscreenPageLimit(titles.size());
        // 设置初始化item
        viewpager.setCurrentItem(0, false);

        // Runs after setAdapter, so the tabs take their labels from getPageTitle and stay in step
        // with the pager.
        tablayout.setupWithViewPager(viewpager);

		viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Every tab switch calls Jzvd.releaseAllVideos(), as onDestroy and the back handling also do.
				Jzvd.releaseAllVideos();
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields through TrainingActivity_ViewBinding after the base onCreate
        // has run.
        ButterKnife.bind(this);
    }

    @Override
    public void popTopFragment() {
        // While JZVideoPlayerCustomize.handleBackPress() holds, back does not leave the screen. It calls
        // Jzvd.releaseAllVideos() and restores the tab_bottom_select status bar with a black navigation bar.
        if (JZVideoPlayerCustomize.handleBackPress()) {
            Jzvd.releaseAllVideos();
            StatusBarUtils statusBarUtils = StatusBarUtils.with(JZUtils.scanForActivity(this)).fitsSystemWindows(true).statusBarColor(R.color.tab_bottom_select).navigationBarColorInt(0xff000000);
            statusBarUtils.init();
        } else {
            // When the player does not handle back, the base class's back behaviour applies.
            super.popTopFragment();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops any video still playing once the activity is gone, so playback does not outlive
        // the screen.
        Jzvd.releaseAllVideos();
    }

    /**
     * Maps each tab position to a new TrainingFragment and reports titles.size() pages.
     */
    class TrainingPagerAdapter extends FragmentStatePagerAdapter {
        private List<String> titles;

        @Override
        public Fragment getItem(int position) {
            return createFragment(position);
        }

        public TrainingPagerAdapter(FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }
		/**
		 * Only positions 0 and 1 give a fragment; any other position returns null, so titles must
		 * not hold more than two entries.
		 */
		public BaseFragment createFragment(int position) {


			BaseFragment fragment = null;
			switch (position) {
				case 0:
					fragment = TrainingFragment.newInstance("clientvideo_1");
					break;
				case 1:
					fragment = TrainingFragment.newInstance("clientvideo_27");
					break;
				default:
					break;
			}
			return fragment;

		}

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads titles.get(position), so the position must be within the list.
            return titles.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as changed, so the ViewPager rebuilds its fragments
            // whenever notifyDataSetChanged is called.
            return POSITION_NONE;
        }
    }
}
