/*
 * Shows a user's community notifications in a list with pull-to-refresh and load-more paging.
 * initLazyView reads the "userid" extra, builds the adapter from the stored login record and asks
 * the presenter for page 1. A swipe restarts at page 1, and reaching the list end asks for the
 * next page. The presenter answers through showFirstPage or showNextPage, which update maxPage,
 * the adapter data and the spinner. currentPage and maxPage are the paging state that both request
 * paths and both callbacks share.
 */
package com.valnotix.pet.message.community;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.di.ActivityModule;
import app.di.DaggerPetComponent;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoRelativeLayout;

import contract.CommunityContract;
import presenter.CommunityPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class CommuniteDetailActivity extends BaseActivity<CommunityPresenterImpl> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, CommunityContract.CommunityView {

    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;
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
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout mLayoutRefresh;

    /**
     * Passed to the adapter as its starting data; later pages reach the screen through the
     * adapter's setNewData and addData calls, not through this field.
     */
    private List<BackCommuniteBean.Coms> comList = new ArrayList<>();
    /**
     * 数据适配器
     */
    private MessageCommunitDetailAdapter detailAdapter;
    /**
     * 1-based page of the latest request; onLoadMoreRequested raises it before asking, and
     * showNextPage lowers it again on a null reply.
     */
    private int currentPage = 1;
    /**
     * Page count from the latest reply. It stays 0 until a reply arrives, so an early load-more
     * (currentPage 2 > 0) ends loading instead of sending a request.
     */
    private int maxPage;
    private String userIdentifier;

    @Override
    public int getLayoutId() {
        return R.layout.activity_communite_detail;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        DaggerPetComponent.builder()
                .setComponent(activityModule)
                .build()
                .inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.tab_bottom_select);
        mTopLeftImg.setImageResource(R.drawable.back_white);
        mToolbarBack.setOnClickListener(v -> finish());
        mToolbarTitle.setText(getResources().getString(R.string.notice));

    }

    @Override
    public void initLazyView() {
        // The first request, the refresh and every load-more all send this same user id.
        userIdentifier = getIntent().getStringExtra("userid");
        bindPresenter();
        GetCommuniteBean communiteBean = new GetCommuniteBean();
        communiteBean.setIdentifier(userIdentifier);
        communiteBean.setPage(currentPage);
        presenter.requestCommunity(currentPage, communiteBean);
    }

    private void bindPresenter(){
        // The adapter's user id comes from the login JSON stored under "login", not from the
        // intent extra; the getData().getIdentifier() chain needs that record to exist and to hold
        // a data section.
        LoginBackBean dataBean = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
        detailAdapter = new MessageCommunitDetailAdapter(comList, this, dataBean.getData().getIdentifier());
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(detailAdapter);
        // 设置下拉刷新按钮的颜色
        mLayoutRefresh.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        // 设置下拉刷新监听器
        mLayoutRefresh.setOnRefreshListener(this);
        // 设置上拉加载更多
        detailAdapter.setOnLoadMoreListener(this, recyclerview);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onRefresh() {
        showEmpty();
        // Paging restarts at page 1 before the request, so the next load-more continues from page
        // 2.
        currentPage = 1;
        GetCommuniteBean communiteBean = new GetCommuniteBean();
        communiteBean.setIdentifier(userIdentifier);
        communiteBean.setPage(currentPage);
        presenter.requestCommunity(currentPage, communiteBean);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with currentPage 3 and maxPage 3, it becomes 4 > 3, so the adapter is told
        // there is no more data and no request is sent; currentPage is left at 4.
        currentPage++;
        if (currentPage > maxPage) {
            detailAdapter.loadMoreEnd();
        } else {
            GetCommuniteBean communiteBean = new GetCommuniteBean();
            communiteBean.setIdentifier(userIdentifier);
            communiteBean.setPage(currentPage);
            presenter.requestCommunity(currentPage, communiteBean);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    /**
     * Posting runs the spinner change on the view's message queue. The null check skips the call
     * once the binding has cleared mLayoutRefresh.
     */
    public void setRefreshingState(final boolean isStart) {
        if (mLayoutRefresh != null) {
            mLayoutRefresh.post(new Runnable() {
                @Override
                public void run() {
                    mLayoutRefresh.setRefreshing(isStart);
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void showFirstPage(BackCommuniteBean backCommuniteBean) {
        if (backCommuniteBean == null) {
            setRefreshingState(false);
            showContent();
        } else {
            // maxPage takes the page count from each first-page reply before the new list replaces
            // the old one.
            maxPage = backCommuniteBean.getPage();
            showEmpty();
            detailAdapter.setNewData(backCommuniteBean.getData());
            setRefreshingState(false);
        }

    }

    @Override
    public void showNextPage(BackCommuniteBean backCommuniteBean) {
        if (backCommuniteBean == null) {
            // Null next page: mark load-more failed. currentPage steps back so a retry asks for the same page.
            currentPage--;
            detailAdapter.loadMoreFail();

        } else {
            // Each later page also overwrites maxPage, then appends its items and ends the
            // adapter's loading state.
            maxPage = backCommuniteBean.getPage();
            detailAdapter.addData(backCommuniteBean.getData());
            detailAdapter.loadMoreComplete();
        }

    }
}
