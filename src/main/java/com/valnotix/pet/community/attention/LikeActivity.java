/*
 * Lists the users who liked a post, with pull-to-refresh and paged loading. bindView reads the
 * post id and identifier from Intent extras, and the injected FavorUserPresenter is asked for a
 * page through loadUsers. Results come back through showUsers, which replaces the list, and
 * showMoreUsers, which appends to it. The page counter and totalPage, updated from each response,
 * decide when the adapter stops loading more.
 */
package com.valnotix.pet.community.attention;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.di.ActivityModule;
import app.di.DaggerPetComponent;
import butterknife.BindView;
import butterknife.ButterKnife;

import community.contract.FavorUserContract;
import community.presenter.FavorUserPresenter;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.community.attention.adapter.LikeListAdapter;
import com.valnotix.pet.community.attention.bean.AttenGetDataBean;
import com.valnotix.pet.community.attention.bean.BackListLike;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 点赞页面
 */
public class LikeActivity extends BaseActivity<FavorUserPresenter> implements SwipeRefreshLayout.OnRefreshListener, FavorUserContract.View2, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerList;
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


    /**
     * Page of the latest request: reset to 1 by initData and onRefresh, raised by load-more, and
     * lowered again when a load-more returns null.
     */
    private int page = 1;
    /**
     * Taken from each response's getPage(); it is 0 until the first response arrives.
     */
    private int totalPage;// 总页数
    private String postId;
    private String identifier;

    private LikeListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_like_list;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        // Builds the component from the activity module and injects the presenter that initData,
        // onRefresh and onLoadMoreRequested call.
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
        mToolbarTitle.setText(getString(R.string.like_people));
        // Read before bindPresenter because the adapter is built with identifier.
        postId= getIntent().getStringExtra("postId");
        identifier=getIntent().getStringExtra("identifier");
        bindPresenter();
    }

    private void bindPresenter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(LikeActivity.this);
        adapter = new LikeListAdapter(LikeActivity.this,identifier);
        mRecyclerList.setLayoutManager(layoutManager);
        mRecyclerList.setAdapter(adapter);
        mLayoutRefresh.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        mLayoutRefresh.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, mRecyclerList);

    }

    @Override
    public void initData() {
        page = 1;
        // The bean carries postId and identifier from bindView; page is sent both inside the bean
        // and as the first argument.
        AttenGetDataBean bean=new AttenGetDataBean();
        bean.setIdentifier(identifier);
        bean.setPostId(postId);
        bean.setPage(page);
        presenter.loadUsers(page, bean);
    }

    @Override
    public void initListener() {

    }


    /**
     * 刷新页面数据
     */
    @Override
    public void onRefresh() {
        // Hides the loading view, then repeats the first-page request, so a swipe always restarts
        // paging from 1.
        hideLoading();
        page = 1;
        AttenGetDataBean bean=new AttenGetDataBean();
        bean.setIdentifier(identifier);
        bean.setPostId(postId);
        bean.setPage(page);
        presenter.loadUsers(page, bean);
    }

    @Override
    public void showUsers(BackListLike data) {
        // A null response only stops the spinner and shows the content, leaving the current rows
        // and totalPage unchanged.
        if (data == null) {
            setRefreshing(false);
            showContent();
            return;
        }
        totalPage = data.getPage();
        // A non-empty list hides the loading view, and a null or empty one shows the empty state;
        // in both cases the adapter then receives the new data.
        if (data.getData() != null && data.getData().size() != 0) {
            hideLoading();
        } else {
            showEmpty();
        }
        // setNewData replaces the rows, unlike addData in showMoreUsers.
        adapter.setNewData(data.getData());
        setRefreshing(false);
    }

    /**
     * 显示加载更多的数据
     */
    @Override
    public void showMoreUsers(BackListLike data) {
        if (data == null) {
            // Undoes the increment from onLoadMoreRequested so the retry asks for the same page:
            // if page 3 fails, page drops back to 2 and the next request is for 3 again.
            page--;
            adapter.loadMoreFail();
            return;
        }
        totalPage = data.getPage();
        adapter.addData(data.getData());
        adapter.loadMoreComplete();
    }

    /**
     * 页面加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Example: with totalPage 3 and page 3, page becomes 4, which is greater than 3, so
        // loadMoreEnd is called and no request is sent. With totalPage still 0, the first
        // load-more ends at once.
        page++;
        if (page > totalPage) {
            adapter.loadMoreEnd();
        } else {
            AttenGetDataBean bean=new AttenGetDataBean();
            bean.setIdentifier(identifier);
            bean.setPostId(postId);
            bean.setPage(page);
            presenter.loadUsers(page, bean);
        }
    }


    /**
     * 设置刷新和停止刷新
     *
     * @param refreshing
     */
    public void setRefreshing(final boolean refreshing) {
        if (mLayoutRefresh != null) {
            // post queues the change on the view's message queue, so it runs on the UI thread
            // after pending work, whichever thread calls this.
            mLayoutRefresh.post(new Runnable() {
                @Override
                public void run() {
                    mLayoutRefresh.setRefreshing(refreshing);
                }
            });
        }
    }
}
