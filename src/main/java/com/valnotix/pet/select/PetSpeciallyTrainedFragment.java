/*
 * Hosts a tab strip over a ViewPager with one tab, "狗狗", which shows a TrainingFragment created
 * with "clientvideo_1". initLazyView fills the shared titles and fragments lists that the inner
 * MyPagerAdapter reads, then links the tab strip to the pager. Every scroll, page change and tab
 * tap stops all video players, and onDestroyView does the same, so video does not keep playing
 * across pages.
 */
package com.valnotix.pet.select;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.amap.api.maps.LocationSource;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseFragment;
import com.valnotix.pet.community.training.TrainingFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import app.di.ActivityModule;

import java.util.ArrayList;
import java.util.List;

//宠物特训
public class PetSpeciallyTrainedFragment extends BaseFragment {

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;


    private MyPagerAdapter pagerAdapter;
    /**
     * MyPagerAdapter reads this through the outer instance, so initLazyView fills it before the
     * adapter is set.
     */
    private List<BaseFragment> fragments =new ArrayList<>();
    private List<String> titles =new ArrayList<>();


    @Override
    public void activate(final LocationSource.OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    public static PetSpeciallyTrainedFragment newInstance() {
        Jzvd.releaseAllVideos();
        Bundle args = new Bundle();
        PetSpeciallyTrainedFragment fragment = new PetSpeciallyTrainedFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_special_train;
    }

    @Override
    public void setPresenter(ActivityModule mActivityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initLazyView() {
        //狗狗
        titles=new ArrayList<>();
        titles.add("狗狗");

        fragments.clear();
        fragments.add(TrainingFragment.newInstance("clientvideo_1"));


        if (pagerAdapter == null) {
            pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        }
        // Keeps every page alive off-screen; with one fragment, the limit is 1.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.setAdapter(pagerAdapter);
        // Tab titles come from getPageTitle, so titles must match fragments in size and order.
        tablayout.setViewPager(viewpager);


        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                Jzvd.releaseAllVideos();
            }

            @Override
            public void onPageSelected(int i) {
                Jzvd.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                Jzvd.releaseAllVideos();
            }
        });
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Jzvd.releaseAllVideos();
            }

            @Override
            public void onTabReselect(int position) {
                Jzvd.releaseAllVideos();
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder12 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views; releasing the players afterwards stops any video from
        // this screen.
        unbinder12.unbind();
        Jzvd.releaseAllVideos();
    }

    Unbinder unbinder12;



    /**
     * Serves pages and titles straight from the outer lists, using the same index for both.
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
            // POSITION_NONE makes the ViewPager treat every page as changed when it is notified,
            // so pages are rebuilt from the lists.
            return PagerAdapter.POSITION_NONE;
        }

        /**
         * Because super is not called, the fragment is not removed when the ViewPager discards the
         * page.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }


}
