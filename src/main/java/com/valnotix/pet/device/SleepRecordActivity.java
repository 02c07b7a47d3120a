/*
 * Builds a seven-page pager of daily sleep fragments and keeps a shared header showing the
 * selected day's month and sleep figures. bindView reads the device id from the intent;
 * bindPresenter then creates one fragment per day, registers a data callback on each and wires the
 * pager and tab strip together. Header data reaches the screen in two ways. Either a fragment's
 * callback fires when its data arrives, or, when a page is selected and its fragment already has
 * data, the data is read from the fragment directly. The fragments and pageTitles lists are
 * parallel, indexed by page position, and the adapter reads both.
 */
package com.valnotix.pet.device;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.di.ActivityModule;

import com.blankj.utilcode.util.ActivityUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.base.BaseFragment;
import com.valnotix.pet.device.bean.PetSleepBean;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.DateUtil;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows one page of sleep data for each of the last seven days, oldest on the left and today on
 * the right. The header shows the data of the selected page.
 */
public class SleepRecordActivity extends BaseActivity {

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
    @BindView(R.id.bottom_view)
    AutoLinearLayout mBottomView;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.rl)
    AutoRelativeLayout mRl;
    @BindView(R.id.tl)
    SlidingTabLayout mTl;
    @BindView(R.id.img_pet_state)
    ImageView mImgPetState;
    @BindView(R.id.txt_time1)
    TextView mTxtTime1;
    @BindView(R.id.txt_time2)
    TextView mTxtTime2;
    @BindView(R.id.txt_time3)
    TextView mTxtTime3;
    @BindView(R.id.txt_time4)
    TextView mTxtTime4;
    @BindView(R.id.txt_total_time)
    TextView mTxtTotalTime;
    @BindView(R.id.top_view)
    AutoLinearLayout mTopView;

    /**
     * Fragments in page order, oldest day first. The adapter hands out these same instances
     * instead of creating new ones.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Tab titles, one for each entry of fragments at the same index.
     */
    private List<String> pageTitles = new ArrayList<>();
    private MyPagerAdapter pagerAdapter;
    /**
     * Device id from the launching intent. Each fragment receives it at creation, and the history
     * screen receives it on each toolbar click.
     */
    private String mac;
    @BindView(R.id.txt_current_date)
    TextView mTxtCurrentDate;
    private LoginBackBean loginBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_sleep_record;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        loginBean = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        mToolbarBack.setVisibility(View.VISIBLE);
        mTopLeftImg.setImageResource(R.drawable.back_white);
        mToolbarTxt.setVisibility(View.VISIBLE);
        mToolbarTxt.setText("");
        setDrawable2(mToolbarTxt, 2, R.drawable.record_query);
        // The lambda reads mac only when clicked, so it sees the value assigned further down even
        // though it is registered first.
        mToolbarTxt.setOnClickListener(view1 -> {
            Intent intent = new Intent(this, QuerySleepHsitoryActivity.class);
            intent.putExtra("mac", mac);
            ActivityUtils.startActivity(intent);
        });
        mToolbarBack.setOnClickListener(view1 -> finish());
        mToolbarTitle.setText(getString(R.string.record));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.white));
        // Must be read before bindPresenter, which passes mac to every fragment it creates.
        mac = getIntent().getStringExtra("mac");
        bindPresenter();
    }

    /**
     * Page position p shows dates[dates.size() - 1 - p]. With seven dates, page 0 is dates[6], the
     * earliest day, and page 6 is dates[0], today.
     */
    private void bindPresenter() {
        pageTitles = new ArrayList<>();
        // sdfDay feeds the tab titles, sdfMonth formats the full date passed to each fragment, and
        // sdfYearMonth formats the header month.
        SimpleDateFormat sdfDay = new SimpleDateFormat("dd");
        SimpleDateFormat sdfMonth = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdfYearMonth = new SimpleDateFormat("yyyy-MM");//当前月
        // index 0 is today, later entries are earlier days
        List<Date> dates = DateUtil.getLastDays(7);
        for (Date date : dates) {
            LogUtils.error("日期为" + sdfDay.format(date));
        }
        // Walks from the oldest date to today, so fragments and pageTitles end up in page order. i
        // == 0 (today) gets a fixed label instead of its day number and also sets the initial
        // header month.
        for (int i = dates.size() - 1; i >= 0; i--) {
            if (i == 0) {
                pageTitles.add("今天");
                mTxtCurrentDate.setText(sdfYearMonth.format(dates.get(i)));
            } else {
                pageTitles.add(sdfDay.format(dates.get(i)));
            }
            Sleep_Record_fragment sleep_record_fragment = Sleep_Record_fragment.newInstance(sdfMonth.format(dates.get(i)), mac);
            // Registers the listener before the page loads, so the header fills in whenever this
            // day's data arrives. Only the page selected at that time updates the header.
            showSleepData(sleep_record_fragment, -1);
            fragments.add(sleep_record_fragment);
        }

        if (pagerAdapter == null)
            pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // A limit equal to the page count keeps every page within range of the current one, so a
        // fragment is not torn down when the user swipes away from it.
        mViewpager.setOffscreenPageLimit(fragments.size());
        mViewpager.setAdapter(pagerAdapter);
        mTl.setViewPager(mViewpager);
        // Opens on the last page, which is today when getLastDays returns seven dates.
        mTl.setCurrentTab(6);
        mViewpager.setCurrentItem(6, true);

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // If the fragment has no data yet, the callback is registered again so the header
                // fills in when the data arrives; otherwise the header is filled from the
                // fragment's data right away. The cast relies on every entry being a
                // Sleep_Record_fragment, as bindPresenter builds them.
                Sleep_Record_fragment sleep_record_f = (Sleep_Record_fragment) fragments.get(position);
                // Uses the same reversed index as the titles: with seven dates, position 2 maps to
                // dates[4].
                mTxtCurrentDate.setText(sdfYearMonth.format(dates.get(dates.size() - 1 - position)));
                if (sleep_record_f.lazyLoad2() == null) {
                    showSleepData((Sleep_Record_fragment) fragments.get(position), -1);
                } else {
                    showSleepData((Sleep_Record_fragment) fragments.get(position), position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mTl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Only the month is set here; the header's sleep figures are left to the
                // page-change listener.
                mTxtCurrentDate.setText(sdfYearMonth.format(dates.get(dates.size() - 1 - i)));
            }

            @Override
            public void onTabReselect(int i) {
                // the page does not change on reselect, so show its data here
                mTxtCurrentDate.setText(sdfYearMonth.format(dates.get(dates.size() - 1 - i)));
                showSleepData((Sleep_Record_fragment) fragments.get(i), i);
            }
        });
    }

    /**
     * position == -1 defers: it sets a callback that fires when the fragment delivers a
     * PetSleepBean. Any other value reads the fragment's current data immediately, and a null
     * result leaves the header as it was. Beyond this choice, the position value is not used.
     */
    private void showSleepData(Sleep_Record_fragment sleep_record_fragment, int position) {
        if (position == -1) {
            sleep_record_fragment.setSleepDataCallback(bean -> {
                // A callback is registered for every page, so this check drops data that arrives
                // for a page other than the selected one. Without it, a late load for another day
                // would overwrite the header.
                if (fragments.indexOf(sleep_record_fragment) != mViewpager.getCurrentItem()) return;
                // A missing data object shows "0min", the sleep image and blank time slots.
                // Otherwise the minutes are shown with "min" appended; for example, sleepTime 480
                // shows "480min".
                mTxtTotalTime.setText(bean.getData() != null ? bean.getData().getSleepTime() + "min" : "0min");
                // A flag of 1 selects the sleep image, and any other flag selects the play image.
                mImgPetState.setImageResource(bean.getData() != null ? bean.getData().getFlag() == 1 ? R.drawable.pet_sleep : R.drawable.pet_play : R.drawable.pet_sleep);
                // Each slot shows its raw value as text, or empty text when the data or its detail
                // is missing.
                mTxtTime1.setText(bean.getData() != null ? bean.getData().getSleepDetail() != null ? bean.getData().getSleepDetail().getLingchen() + "" : "" : "");
                mTxtTime2.setText(bean.getData() != null ? bean.getData().getSleepDetail() != null ? bean.getData().getSleepDetail().getShangwu() + "" : "" : "");
                mTxtTime3.setText(bean.getData() != null ? bean.getData().getSleepDetail() != null ? bean.getData().getSleepDetail().getXiawu() + "" : "" : "");
                mTxtTime4.setText(bean.getData() != null ? bean.getData().getSleepDetail() != null ? bean.getData().getSleepDetail().getYewan() + "" : "" : "");
            });
        } else {
            PetSleepBean petSleepBean = sleep_record_fragment.lazyLoad2();
            if (petSleepBean != null) {
                mTxtTotalTime.setText(petSleepBean.getData() != null ? petSleepBean.getData().getSleepTime() + "min" : "0min");
                mImgPetState.setImageResource(petSleepBean.getData() != null ? petSleepBean.getData().getFlag() == 1 ? R.drawable.pet_sleep : R.drawable.pet_play : R.drawable.pet_sleep);
                mTxtTime1.setText(petSleepBean.getData() != null ? petSleepBean.getData().getSleepDetail() != null ? petSleepBean.getData().getSleepDetail().getLingchen() + "" : "" : "");
                mTxtTime2.setText(petSleepBean.getData() != null ? petSleepBean.getData().getSleepDetail() != null ? petSleepBean.getData().getSleepDetail().getShangwu() + "" : "" : "");
                mTxtTime3.setText(petSleepBean.getData() != null ? petSleepBean.getData().getSleepDetail() != null ? petSleepBean.getData().getSleepDetail().getXiawu() + "" : "" : "");
                mTxtTime4.setText(petSleepBean.getData() != null ? petSleepBean.getData().getSleepDetail() != null ? petSleepBean.getData().getSleepDetail().getYewan() + "" : "" : "");
            }
        }
    }


    /**
     * Serves the prebuilt fragments and titles by position from the activity's two lists.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public BaseFragment getFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Returns the stored instance, so the pager gets the same fragment object for a position
         * every time.
         */
        @Override
        public Fragment getItem(int position) {
            return getFragment(position);
        }

        /**
         * The base class's removal and state saving are not called here, so the fragment manager
         * keeps every page it has been given.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        /**
         * POSITION_NONE makes the pager treat every page as changed on any data-set change and
         * recreate it.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
