/*
 * bindView finds the tab strip and the pager, reads the saved login JSON to get the user
 * identifier, and fills the parallel titles and fragments lists. It hands those lists to a
 * FragmentPagerAdapter, and the tab strip then follows the pager. Entry i of titles must match
 * entry i of fragments, because the adapter reads both by the same position.
 */
package com.valnotix.pet.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseFragment;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.message.system.MessageSystemAdapter;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息 tab of MainActivity: two pages, 消息 (MessageInfoFragment, the message rows) and 系统消息
 * (MessageSystemFragment). No generated view binding exists for this fragment, so the views are
 * looked up in bindView.
 */
public class MessageFragment extends BaseFragment {

    SlidingTabLayout tabTablayout;
    ViewPager viewpager;

    private List<BaseFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * The arguments bundle stays empty; the pages get their inputs in bindView instead.
     */
    public static MessageFragment newInstance() {
        Bundle bundle = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        tabTablayout = view.findViewById(R.id.tab_tablayout);
        viewpager = view.findViewById(R.id.viewpager);

        // identifier stays null when nothing parses from the stored "login" string, and the system
        // page then receives null.
        String identifier = null;
        LoginBackBean loginBackBean = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
        if (loginBackBean != null) {
            identifier = loginBackBean.getData().getIdentifier();
        }
        // Both lists are fields, so they are cleared first. Otherwise a second bindView on the
        // same instance would add the two pages again and show four tabs.
        titles.clear();
        titles.add("消息");
        titles.add("系统消息");
        fragments.clear();
        fragments.add(MessageInfoFragment.newInstance());
        fragments.add(MessageSystemFragment.newInstance(identifier, new MessageSystemAdapter(new ArrayList<>())));

        // With the limit equal to the page count, here 2, both pages stay created while the user
        // swipes between them.
        viewpager.setOffscreenPageLimit(fragments.size());
        // The child manager is used because the pages live inside this fragment.
        viewpager.setAdapter(new MessagePagerAdapter(getChildFragmentManager()));
        // setViewPager reads the tab titles from the pager's adapter, so the adapter has to be set
        // first.
        tabTablayout.setViewPager(viewpager);
    }

    @Override
    public void onVisible() {
        setStatusBarColor3(R.color.white);
    }

    @Override
    public void showLoading() {
    }

    private class MessagePagerAdapter extends FragmentPagerAdapter {

        MessagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance already in the list rather than building a new one;
            // FragmentPagerAdapter calls getItem only when the manager does not yet hold that
            // page.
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
    }
}
