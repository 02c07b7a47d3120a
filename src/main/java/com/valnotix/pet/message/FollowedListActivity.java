/*
 * Shows the fans list for the logged-in account as one list with no paging. bindView sets up the
 * toolbar and calls bindPresenter, which reads the identifier from stored login JSON and builds
 * the adapter with it. initLazyView sends one request with that identifier, and the presenter
 * answers through showFans, which replaces the adapter's rows.
 */
package com.valnotix.pet.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.valnotix.pet.message.community.FollowedListAdapter;
import com.valnotix.pet.mine.apibean.BackFansBean;
import com.valnotix.pet.mine.apibean.GetFansBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

import presenter.FansPresenterImpl;
import contract.FansContract;

/**
 * 关注列表
 */
public class FollowedListActivity
    extends BaseActivity<FansPresenterImpl>
    implements FansContract.FansView {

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
  SwipeMenuRecyclerView mRlAttentionList;

  /**
   * Stays null when the stored login JSON does not parse; both the adapter and the request then
   * receive null.
   */
  private String           identifier;
  private FollowedListAdapter adapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_follow_list;
  }

  @Override
  public void setPresenter(ActivityModule activityModule) {
    DaggerPetComponent.builder().setComponent(activityModule).build().inject(this);
  }

  @Override
  public void bindView(View view, Bundle SavedInstanceState) {
    setStatusBarColor2(R.color.tab_bottom_select);
    mTopLeftImg.setImageResource(R.drawable.back_white);
    mToolbarBack.setOnClickListener(v -> finish());
    mToolbarTitle.setText(getResources().getString(R.string.followed_you));
    bindPresenter();
  }

  @Override
  public void initLazyView() {
    GetFansBean followBean = new GetFansBean();
    followBean.setIdentifier(identifier);
    presenter.requestFans(followBean);
  }

  /**
   * The identifier must be read before the adapter is built, because the adapter receives it in
   * its constructor.
   */
  private void bindPresenter() {
    LoginBackBean login =
        JsonUtils.parseJson(
            new SpUtils().getString2("login"), LoginBackBean.class);
    if (login != null) {
      identifier = login.getData().getIdentifier();
    }
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    adapter = new FollowedListAdapter(this, identifier);
    mRlAttentionList.setLayoutManager(layoutManager);
    mRlAttentionList.setAdapter(adapter);
    // Load-more is switched off because the whole list arrives in one response.
    adapter.setEnableLoadMore(false);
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
  public void showFans(BackFansBean fansBean) {
    // A null response only shows the content state and leaves the current rows as they are.
    if (fansBean == null) {
      showContent();
    } else {
      if (fansBean.getData() != null && fansBean.getData().size() != 0) {
        showEmpty();
      } else {
        hideLoading();
      }
      // The data is passed on as received, so an empty list clears the rows.
      adapter.setNewData(fansBean.getData());
    }
  }

}
