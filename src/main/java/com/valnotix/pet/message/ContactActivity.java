/*
 * Lets the user pick one contact from a paged, searchable list and hands that contact back to the
 * caller as an activity result. bindView reads the logged-in identifier from stored login JSON,
 * then sets up the toolbar, the adapter and the Enter-key search. initLazyView, onRefresh, search
 * and the clear button each reset page to 1 and ask the presenter for a first page, which comes
 * back through showFirstPage. onLoadMoreRequested asks for later pages, which arrive through
 * showNextPage; the shared fields page, totalPage and keyword keep those requests on the same
 * query. The toolbar back, the hardware back key and a row click all end in returnResult, which
 * sets RESULT_OK and finishes.
 */
package com.valnotix.pet.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.ActivityModule;
import app.di.DaggerPetComponent;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.message.bean.ContactBean;
import com.valnotix.pet.message.bean.GetMessageBean;
import com.valnotix.pet.message.community.ContactListAdapter;
import com.valnotix.pet.util.ClickUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoRelativeLayout;

import presenter.ContactPresenterImpl;
import contract.ContactContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人
 */
public class ContactActivity
    extends BaseActivity<ContactPresenterImpl>
    implements SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener,
    ContactContract.ContactView {

  /**
   * Extra key under which returnResult stores the chosen ContactData; the caller reads the picked
   * contact back from the result intent with this key.
   */
  public static final String RESULT_USER_KEY = "RESULT_USER";
  @BindView(R.id.tv_search_content)
  EditText       mTvSearchContent;
  @BindView(R.id.iv_search)
  AutoRelativeLayout mIvSearch;
  @BindView(R.id.iv_clear)
  AutoRelativeLayout mIvClear;
  @BindView(R.id.recycler_view)
  RecyclerView   mRecyclerview;
  @BindView(R.id.layout_refresh)
  SwipeRefreshLayout mLayoutRefresh;

  private ContactListAdapter           contactAdapter;
  /**
   * 1-based page of the latest request: every first-page load sets it to 1, load-more increments
   * it, and a failed next page steps it back.
   */
  private int  page = 1;
  /**
   * Page count taken from the latest response; onLoadMoreRequested stops asking once page goes
   * past it.
   */
  private int  totalPage;
  /**
   * Stays null when the stored login JSON does not parse, and is then sent as null in every
   * request.
   */
  private String identifier;
  /**
   * Keyword of the current search, or null when the list is unfiltered.
   */
  private String keyword;

  @BindView(R.id.top_left_img)
  ImageView      mTopLeftImg;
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

  @Override
  public int getLayoutId() {
    return R.layout.activity_chose_contact;
  }

  @Override
  public void setPresenter(ActivityModule activityModule) {
    DaggerPetComponent.builder().setComponent(activityModule).build().inject(this);
  }

  @Override
  public void bindView(View view, Bundle SavedInstanceState) {
    // A null parse result only leaves identifier unset; the screen still loads and sends requests
    // without it.
    LoginBackBean login =
        JsonUtils.parseJson(
            new SpUtils().getString2("login"), LoginBackBean.class);
    if (login != null) {
      identifier = login.getData().getIdentifier();
    }
    setStatusBarColor2(R.color.white);
    mTopLeftImg.setImageResource(R.drawable.image_topbar_back);
    // Toolbar back does not cancel: it returns a blank contact with RESULT_OK, so the caller
    // always gets the extra.
    mToolbarBack.setOnClickListener(v -> {
      // The header rows at 292 and 295 are built with true and clicks test isHeader, so false here
      // makes an ordinary row with an empty title.
      ContactBean.ContactData user = new ContactBean.ContactData(false, "");
      user.setNickname("");
      returnResult(user);
    });
    mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
    mToolbarTitle.setText("@好友");
    mToolbarTitle.setTextColor(Color.BLACK);

    initMultiStateView();
    bindPresenter();
  }

  /** @summary 绑定事件 */
  private void bindPresenter() {
    // 设置回车键监听
    mTvSearchContent.setOnKeyListener(
        (v, keyCode, event) -> {
          // Only the Enter key-down is consumed; the key-up and all other keys return false, so
          // the EditText still handles them itself.
          if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            InputMethodManager inputMethodManager = (InputMethodManager)
                MyApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden only while the input method is active, before the search
            // request goes out.
            if (inputMethodManager.isActive()) {
              inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            search();
            return true;
          }
          return false;
        });
  }

  private void initMultiStateView() {
    List<ContactBean.ContactData> list = new ArrayList<>();
    mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
    // The adapter gets one layout for contact rows and one for section headers; the list starts
    // empty and showFirstPage fills it.
    contactAdapter = new ContactListAdapter(R.layout.group_content_contact,
        R.layout.group_header_contact, list);
    mRecyclerview.setAdapter(contactAdapter);
    contactAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Header rows are only logged; any other click ends by returning the clicked row.
        List<ContactBean.ContactData> list = contactAdapter.getData();
        // Header rows are entries in the adapter's data, so position indexes straight into the
        // mixed list of headers and contacts.
        ContactBean.ContactData contactData = list.get(position);

        if (contactData.isHeader) {
          LogUtils.error("onClick Header");
          return;
        } else {
          mTvSearchContent.setText(contactData.getName());

        }
        ContactBean.ContactData user = list.get(position);
        // The nickname is copied into name before returning, so the caller reads the display
        // nickname from name.
        user.setName(user.getNickname());
        returnResult(user);
      }
    });
    // 设置加载动画的颜色
    mLayoutRefresh.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
    mLayoutRefresh.setOnRefreshListener(this);
    // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is scrolled
    // to its end.
    contactAdapter.setOnLoadMoreListener(this, mRecyclerview);
  }

  @Override
  public void initLazyView() {
    // First load: page goes back to 1 and the request carries no keyword, but the keyword field
    // itself is left as it was.
    page = 1;
    GetMessageBean getMessageBean = new GetMessageBean();
    getMessageBean.setIdentifier(identifier);
    getMessageBean.setPage(1);
    presenter.requestContacts(page, getMessageBean);
  }

  @Override
  public void showLoading() {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @OnClick({R.id.iv_search, R.id.iv_clear})
  public void onViewClicked(View view) {
        switch (view.getId()) {
          case R.id.iv_search:
            search();
            break;
            case R.id.iv_clear:
            // 清空输入
            mTvSearchContent.setText("");

            // Dropping the keyword here means later load-more pages are unfiltered, matching the
            // unfiltered first page requested next.
            keyword = null;
            page = 1;
            GetMessageBean getMessageBean = new GetMessageBean();
            getMessageBean.setIdentifier(identifier);
            getMessageBean.setPage(1);
            presenter.requestContacts(page, getMessageBean);
            ClickUtils.hideKeyboard(this);
            break;

          default:
            break;
        }
  }

  /** @summary 搜索 */
  private void search() {
    // Empty input only shows a toast; no request is sent, and page and keyword keep their old
    // values.
    if (TextUtils.isEmpty(mTvSearchContent.getText())) {
      ToastUtils.showShort(R.string.search_empty_content);
    } else {
      page = 1;
      GetMessageBean getMessageBean1 = new GetMessageBean();
      getMessageBean1.setIdentifier(identifier);
      getMessageBean1.setPage(page);
      // The keyword is set here and kept for load-more requests.
      keyword = mTvSearchContent.getText().toString();
      getMessageBean1.setKeyword(keyword);
      presenter.requestContacts(page, getMessageBean1);
      ClickUtils.hideKeyboard(this);
    }
  }

  public static Intent getStartIntent(Activity activity) {
    // The intent has no extras; returnResult's result only reaches a caller that started this
    // screen with startActivityForResult.
    return new Intent(activity, ContactActivity.class);
  }

  private void returnResult(ContactBean.ContactData user) {
    // The launching intent is reused as the result intent, so any extras the caller put on it come
    // back together with the user.
    Intent intent = getIntent();
    intent.putExtra(RESULT_USER_KEY,  user);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key first sets a blank result, then still passes the event on to the superclass.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      ContactBean.ContactData user = new ContactBean.ContactData(false, "");
      user.setName("");
      returnResult(user);
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onRefresh() {
    showEmpty();
    // Pull-to-refresh also drops the search keyword, so the list and any later pages are
    // unfiltered again.
    keyword = null;
    page = 1;
    GetMessageBean getMessageBean = new GetMessageBean();
    getMessageBean.setIdentifier(identifier);
    getMessageBean.setPage(1);
    presenter.requestContacts(page, getMessageBean);
  }

  @Override
  public void showFirstPage(ContactBean users) {
    // A null response is treated as a failed load: the spinner stops, content is shown and the
    // current rows stay.
    if (users == null) {
      setRefreshing(false);
      showContent();
    } else {
      // totalPage is updated even when the data list is empty.
      totalPage = users.getPage();
      // An empty or null data list clears the adapter's current rows.
      if (users.getData() != null && users.getData().size() != 0) {
        showEmpty();
        List<ContactBean.ContactData> myFollows = users.getData();
        List<ContactBean.ContactData> myFollowsHot = new ArrayList<>();
        List<ContactBean.ContactData> myFollowsNormal = new ArrayList<>();
        List<ContactBean.ContactData> allArrays = new ArrayList<>();
        // Rows of type 0 go to the friends group and all other types to the following group; a
        // group that is not empty gets a header row at its front. Example: types [0, 1, 0] for
        // rows a, b, c give [Friends header, a, c, Following header, b].
        if (myFollows.size() > 0) {
          for (int i = 0; i < myFollows.size(); i++) {
            ContactBean.ContactData hots = myFollows.get(i);
            // 类型 0 为朋友
            if (hots.getType() == 0) {
              myFollowsHot.add(hots);
            } else {
              myFollowsNormal.add(hots);
            }
          }
          if (myFollowsHot.size() > 0) {
            myFollowsHot.add(0, new ContactBean.ContactData(true, getString(R.string.friends)));
          }
          if (myFollowsNormal.size() > 0) {
            myFollowsNormal.add(
                0, new ContactBean.ContactData(true, getString(R.string.following)));
          }
          // Friends go first and the following group is appended after them, keeping the two
          // sections in that order.
          allArrays.addAll(0, myFollowsHot);
          allArrays.addAll(allArrays.size(), myFollowsNormal);
          contactAdapter.setNewData(allArrays);
        }

      } else {
        contactAdapter.setNewData(new ArrayList<>());
        hideLoading();
      }
      setRefreshing(false);
    }
  }

  @Override
  public void showNextPage(ContactBean users) {
    if (users == null) {
      // A failed next page undoes the increment, so the next scroll retries the same page: page 2
      // fails, page goes back to 1, and the next load-more asks for 2 again.
      page--;
      contactAdapter.loadMoreFail();
    } else {
      totalPage = users.getPage();
      // Later pages are appended as they arrive, with no type split and no header rows.
      contactAdapter.addData(users.getData());
      contactAdapter.loadMoreComplete();
    }
  }

  @Override
  public void onLoadMoreRequested() {
    // page is incremented before the check. Example: totalPage 3 and page 3 becomes 4, which is
    // greater than 3, so loadMoreEnd is called and page stays 4 until a first-page load resets it.
    page++;
    if (page > totalPage) {
      contactAdapter.loadMoreEnd();
    } else {
      // 加载更多
      GetMessageBean getMessageBean = new GetMessageBean();
      getMessageBean.setIdentifier(identifier);
      getMessageBean.setPage(page);
      // The stored keyword is sent again so later pages match the active search; with no search
      // the request stays unfiltered.
      if (keyword != null) {
        getMessageBean.setKeyword(keyword);
      }
      presenter.requestContacts(page, getMessageBean);
    }
  }

  public void setRefreshing(final boolean refreshing) {
    // The null check covers calls made after the views are unbound; post runs the change later on
    // the view's message queue.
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
