/*
 * Shows the signed-in user's private conversations in a swipeable list. The list supports
 * pull-to-refresh, paging, tapping a row to open the chat, and a swipe menu that deletes a
 * conversation. Every load builds a GetMessageBean from the stored login identifier and a page
 * number and passes it to the presenter's requestPrivateChats. The presenter answers through
 * showFirstPage or showNextPage, which replace or append the adapter's data. currentPage and
 * totalPage are shared by refresh, load-more and these result callbacks, and loginBean must be
 * parsed in bindView before any request or row tap, since all of them read it.
 */
package com.valnotix.pet.message;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.message.bean.GetMessageBean;
import com.valnotix.pet.message.bean.GetPrivateMsgBean;
import com.valnotix.pet.message.community.MsgListAdapter;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.WrapContentLinearLayoutManager;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.zhy.autolayout.AutoRelativeLayout;

import app.api.ApiService;
import contract.PrivateChatContract;
import app.di.ActivityModule;
import app.di.DaggerPetComponent;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;
import presenter.PrivateChatPresenterImpl;

import java.io.IOException;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * describe: 私信详情
 */

public class MessageListActivity extends BaseActivity<PrivateChatPresenterImpl> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, PrivateChatContract.PrivateChatView {
  @BindView(R.id.rl_attention_list)
  SwipeMenuRecyclerView mRlAttentionList;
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
   * Page last requested. Refresh and reloads reset it to 1, load-more raises it, and a failed next
   * page lowers it again.
   */
  private int currentPage = 1;
  private MsgListAdapter adapter;
  /**
   * Page count from the latest response. It stays 0 until a response arrives, so a load-more
   * before then goes straight to loadMoreEnd, because currentPage 2 is greater than 0.
   */
  private int totalPage;
  private LoginBackBean loginBean;
  /**
   * 设置菜单创建器
   */
  private SwipeMenuCreator menuCreator = new SwipeMenuCreator() {

    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
      //设置宽度
      int width = getResources().getDimensionPixelSize(R.dimen.tv180);
      // The single right-side item takes its width from the tv180 dimension. Height -1 is the
      // MATCH_PARENT value, so the item fills the row's height.
      SwipeMenuItem closeItem = new SwipeMenuItem(MessageListActivity.this)
          .setBackgroundColor(getResources().getColor(R.color.e4954))
          .setImage(null)
          .setText("Unblock")
          .setTextColor(Color.WHITE)
          .setTextSize(17)
          .setWidth(width)
          .setHeight(-1);
      rightMenu.addMenuItem(closeItem);
    }
  };
  /**
   * RecyclerView的Item的Menu点击监听。
   */
  private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
    @Override
    public void onItemClick(SwipeMenuBridge menuBridge) {
      // The menu closes before any handling, so it also closes on taps that lead to no action.
      menuBridge.closeMenu();

      int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
      int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
      int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
      // Only direction -1 is acted on; the creator above adds items to rightMenu alone.
      if (direction == -1) {

        // Adapter positions count header rows, so with one header, adapterPosition 3 maps to data
        // index 2.
        int realPos = adapterPosition - mRlAttentionList.getHeaderItemCount();
        // Header不处理。
        if (mRlAttentionList.getHeaderItemCount() <= 0 || adapterPosition != 0) {
          // The other user's id is read before the row is removed, because removal drops it from
          // the list. The row disappears at once, and the list is reloaded from page 1 when the
          // request completes or fails.
          String replyedUserId = ((GetPrivateMsgBean.PrivateData) adapter.getData().get(realPos)).getReplyedUserId();
          adapter.getData().remove(realPos);
          adapter.notifyItemRemoved(realPos);
          deleteMessage(replyedUserId);
        }
      }
    }
  };

  @Override
  public int getLayoutId() {
    return R.layout.activity_msg_list;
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
    // Parsed from the saved login JSON. Every request and row tap dereferences
    // loginBean.getData(), so this must succeed before initLazyView or any listener runs.
    loginBean = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
    setStatusBarColor2(R.color.tab_bottom_select);
    mTopLeftImg.setImageResource(R.drawable.back_white);
    mToolbarBack.setOnClickListener(v -> MessageListActivity.this.finish());
    mToolbarTitle.setText(getResources().getString(R.string.private_msg));

    initMultiStateView();
  }

  @Override
  public void initLazyView() {
    // Resets paging to page 1 before the request. The delete callbacks use this same method to
    // reload the list.
    currentPage = 1;
    GetMessageBean messageBean = new GetMessageBean();
    messageBean.setIdentifier(loginBean.getData().getIdentifier());
    messageBean.setPage(currentPage);

    presenter.requestPrivateChats(currentPage, messageBean);
  }

  private void initMultiStateView() {
    WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
    adapter = new MsgListAdapter(this);
    mRlAttentionList.setLayoutManager(layoutManager);// 布局管理器。
    mRlAttentionList.setSwipeMenuItemClickListener(menuItemClickListener); // 菜单点击监听。
    mRlAttentionList.setSwipeMenuCreator(menuCreator);// 添加滑动菜单。
    mRlAttentionList.setAdapter(adapter);
    adapter.notifyDataSetChanged();
    // The drag and swipe-dismiss callbacks edit the adapter's data list directly, so the data and
    // the screen stay aligned.
    mRlAttentionList.setOnItemMoveListener(bindPresenter());// 监听拖拽，更新UI。
    mRlAttentionList.setOnItemStateChangedListener(new OnItemStateChangedListener() {
      @Override
      public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
      }
    });

    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //去聊天界面
        Intent intent = new Intent(MessageListActivity.this, ChatActivity.class);
        // The chat screen receives the signed-in identifier plus the other user's id and nickname.
        // Both are read from adapter.getData() at the tapped position.
        intent.putExtra("userId",loginBean.getData().getIdentifier());
        intent.putExtra("postUserId",((GetPrivateMsgBean.PrivateData)MessageListActivity.this.adapter.getData().get(position)).getReplyedUserId());
        intent.putExtra("username",((GetPrivateMsgBean.PrivateData)MessageListActivity.this.adapter.getData().get(position)).getReplyedNickname());
        ActivityUtils.startActivity(intent);
      }
    });

    mLayoutRefresh.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
    mLayoutRefresh.setOnRefreshListener(this);

    // Scrolling near the end of mRlAttentionList triggers onLoadMoreRequested.
    adapter.setOnLoadMoreListener(this, mRlAttentionList);

  }

  @Override
  public void showLoading() {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the @BindView fields; the list, refresh and toolbar code in this class reads them.
    ButterKnife.bind(this);
  }

  /***
   * 拖拽，侧滑，删除可以根据自己需求来。
   */

  protected OnItemMoveListener bindPresenter() {
    // The returned listener lets rows be reordered by dragging and removed by swipe-dismiss. It
    // changes only the local list.
    return new OnItemMoveListener() {
      /**
       * 当Item被拖拽的时候。
       * @param srcHolder 拖拽的ViewHolder。
       * @param targetHolder 目标位置的ViewHolder。
       */
      @Override
      public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        // 不同的ViewHolder不能拖拽(Type不一样的不能拖拽)。
        if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) return false;

        // 真实的Position：源Position和目标Position要减去header的数量，得到真实的Position。
        int fromPosition = srcHolder.getAdapterPosition() - mRlAttentionList.getHeaderItemCount();
        // Example: with no header, dragging the row at adapter position 1 onto position 2 swaps
        // data indices 1 and 2.
        int toPosition = targetHolder.getAdapterPosition() - mRlAttentionList.getHeaderItemCount();

        Collections.swap(adapter.getData(), fromPosition, toPosition);

        // 同样换操作完数据后，也要调用如下方法显示数据。
        adapter.notifyItemMoved(fromPosition, toPosition);

        return true;
      }
      /**
       * Item删除。
       */
      @Override
      public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
        // Unlike the menu delete, dismissal sends no request, so the row comes back on the next
        // page-1 load.
        int adapterPosition = srcHolder.getAdapterPosition();

        // 减去header的数量，得到真实的Position。
        int realPosition = adapterPosition - mRlAttentionList.getHeaderItemCount();

        // Header不删除。
        if (mRlAttentionList.getHeaderItemCount() <= 0 || adapterPosition != 0) {
          // 第一步、删除这一个Item。
          adapter.getData().remove(realPosition);

          // 第二步、告诉Adapter。
          adapter.notifyItemRemoved(realPosition);
        }
      }
    };
  }

  /**
   * Asks the server to clear the conversation with uid, sending a JSON body with uid, the
   * signed-in identifier and type 2. Every outcome except an unreadable body ends in a page-1
   * reload, which restores the locally removed row if the server kept it.
   */
  private void deleteMessage(String uid) {
    GetMessageBean aBean = new GetMessageBean();
    aBean.setReplyedUserId(uid);
    aBean.setIdentifier(loginBean.getData().getIdentifier());
    aBean.setType(2);

    final RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(aBean));
    HttpClient.getService(ApiService.class)
        .clearMessage(body)
        .enqueue(new BaseRetrofitCallback<ResponseBody>() {

          @Override
          public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            super.onResponse(call, response);
            // A non-successful HTTP status reloads page 1, so the list matches the server again.
            if (!response.isSuccessful()) {
              initLazyView();
            }
          }

          @Override
          public void onFailure(Call<ResponseBody> call, Throwable t) {
            super.onFailure(call, t);
            // A network failure also reloads, bringing back the row that was removed before the
            // request.
            initLazyView();
          }

          @Override
          public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
              // The body can be read only once. An IOException here is only printed, and no reload
              // happens.
              String json = response.body().string();

              LogUtils.error("清除聊天信息结果" + json);
              BaseBean dataInfo = JsonUtils.parseJson(json, BaseBean.class);
              if (dataInfo != null) {
                // The server's message is shown whatever its code.
                ToastUtils.showShort(dataInfo.getMessage());
                // Code "200" means the delete succeeded, and page 1 is reloaded to show the
                // server's updated list. Any other code, or a body that does not parse, also
                // reloads.
                if(dataInfo.getCode().equals("200")){
                  currentPage = 1;
                  GetMessageBean messageBean = new GetMessageBean();
                  messageBean.setIdentifier(loginBean.getData().getIdentifier());
                  messageBean.setPage(currentPage);

                  presenter.requestPrivateChats(currentPage, messageBean);
                } else {
                  initLazyView();
                }
              } else {
                ToastUtils.showShort(getString(R.string.report_empty_json));
                initLazyView();
              }
            } catch (IOException e) {
              e.printStackTrace();
            }
          }

        });
  }

  @Override
  public void onRefresh() {
    // Switches back to the content state before requesting page 1, so an error or empty state
    // shown earlier is replaced while loading.
    showContent();
    currentPage = 1;
    GetMessageBean messageBean = new GetMessageBean();
    messageBean.setIdentifier(loginBean.getData().getIdentifier());
    messageBean.setPage(currentPage);

    presenter.requestPrivateChats(currentPage, messageBean);
  }

  @Override
  public void onLoadMoreRequested() {
    // Raised before the check. With totalPage 3, currentPage 3 becomes 4, loadMoreEnd is shown
    // without a request, and currentPage stays 4.
    currentPage++;
    if (currentPage > totalPage) {
      adapter.loadMoreEnd();// 加载完成 底部提示“没有更多”。
    } else {
      GetMessageBean messageBean = new GetMessageBean();
      messageBean.setIdentifier(loginBean.getData().getIdentifier());
      messageBean.setPage(currentPage);
      presenter.requestPrivateChats(currentPage, messageBean);
    }
  }

  @Override
  public void showFirstPage(GetPrivateMsgBean bean) {
    // A null result is the failure case: the spinner stops and the error state shows, and the old
    // list is left in place.
    if (bean == null) {
      setRefreshing(false);
      showError();
    } else {
      // Stored for the page check in onLoadMoreRequested.
      totalPage = bean.getPage();
      if ((bean.getData() == null) || (bean.getData().size() == 0)) {
        showEmpty();
      } else {
        showContent();
      }
      // setNewData replaces the whole list even when the result is empty, so rows from an earlier
      // load are dropped.
      adapter.setNewData(bean.getData());

      setRefreshing(false);
    }
  }

  @Override
  public void showNextPage(GetPrivateMsgBean bean) {
    if (bean == null) {
      // Undoes the increment from onLoadMoreRequested, so the next load-more asks for the same
      // page again.
      currentPage--;
      adapter.loadMoreFail();// 加载失败 底部提示用户点击
    } else {
      totalPage = bean.getPage();
      // totalPage is refreshed on every page, so a changed count from the server is picked up.
      adapter.addData(bean.getData());
      adapter.loadMoreComplete();// 加载完一页数据
    }
  }

  /**
   * Posting runs the change through the refresh layout's message queue, so it takes effect even if
   * called before the view is laid out. The null check skips it when the view was never bound.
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
