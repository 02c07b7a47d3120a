/*
 * Shows a paged, pull-to-refresh list of posts for one user: their own posts, their collected
 * posts or the posts they liked, chosen by the "state" extra. bindView reads the extras and maps
 * state to a request type. initLazyView then reads the saved login data for the identifier, builds
 * the adapter and requests page 1. Every request goes through presenter.loadRelatedPosts with a
 * QueryPersonPageBean. showRelatedPosts replaces the list with a response and showMoreRelatedPosts
 * appends one, while page and totalPage carry the paging state between these steps.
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

import cn.jzvd.Jzvd;
import cn.jzvd.JZUtils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.community.attention.bean.BackPostBean;
import com.valnotix.pet.community.attention.bean.RecommendListBean;
import pet.contract.RelatedPostContract;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.mine.apibean.QueryPersonPageBean;
import pet.presenter.AttentionPresenter;
import com.valnotix.pet.util.JZVideoPlayerCustomize;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.valnotix.pet.widget.statusbar.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 我的发布
 */
public class MyPublishActivity extends BaseActivity<AttentionPresenter> implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, RelatedPostContract.RelatedPostView {

    private String accessId;
    private String state;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout mLayoutRefresh;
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
    private MyPublishAdapter adapter;
    /**
     * Request type sent with each query: "1" for publish, "2" for collect, "3" for zan. It stays
     * "1" when state matches none of these.
     */
    private String type = "1";
    private List<BackPostBean> dataList = new ArrayList<>();
    /**
     * Page of the most recent request, starting at 1; it is reset to 1 on refresh and after a
     * delete.
     */
    private int page = 1;
    /**
     * Page count reported by the last response; load-more stops once page passes it.
     */
    private int totalPage;
    /**
     * Logged-in user's identifier from the saved login JSON; it stays null when nothing is parsed.
     */
    private String identifier;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_publish;
    }

    @Override
    public void setPresenter(ActivityModule activityMoudle) {
        DaggerPetComponent.builder()
                .setComponent(activityMoudle)
                .build()
                .inject(this);
    }

    @Override
    public void bindView(View view, Bundle bundle) {
        accessId = getIntent().getStringExtra("accessId");
        //传进来的标记，用来判断是发布、赞、收藏
        state = getIntent().getStringExtra("state");

        setStatusBarColor2(R.color.tab_bottom_select);
        mTopLeftImg.setImageResource(R.drawable.back_white);
        mToolbarBack.setOnClickListener(v -> finish());

        // The type chosen here is read when initMultiStateView builds the first query, so bindView
        // has to run before initLazyView.
        if (state.equals("publish")) {
            mToolbarTitle.setText(getString(R.string.my_publish));
            type = "1";
        } else if (state.equals("collect")) {
            mToolbarTitle.setText(getString(R.string.my_collect));
            type = "2";
        } else if (state.equals("zan")) {
            mToolbarTitle.setText(getString(R.string.my_zan));
            type = "3";
        }
    }

    @Override
    public void initLazyView() {
        SpUtils spUtils = new SpUtils();
        // The "login" entry holds login data as JSON; if parsing yields null, identifier is left
        // unset.
        String res = spUtils.getString2("login");
        LoginBackBean backBean = JsonUtils.parseJson(res, LoginBackBean.class);
        if (backBean != null) {
            identifier = backBean.getData().getIdentifier();
        }

        initMultiStateView();
    }

    private void initMultiStateView() {
        //适配器
        adapter = new MyPublishAdapter(this, dataList, state, identifier, new MyPublishAdapter.PublishCallback() {
            @Override
            public void onDeleted() {
                page = 1;
                QueryPersonPageBean QueryBean = new QueryPersonPageBean();
                QueryBean.setType(type);
                QueryBean.setUserId(accessId);
                QueryBean.setPage(page);
                QueryBean.setIdentifier(identifier);
                presenter.loadRelatedPosts(page, QueryBean);
            }
        });
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(adapter);
        mLayoutRefresh.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        //Listener
        mLayoutRefresh.setOnRefreshListener(this);
        // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the
        // list is scrolled near its end.
        adapter.setOnLoadMoreListener(this, mRecyclerview);

        QueryPersonPageBean QueryBean = new QueryPersonPageBean();
        QueryBean.setType(type);
        QueryBean.setUserId(accessId);
        QueryBean.setPage(page);
        QueryBean.setIdentifier(identifier);
        presenter.loadRelatedPosts(page, QueryBean);
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        showEmpty();
        page = 1;
        QueryPersonPageBean QueryBean = new QueryPersonPageBean();
        QueryBean.setType(type);
        QueryBean.setUserId(accessId);
        QueryBean.setPage(page);
        QueryBean.setIdentifier(identifier);
        presenter.loadRelatedPosts(page, QueryBean);
    }

    @Override
    public void showLoading() {
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // page is raised before the check. With totalPage 3 and page 3, page becomes 4, which
        // exceeds 3, so the adapter shows its end state and no request is sent. With page 2 it
        // becomes 3 and page 3 is requested.
        page ++;
        if (page > totalPage) {
            adapter.loadMoreEnd();
        } else{
            QueryPersonPageBean QueryBean = new QueryPersonPageBean();
            QueryBean.setType(type);
            QueryBean.setUserId(accessId);
            QueryBean.setPage(page);
            QueryBean.setIdentifier(identifier);
            presenter.loadRelatedPosts(page, QueryBean);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through MyPublishActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void showRelatedPosts(RecommendListBean recommendListBean) {
        // A null response stops the refresh spinner without touching the current list.
        if (recommendListBean == null) {
            setRefreshing(false);
            showContent();
            return;
        }
        // The response's page value becomes the total that onLoadMoreRequested compares against.
        totalPage = recommendListBean.getPage();
        showEmpty();
        // setNewData replaces the whole list, so a refresh or a reload after a delete drops
        // earlier pages.
        adapter.setNewData(recommendListBean.getData());
        setRefreshing(false);
    }

    @Override
    public void showMoreRelatedPosts(RecommendListBean recommendListBean) {
        if (recommendListBean == null) {
            // page steps back when load-more fails, so a retry requests the same page.
            page--;
            adapter.loadMoreFail();
            return;
        }
        totalPage = recommendListBean.getPage();
        // Appends the page, then tells the adapter loading finished so it can ask for the next
        // one.
        adapter.addData(recommendListBean.getData());
        adapter.loadMoreComplete();
    }

    public void setRefreshing(final boolean refreshing) {
        if (mLayoutRefresh != null)
            mLayoutRefresh.post(new Runnable() {
                @Override
                public void run() {
                    mLayoutRefresh.setRefreshing(refreshing);
                }
            });
    }

    @Override
    public void popTopFragment() {

        // When the video player takes the back press, all videos are released and the status bar
        // colours are set again instead of leaving the screen; otherwise the base class handles
        // back.
        if (JZVideoPlayerCustomize.handleBackPress()){
            Jzvd.releaseAllVideos();
            StatusBarUtils.with(JZUtils.scanForActivity(this))
                    .statusBarDarkFont(true)
                    .statusBarColorRes(R.color.tab_bottom_select)
                    .statusBarColor(Color.BLACK)
                    .init();
        }else {
            super.popTopFragment();
        }

    }
}
