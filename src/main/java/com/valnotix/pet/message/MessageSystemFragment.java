/*
 * Shows system messages as a paged list with pull-to-refresh and load-more. bindView reads the
 * stored login record to get the user identifier and attaches a caller-supplied adapter to the
 * RecyclerView. initLazyView and onRefresh ask the presenter for page 1, and onLoadMoreRequested
 * asks for the next page. The presenter answers through showFirstPage and showNextPage, which fill
 * the adapter and keep currentPage and totalPages in step with what has actually loaded.
 */
package com.valnotix.pet.message;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import app.di.ActivityModule;
import app.di.DaggerPetComponent;

import com.amap.api.maps.LocationSource;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseFragment;
import com.valnotix.pet.base.BaseFragmentPagerAdapter;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.message.system.MessageSystemBean;
import com.valnotix.pet.mine.PetTypesBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import contract.SystemMessageContract;

import presenter.SystemMessagePresenterImpl;

/**
 * 系统消息list
 */

@SuppressLint("ValidFragment")

public class MessageSystemFragment extends BaseFragment<SystemMessagePresenterImpl> implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseFragmentPagerAdapter.LazyLoadable, BaseQuickAdapter.RequestLoadMoreListener,
        SystemMessageContract.SystemMessageView {
    @BindView(R.id.rl_attention_list)
    RecyclerView rlAttentionList;
    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout layoutRefresh;
    /**
     * One-based number of the last page requested. It drops back by one when a next-page load
     * fails.
     */
    private int currentPage = 1;
    private String userIdentifier;

    private BaseQuickAdapter adapter;
    /**
     * Page count from the latest response. It stays 0 until a page arrives, so a load-more before
     * then ends the list immediately.
     */
    private int totalPages;
    private boolean viewCreated;


    /**
     * The adapter is built by the caller. The fragment only wires it to the list and feeds it
     * data.
     */
    public MessageSystemFragment( BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_list;
    }

    /**
     * Builds a component from the activity module and injects this fragment, which is how
     * presenter gets set.
     */
    @Override
    public void setPresenter(ActivityModule activityModule) {
        DaggerPetComponent.builder()
                .setComponent(activityModule)
                .build()
                .inject(this);
    }

    public static MessageSystemFragment newInstance(String identifier,BaseQuickAdapter adapter) {
        Bundle bundle = new Bundle();
        MessageSystemFragment fragment = new MessageSystemFragment(adapter);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs a stored "login" JSON record with data. Its identifier goes into every page request
     * built afterwards.
     */
    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        LoginBackBean user = JsonUtils.parseJson(new SpUtils().getString2("login")
                , LoginBackBean.class);
        userIdentifier = user.getData().getIdentifier();
        bindPresenter();
    }

    /**
     * Resets currentPage to 1 so that a later load-more continues from page 2.
     */
    @Override
    public void initLazyView() {
        currentPage = 1;
        PetTypesBean bean = new PetTypesBean();
        bean.setPage(1);
        bean.setIdentifier(userIdentifier);
        presenter.requestSystemMessages(currentPage, bean);
    }

    private void bindPresenter() {
        rlAttentionList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlAttentionList.setAdapter(adapter);
        layoutRefresh.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        layoutRefresh.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, rlAttentionList);
    }

    /**
     * A pull restarts from page 1. The adapter's contents are only replaced once showFirstPage
     * gets the response.
     */
    @Override
    public void onRefresh() {
        showEmpty();
        currentPage = 1;
        PetTypesBean bean = new PetTypesBean();
        bean.setPage(currentPage);
        bean.setIdentifier(userIdentifier);
        presenter.requestSystemMessages(currentPage, bean);
    }

    /**
     * Example: with totalPages 3 and currentPage 3, the page becomes 4, which exceeds 3, so
     * loadMoreEnd is called and no request is sent.
     */
    @Override
    public void onLoadMoreRequested() {
        currentPage++;
        if (currentPage > totalPages) {
            adapter.loadMoreEnd();
        } else {
            PetTypesBean bean = new PetTypesBean();
            bean.setPage(currentPage);
            bean.setIdentifier(userIdentifier);
            presenter.requestSystemMessages(currentPage, bean);
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        viewCreated = true;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void lazyLoad2() {

    }

    /**
     * 注解：第一次加载数据
     */
    @Override
    public void showFirstPage(MessageSystemBean msg) {
        // A null result leaves the old list and only changes the shown state. The refresh spinner
        // is still stopped below.
        if (msg == null) {
            showContent();
        } else {
            showEmpty();
            totalPages = msg.getPage();
            adapter.setNewData(msg.getData());
        }
        setRefreshingState(false);
    }

    /**
     * 注解：下一页加载数据
     */
    @Override
    public void showNextPage(MessageSystemBean msg) {
        // A failed page undoes the increment. If page 2 fails, currentPage returns to 1 and the
        // next load-more asks for page 2 again.
        if (msg == null) {
            currentPage--;
            adapter.loadMoreFail();
        } else {
            totalPages = msg.getPage();
            adapter.addData(msg.getData());
            adapter.loadMoreComplete();
        }
    }

    /**
     * Posts to the layout so the spinner change runs on its message queue. The null check covers
     * calls made when the view is not bound.
     */
    public void setRefreshingState(final boolean refreshing) {
        if (layoutRefresh != null) {
            layoutRefresh.post(new Runnable() {
                @Override
                public void run() {
                    layoutRefresh.setRefreshing(refreshing);
                }
            });
        }
    }
}
