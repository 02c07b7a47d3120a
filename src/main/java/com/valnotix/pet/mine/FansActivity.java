/*
 * Loads a paged list of followed users or followers for a given user and shows it in a
 * pull-to-refresh list with load-more. bindView reads the accessId and state extras, and
 * initLazyView reads the saved login JSON for the viewer's identifier. bindPresenter then wires
 * the adapter and asks the presenter for page 1. page and totalPage are shared between the request
 * methods and the view callbacks: showFans replaces the list and records totalPage, while
 * showMoreFans appends or rolls page back on failure.
 */
package com.valnotix.pet.mine;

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
import com.valnotix.pet.mine.apibean.BackFansBean;
import com.valnotix.pet.mine.apibean.GetFansBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoRelativeLayout;

import pet.contract.FansContract;
import pet.presenter.FansPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe :查看关注列表
 */

public class FansActivity extends BaseActivity<FansPresenterImpl> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, FansContract.FansView {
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
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout mLayoutRefresh;

    /**
     * Built in bindPresenter; later setNewData and addData calls replace or extend what it shows.
     */
    private FansAdapter fansAdapter;

    private List<BackFansBean.FansData> fansList = new ArrayList<>();

    /**
     * Next page to request; onRefresh resets it to 1 and onLoadMoreRequested advances it.
     */
    private int page = 1;

    /**
     * Sent as the request type; it stays 1 unless state is 2.
     */
    private String type = "1";

    private String accessId;//要查看的用户id

    private String identifier;//这是谁获取

    private String state;//这是用来传递要查看的？（我关注的或者我的粉丝的列表）参数 1为我关注的列表  2为我的粉丝列表

    /**
     * Starts at 0, so a load-more before any page arrives moves page to 2, finds it above 0 and
     * ends loading.
     */
    private int totalPage;//总页数

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_publish;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        // Injects the presenter field through the Dagger component.
        DaggerPetComponent.builder().setComponent(activityModule).build().inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        this.accessId = getIntent().getStringExtra("accessId");
        this.state = getIntent().getStringExtra("state");
        setStatusBarColor2(R.color.tab_bottom_select);
        mTopLeftImg.setImageResource(R.drawable.back_white);
        mToolbarBack.setOnClickListener(v -> finish());
        // state must be present in the intent; a value other than 1 or 2 leaves the title
        // unchanged and type at 1.
        if (state.equals("1")) {//1为我关注的列表
            mToolbarTitle.setText(getString(R.string.attention_));
            type = "1";
        } else if (state.equals("2")) {//2为我的粉丝列表
            mToolbarTitle.setText(getString(R.string.fans_));
            type = "2";
        }
    }

    @Override
    public void initLazyView() {
        LoginBackBean loginBackBean = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
        // Without saved login data, identifier stays null and is sent as null with each request.
        if (loginBackBean != null) {
            this.identifier = loginBackBean.getData().getIdentifier();
        }
        // Runs after identifier is read, because the adapter and the first request both take it.
        bindPresenter();
    }

    private void bindPresenter() {
        fansAdapter = new FansAdapter(this, fansList, identifier);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(fansAdapter);
        mLayoutRefresh.setColorSchemeColors(Color.RED, Color.BLUE,
                Color.GREEN);
        mLayoutRefresh.setOnRefreshListener(this);
        // Ties load-more to the RecyclerView so onLoadMoreRequested fires when the end of the list
        // is reached.
        fansAdapter.setOnLoadMoreListener(this, mRecyclerview);
        GetFansBean bean = new GetFansBean();
        bean.setType(type);
        bean.setUserId(accessId);
        bean.setPage(page);
        bean.setIdentifier(identifier);
        // The first request, for page 1.
        presenter.loadFans(page, bean);
    }

    @Override
    public void onRefresh() {
        showEmpty();
        // Resetting page to 1 makes the next load-more ask for page 2 again.
        page = 1;
        GetFansBean bean = new GetFansBean();
        bean.setType(type);
        bean.setUserId(accessId);
        bean.setPage(page);
        bean.setIdentifier(identifier);
        presenter.loadFans(page, bean);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the check and rolled back only when a load-more fails.
        // With totalPage 3, a request at page 3 moves it to 4 and calls loadMoreEnd.
        page++;
        if (page > totalPage) {
            fansAdapter.loadMoreEnd();
        } else {
            GetFansBean bean = new GetFansBean();
            bean.setType(type);
            bean.setUserId(accessId);
            bean.setPage(page);
            bean.setIdentifier(identifier);
            presenter.loadFans(page, bean);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showFans(BackFansBean bean) {
        // A null bean stops the spinner but leaves totalPage and the list as they were.
        if (bean == null) {
            setRefreshing(false);
            showContent();
        } else {
            // Recording the total here lets onLoadMoreRequested stop once page passes it.
            totalPage = bean.getPage();
            showEmpty();
            fansAdapter.setNewData(bean.getData());
            setRefreshing(false);
        }
    }

    @Override
    public void showMoreFans(BackFansBean bean) {
        if (bean == null) {
            // Rolls back the increment from onLoadMoreRequested: if page moved to 2 and that load
            // failed, page returns to 1 and the retry asks for page 2 again.
            page--;
            fansAdapter.loadMoreFail();
        } else {
            totalPage = bean.getPage();
            fansAdapter.addData(bean.getData());
            fansAdapter.loadMoreComplete();
        }
    }

    /**
     * Posting to the layout's queue applies the change later on the UI thread; the null check
     * covers a call made while the view field is unset.
     */
    public void setRefreshing(final boolean refreshing) {
        if (mLayoutRefresh != null) {
            mLayoutRefresh.post(new Runnable() {
                @Override
                public void run() {
                    mLayoutRefresh.setRefreshing(refreshing);
                }
            });
        }
    }
}
