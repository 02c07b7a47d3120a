/*
 * Shows the user's appointments as two swipeable tabs, service appointments (服务预约) and
 * registration appointments (挂号预约), each backed by its own fragment. bindView styles the white
 * toolbar, reads the saved login record and then calls bindPresenter. bindPresenter fills the
 * shared titles and fragments lists that MyPagerAdapter reads by position, so the lists must be
 * filled before the adapter is attached. Every page change releases all video players, and each
 * newly selected page index is broadcast over EventBus. Any tab tap resets two stored preference
 * values.
 */
package com.valnotix.pet.appointment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.di.ActivityModule;

import cn.jzvd.Jzvd;

import com.valnotix.pet.R;
import com.valnotix.pet.appointment.fragment.PetGhAppointFragment;
import com.valnotix.pet.appointment.fragment.PetServiceAppointFragment;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.base.BaseFragment;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/***
 * 预约服务列表
 */
public class MyPointListActivity extends BaseActivity {
    /**
     * Parsed in bindView from the JSON saved under the "login" preference key.
     */
    private LoginBackBean loginBean;
    private final String TAG = "MyPointListActivity";

    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.tab_tablayout)
    SlidingTabLayout tabTablayout;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.rl_topbar)
    AutoRelativeLayout rlTopbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView toolbarTxt;
    @BindView(R.id.toolbar_txt_right)
    TextView toolbarTxtRight;
    @BindView(R.id.toolbar_txt_more)
    TextView toolbarTxtMore;

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_topbar_add)
    ImageView ivTopbarAdd;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_topbar_hidefunc)
    LinearLayout ivTopbarHidefunc;

    @BindView(R.id.top_left_img)
    ImageView topLeftImg;

    /**
     * Copied from the login data in bindView.
     */
    private int shop;

    /**
     * Pages of the pager, in the same order as titles; MyPagerAdapter serves both by position, so
     * the two lists must stay the same length.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private MyPagerAdapter pagerAdapter;
    private List<String> titles = new ArrayList<>();

    @Override
    public void showLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_list;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View mRootView, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText("我的预约");
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(view -> finish());
        loginBean = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
        shop=loginBean.getData().getShop();
        // Runs after the toolbar and login fields are set up; bindPresenter needs the bound
        // viewpager and tabTablayout.
        bindPresenter();
    }

    @Override
    public void initLazyView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void bindPresenter() {
        // Rebuilt on each call, so a repeated call never duplicates the two tab titles.
        titles = new ArrayList<>();
        titles.add("服务预约");
        titles.add("挂号预约");

        {
            // Cleared first, so a second call leaves exactly two fragments rather than four.
            fragments.clear();
            fragments.add(PetServiceAppointFragment.newInstance());
            fragments.add(PetGhAppointFragment.newInstance());
        }
        // The adapter is created once and reused; it reads the lists live, so refilling them is
        // enough.
        if (pagerAdapter == null) {
            pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        }
        // With a limit of 2 (the fragment count), the pager keeps both pages alive instead of
        // recreating them off screen.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setAdapter(pagerAdapter);
        // The tab strip is attached after the adapter is set, so it can read the page count and
        // titles.
        tabTablayout.setViewPager(viewpager);

        // Both are set to page 0, so the tab indicator and the visible page start in step.
        tabTablayout.setCurrentTab(0);
        viewpager.setCurrentItem(0, true);

        // Jzvd.releaseAllVideos() is called on every scroll, selection and scroll-state change.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                Jzvd.releaseAllVideos();
            }

            @Override
            public void onPageSelected(int i) {
                // Posts the new page index, for example 1 after swiping to the registration tab,
                // tagged "update_tab_sub" for any EventBus subscriber.
                PostInfo postInfos = new PostInfo();
                postInfos.setState("update_tab_sub");
                postInfos.setObj(i);
                EventBus.getDefault().post(postInfos);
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
                // Selecting or reselecting a tab stores false under "ServiceDropDownAdapter" and
                // -100 under "ServiceDropDownAdapter_int".
                new SpUtils().saveBoolean("ServiceDropDownAdapter", false);
                new SpUtils().saveInt("ServiceDropDownAdapter_int", -100);
            }

            @Override
            public void onTabReselect(int position) {
                new SpUtils().saveBoolean("ServiceDropDownAdapter", false);
                new SpUtils().saveInt("ServiceDropDownAdapter_int", -100);
            }
        });
    }

    /**
     * Serves the activity's fragments and titles lists by position instead of holding its own
     * copies.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the existing fragment at i rather than a new instance, so each page keeps
            // the same fragment object.
            return getFragment(i);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are intentionally not destroyed
        }

        public BaseFragment getFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * POSITION_NONE makes the pager treat every page as changed whenever notifyDataSetChanged
         * is called, so pages are rebuilt from the lists.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

}
