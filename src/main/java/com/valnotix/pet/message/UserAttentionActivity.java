/*
 * Shows the notices that mention the user ("@我") as a paged list with pull-to-refresh and
 * load-more. bindView reads the stored login record, styles the toolbar, and creates a
 * MessageCommunityAdapter tied to the user identifier. initLazyView and onRefresh request page 1,
 * and onLoadMoreRequested requests the next page. The presenter replies through showFirstPage and
 * showNextPage, which update the adapter together with currentPage and totalPages. The toolbar
 * back area closes the activity.
 */
package com.valnotix.pet.message;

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
import com.valnotix.pet.message.bean.BackMessage;
import com.valnotix.pet.message.bean.GetMessageBean;
import com.valnotix.pet.message.community.MessageCommuniteBean;
import com.valnotix.pet.message.community.MessageCommunityAdapter;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoRelativeLayout;

import contract.MessageNoticeContract;

import presenter.MessageNoticePresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class UserAttentionActivity extends BaseActivity<MessageNoticePresenterImpl> implements
        SwipeRefreshLayout.OnRefreshListener , BaseQuickAdapter.RequestLoadMoreListener,MessageNoticeContract.MessageNoticeView{

    @BindView(R.id.rl_attention_list)
    RecyclerView mRlAttentionList;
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
    private List<MessageCommuniteBean> messages = new ArrayList<>();
    private MessageCommunityAdapter adapter;
    private int currentPage=1;
    /**
     * Taken from the login record in bindView. It is sent with every notice request and given to
     * the adapter.
     */
    private String userIdentifier;
    private LoginBackBean loginInfo;
    /**
     * Page count from the latest response. While it is 0, any load-more goes straight to
     * loadMoreEnd.
     */
    private int totalPages;

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_comment;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        DaggerPetComponent.builder()
                .setComponent(activityModule)
                .build()
                .inject(this);
    }



    /**
     * The identifier must be read before bindPresenter, because the adapter is built with it. A
     * missing login record or data part has no fallback.
     */
    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        loginInfo = JsonUtils.parseJson(new SpUtils().getString2("login")
                , LoginBackBean.class);
        userIdentifier = loginInfo.getData().getIdentifier();
        setStatusBarColor2( R.color.tab_bottom_select);
        mTopLeftImg.setImageResource(R.drawable.back_white);
        mToolbarBack.setOnClickListener(v-> finish());
        mToolbarTitle.setText("@我");
        bindPresenter();
    }

    /**
     * The adapter starts with null data. Rows only appear once showFirstPage calls setNewData.
     */
    private void bindPresenter(){
        adapter = new MessageCommunityAdapter(null,this,userIdentifier);
        mRlAttentionList.setLayoutManager(new LinearLayoutManager(this));
        mRlAttentionList.setAdapter(adapter);
        mLayoutRefresh.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        mLayoutRefresh.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this,mRlAttentionList);
    }
    /**
     * Always asks for page 1 and resets the counter, so a following load-more requests page 2.
     */
    @Override
    public void initLazyView() {
        currentPage = 1;
        GetMessageBean bean = new GetMessageBean();
        bean.setPage(1);
        bean.setIdentifier(userIdentifier);
        presenter.requestNotices(currentPage, bean);
    }

    /**
     * Left empty, so a presenter call to showLoading has no visible effect in this activity.
     */
    @Override
    public void showLoading() {
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
    /**
     * A pull restarts paging at page 1. The list is replaced only when the response reaches
     * showFirstPage.
     */
    @Override
    public void onRefresh() {
        showEmpty();
        currentPage = 1;
        GetMessageBean bean = new GetMessageBean();
        bean.setPage(1);
        bean.setIdentifier(userIdentifier);
        presenter.requestNotices(currentPage, bean);
    }
    /**
     * A null result keeps the current rows and calls showContent. In both branches the spinner is
     * stopped at the end.
     */
    @Override
    public void showFirstPage(BackMessage msg) {
        if (msg == null) {
            showContent();
        } else {
            totalPages = msg.getPage();
            // A null or empty data list goes to hideLoading. Otherwise showEmpty is called. Either
            // way setNewData then replaces the rows.
            if (msg.getData() == null||msg.getData().size()==0) {
                hideLoading();
            } else {
                showEmpty();
            }

            adapter.setNewData(msg.getData());
        }
        setRefreshingState(false);
    }

    /**
     * On null, the page counter is stepped back so the next load-more retries that page. Otherwise
     * rows are appended and totalPages is refreshed.
     */
    @Override
    public void showNextPage(BackMessage msg) {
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
     * Example: after page 2 of 2 has loaded, the counter becomes 3, which exceeds 2, so
     * loadMoreEnd is called and the presenter is not asked.
     */
    @Override
    public void onLoadMoreRequested() {
        currentPage++;
        if (currentPage > totalPages) {
            adapter.loadMoreEnd();
        } else {
            GetMessageBean bean = new GetMessageBean();
            bean.setPage(currentPage);
            bean.setIdentifier(userIdentifier);
            presenter.requestNotices(currentPage, bean);
        }
    }
    /**
     * Posts through the refresh layout so the change runs on its queue. The null check skips calls
     * made when no view is bound.
     */
    public void setRefreshingState(final boolean refreshing) {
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
