/*
 * Shows the comment messages for the logged-in account in a paged list with pull-to-refresh.
 * bindView reads the identifier from stored login JSON and bindPresenter builds the adapter.
 * initLazyView and onRefresh both request page 1, and showFirstPage replaces the rows and records
 * totalPage. onLoadMoreRequested asks for further pages while page has not passed totalPage;
 * showNextPage appends them, or steps page back after a failure. page and totalPage are shared by
 * all of these callbacks.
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

import contract.CommunityMessageContract;
import presenter.CommunityMessagePresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class MessageCommentActivity
    extends BaseActivity<CommunityMessagePresenterImpl>
    implements SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener,
    CommunityMessageContract.CommunityMessageView {
  @BindView(R.id.top_left_img)
  ImageView            mTopLeftImg;
  @BindView(R.id.toolbar_back)
  AutoRelativeLayout   mToolbarBack;
  @BindView(R.id.toolbar_title)
  TextView             mToolbarTitle;
  @BindView(R.id.toolbar_txt)
  TextView             mToolbarTxt;
  @BindView(R.id.toolbar_txt_more)
  TextView             mToolbarTxtMore;
  @BindView(R.id.toolbar)
  AutoToolbar          mToolbar;
  @BindView(R.id.rl_attention_list)
  RecyclerView         mRlAttentionList;
  @BindView(R.id.layout_refresh)
  SwipeRefreshLayout   mLayoutRefresh;

  private MessageCommunityAdapter adapter;
  /**
   * 1-based page of the latest request: reset to 1 by first-page loads, incremented by load-more,
   * and stepped back when a next page fails.
   */
  private int                          page     = 1;
  private List<MessageCommuniteBean>   messages = new ArrayList<>();
  private LoginBackBean loginBackBean;
  private String identifier;
  /**
   * Page count from the latest response; onLoadMoreRequested ends paging once page goes past it.
   */
  private int    totalPage;

  @Override
  public int getLayoutId() {
    return R.layout.activity_msg_comment;
  }

  @Override
  public void setPresenter(ActivityModule activityModule) {
    DaggerPetComponent.builder().setComponent(activityModule).build().inject(this);
  }

  @Override
  public void bindView(View view, Bundle savedInstanceState) {
    loginBackBean =
        JsonUtils.parseJson(
            new SpUtils().getString2("login"), LoginBackBean.class);
    // identifier is set before bindPresenter runs, because the adapter built there receives it.
    identifier = loginBackBean.getData().getIdentifier();
    setStatusBarColor2(R.color.tab_bottom_select);

    mTopLeftImg.setImageResource(R.drawable.back_white);
    mToolbarBack.setOnClickListener(v -> finish());
    mToolbarTitle.setText("评论");
    bindPresenter();
  }

  private void bindPresenter() {
    // The adapter starts with no data; showFirstPage fills it through setNewData.
    adapter = new MessageCommunityAdapter(null, this, identifier);
    mRlAttentionList.setLayoutManager(new LinearLayoutManager(this));
    mRlAttentionList.setAdapter(adapter);
    // 设置加载动画的颜色
    mLayoutRefresh.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
    mLayoutRefresh.setOnRefreshListener(this);
    // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is scrolled
    // to its end.
    adapter.setOnLoadMoreListener(this, mRlAttentionList);
  }

  @Override
  public void initLazyView() {
    page = 1;
    GetMessageBean getMessageBean = new GetMessageBean();
    getMessageBean.setPage(1);
    getMessageBean.setIdentifier(identifier);
    presenter.requestCommunityMessages(page, getMessageBean);
  }

  @Override
  public void showLoading() {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  public void onRefresh() {
    // Pull-to-refresh goes back to page 1, and showFirstPage later replaces all loaded rows.
    showEmpty();
    page = 1;
    GetMessageBean getMessageBean = new GetMessageBean();
    getMessageBean.setPage(1);
    getMessageBean.setIdentifier(identifier);
    presenter.requestCommunityMessages(page, getMessageBean);
  }

  @Override
  public void showFirstPage(BackMessage messages) {
    // A null response leaves the current rows and only shows the content state.
    if (messages == null) {
      showContent();
    } else {
      // totalPage is updated from every non-null response, even when its data list is empty.
      totalPage = messages.getPage();
      if (messages.getData() != null && messages.getData().size() != 0) {
        showEmpty();
      } else {
        hideLoading();
      }
      // Data is handed over as received, so an empty list clears the rows.
      adapter.setNewData(messages.getData());
    }
    // The refresh spinner stops on every first-page response, whether it is null or not.
    setRefreshing(false);
  }

  @Override
  public void showNextPage(BackMessage messages) {
    if (messages == null) {
      // A failed next page undoes the increment, so the following scroll asks for the same page
      // again.
      page--;
      adapter.loadMoreFail();
    } else {
      totalPage = messages.getPage();
      adapter.addData(messages.getData());
      adapter.loadMoreComplete();
    }
  }

  @Override
  public void onLoadMoreRequested() {
    page++;
    // The increment happens before the check. Example: totalPage 2 and page 2 becomes 3, which is
    // greater than 2, so paging ends and page stays 3 until the next first-page load.
    if (page > totalPage) {
      adapter.loadMoreEnd();
    } else {
      // 加载更多
      GetMessageBean getMessageBean = new GetMessageBean();
      getMessageBean.setPage(page);
      getMessageBean.setIdentifier(identifier);
      presenter.requestCommunityMessages(page, getMessageBean);
    }
  }

  public void setRefreshing(final boolean refreshing) {
    // The null check covers calls made after the views are unbound; post applies the change later
    // on the view's message queue.
    if (mLayoutRefresh != null) {
      mLayoutRefresh.post(
          new Runnable() {
            @Override
            public void run() {
              mLayoutRefresh.setRefreshing(refreshing);
            }
          });
    }
  }

}
