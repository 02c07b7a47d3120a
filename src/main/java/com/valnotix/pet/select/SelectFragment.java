/*
 * Top-level screen with a search bar, a scanner button and two tabs: pet care
 * (PetMaintenanceFragment) and special training (PetSpeciallyTrainedFragment). Unlike its child
 * tabs, it builds its pager in bindView rather than lazily. Each page or tab change posts the new
 * position on the default EventBus under "update_tab_sub" and stops all video players. The status
 * bar is set to white at creation and whenever resetStatusBar runs, and on API 19+ the top padding
 * equals the status bar height.
 */
package com.valnotix.pet.select;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.amap.api.maps.LocationSource;
import com.blankj.utilcode.util.ActivityUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseFragment;
import com.valnotix.pet.community.search.SearchActivity;
import com.valnotix.pet.device.scanner.CaptureActivity;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.widget.statusbar.StatusBarUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.di.ActivityModule;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

//甄选
public class SelectFragment extends BaseFragment {

    @BindView(R.id.img_scanner)
    ImageView imgScanner;
    @BindView(R.id.iv_topbar_hidefunc)
    LinearLayout ivTopbarHidefunc;
    @BindView(R.id.iv_topbar_add)
    ImageView ivTopbarAdd;
    @BindView(R.id.rl_topbar)
    AutoRelativeLayout rlTopbar;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rl_search)
    LinearLayout rlSearch;
    @BindView(R.id.tab_tablayout)
    SlidingTabLayout tabTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rl_rootview)
    AutoRelativeLayout rlRootview;
    @BindView(R.id.layout_search)
    AutoLinearLayout layoutSearch;



    Unbinder unbinder13;
    /**
     * MyPagerAdapter reads titles and fragments through the outer instance by the same index;
     * initViewPager fills both.
     */
    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();
    private MyPagerAdapter pagerAdapter;

    @Override
    public void activate(final LocationSource.OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    public static SelectFragment newInstance() {
        Bundle args = new Bundle();
        SelectFragment fragment = new SelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select;
    }

    @Override
    public void setPresenter(ActivityModule mActivityModule) {
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // The status bar color is set before the pager is built.
        setStatusBarColor3(R.color.white);
        initViewPager();
    }

    @Override
    public void initLazyView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder13 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder13.unbind();
    }


    /**
     * One handler serves both bound views and switches on the clicked id.
     */
    @OnClick({R.id.layout_search, R.id.img_scanner})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.layout_search://搜索框
                intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.img_scanner://扫描二维码
                intent = new Intent(getActivity(), CaptureActivity.class);
                intent.putExtra("isFinish", "isFinish");
                ActivityUtils.startActivity(intent);
                break;
        }
    }


    private void initViewPager() {
        //标题
        titles = new ArrayList<>();
        titles.add("萌宠养护");
        titles.add("萌宠特训");

        //Fragment
        fragments.clear();
        // Each of these newInstance calls stops all video players; PetMaintenanceFragment does so
        // before it creates its instance.
        fragments.add(PetMaintenanceFragment.newInstance());
        fragments.add(PetSpeciallyTrainedFragment.newInstance());

        if (pagerAdapter == null) {
            pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        }
        // With two fragments, both pages stay alive off-screen.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setAdapter(pagerAdapter);
        tabTablayout.setViewPager(viewpager);

        // Both the tab strip and the pager start on the first tab.
        tabTablayout.setCurrentTab(0);
        viewpager.setCurrentItem(0, true);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                Jzvd.releaseAllVideos();
            }

            @Override
            public void onPageSelected(int position) {
                // Subscribers on the default EventBus receive the new position: 0 for care, 1 for
                // training.
                PostInfo<Integer> msg = new PostInfo<>();
                msg.setState("update_tab_sub");
                msg.setObj(position);
                EventBus.getDefault().post(msg);
                Jzvd.releaseAllVideos();

            }

            @Override
            public void onPageScrollStateChanged(int i) {
                Jzvd.releaseAllVideos();

            }
        });
        tabTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab posts the same event; onTabReselect posts it again even though the
                // page does not change.
                PostInfo<Integer> msg = new PostInfo<>();
                msg.setState("update_tab_sub");
                msg.setObj(position);
                EventBus.getDefault().post(msg);
                Jzvd.releaseAllVideos();
            }

            @Override
            public void onTabReselect(int position) {
                PostInfo<Integer> msg = new PostInfo<>();
                msg.setState("update_tab_sub");
                msg.setObj(position);
                EventBus.getDefault().post(msg);
                Jzvd.releaseAllVideos();
            }
        });
    }

    @Override
    public void resetStatusBar() {
        super.resetStatusBar();
        setStatusBarColor3(R.color.white);
    }

    @Override
    protected int getTopPadding() {
        // On API 19 and later, the padding is the status bar height, so content starts below the
        // status bar; older versions use the base value.
        if (Build.VERSION.SDK_INT >= 19) {
            return 0 + StatusBarUtils.getStatusBarHeight(this.getActivity());
        }
        return super.getTopPadding();
    }

    /**
     * Serves pages and titles from the outer lists by index. POSITION_NONE makes pages rebuild
     * when the adapter is notified, and destroyItem skips super, so discarded fragments are not
     * removed.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        public BaseFragment getFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return getFragment(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }


}
