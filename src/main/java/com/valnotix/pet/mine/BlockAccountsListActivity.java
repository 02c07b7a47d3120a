/*
 * Shows the signed-in user's blacklist as a swipeable, paged list and lets the user unblock
 * entries. bindView reads the stored login JSON and wires the toolbar and list. initLazyView and
 * onRefresh request page 1 through the presenter. Results come back through showBlacklist, which
 * replaces the rows, or showMoreBlacklist, which appends them, and onLoadMoreRequested asks for
 * further pages until currentPage passes totalPages. Swiping a row reveals an Unblock item: its
 * click removes the row at once and posts the unblock request directly over Retrofit, and almost
 * every outcome then reloads page 1.
 */
package com.valnotix.pet.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.api.ApiService;
import app.di.ActivityModule;
import app.di.DaggerPetComponent;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import pet.contract.BlacklistContract;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.message.bean.GetMessageBean;
import com.valnotix.pet.message.bean.GetPrivateMsgBean;
import pet.presenter.BlacklistPresenterImpl;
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
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @ describe 黑名单
 */
public class BlockAccountsListActivity extends BaseActivity<BlacklistPresenterImpl> implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BlacklistContract.BlacklistView {

    /**
     * List of blacklisted users; it also hosts the swipe menu and is handed to the adapter's
     * load-more listener.
     */
    @BindView(R.id.rl_attention_list)
    SwipeMenuRecyclerView mRlAttentionList;
    /**
     * Pull-to-refresh container whose gesture calls onRefresh.
     */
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
     * Parsed from the stored login JSON in bindView. Every request reads the user's identifier
     * from it, so it must be set before initLazyView, onRefresh, load-more or an unblock runs.
     */
    private LoginBackBean loginBean;
    private BlockAccountsListAdapter adapter;
    /**
     * currentPage is the last page asked for, counting from 1. totalPages is the page count from
     * the last response and starts at 0, so a load-more before any response ends paging at once,
     * because 2 > 0.
     */
    private int currentPage = 1, totalPages;


    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_list;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        DaggerPetComponent.builder().setComponent(activityModule).build().inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {

        SpUtils sp = new SpUtils();
        // The login result is kept as a JSON string under the key "login".
        String loginResult = (String) sp.getString2("login");
        loginBean = JsonUtils.parseJson(loginResult, LoginBackBean.class);


        setStatusBarColor2(R.color.tab_bottom_select);
        mTopLeftImg.setImageResource(R.drawable.back_white);
        mToolbarBack.setOnClickListener(v -> finish());

        mToolbarTitle.setText(getResources().getString(R.string.black_accounts));

        bindPresenter();
    }

    @Override
    public void initLazyView() {
        // Resets to page 1 so that a later load-more continues from page 2.
        currentPage = 1;
        GetMessageBean messageBean = new GetMessageBean();
        messageBean.setIdentifier(loginBean.getData().getIdentifier());
        messageBean.setPage(currentPage);
        presenter.loadBlacklist(currentPage, messageBean);
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Sets up the list: layout manager, swipe menu creator and its click listener, adapter, row
     * taps, refresh colours and listener, and load-more.
     */
    private void bindPresenter() {
        final WrapContentLinearLayoutManager wlm = new WrapContentLinearLayoutManager(this);

        adapter = new BlockAccountsListAdapter(this);
        mRlAttentionList.setLayoutManager(wlm);
        mRlAttentionList.setSwipeMenuItemClickListener(menuItemClickListener);
        mRlAttentionList.setSwipeMenuCreator(menuCreator);
        mRlAttentionList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mRlAttentionList.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are PrivateData items; the tapped row's userId goes out as "accessId" so
                // the personal page opens for that user.
                List<GetPrivateMsgBean.PrivateData> data = adapter.getData();
                Intent intent = new Intent(BlockAccountsListActivity.this, PersonalPageActivity.class);
                intent.putExtra("accessId", data.get(position).getUserId());
                ActivityUtils.startActivity(intent);
            }
        });
        mLayoutRefresh.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        mLayoutRefresh.setOnRefreshListener(this);

        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled near its end.
        adapter.setOnLoadMoreListener(this, mRlAttentionList);

    }


    @Override
    public void onRefresh() {
        showEmpty();
        // Starts again from page 1 and discards the paging position that load-more had reached.
        currentPage = 1;
        GetMessageBean messageBean = new GetMessageBean();
        messageBean.setIdentifier(loginBean.getData().getIdentifier());
        messageBean.setPage(currentPage);
        presenter.loadBlacklist(currentPage, messageBean);
    }

    @Override
    public void showBlacklist(GetPrivateMsgBean content) {
        // A null result only stops the refresh spinner; the rows already shown stay.
        if (content == null) {
            setRefreshing(false);
            showContent();
        } else {
            // The response's page value is kept as the page count that onLoadMoreRequested
            // compares against.
            totalPages = content.getPage();
            // setNewData replaces all rows, so any pages appended earlier are dropped.
            adapter.setNewData(content.getData());
            if (content.getData() == null || content.getData().size() == 0) {
                hideLoading();
            } else {
                showEmpty();
            }
            setRefreshing(false);
        }
    }

    @Override
    public void showMoreBlacklist(GetPrivateMsgBean content) {
        // A failed page load steps the counter back so the next load-more retries the same page.
        // For example, a failed page 3 leaves currentPage at 2, and the retry asks for 3 again.
        if (content == null) {
            currentPage = currentPage - 1;
            adapter.loadMoreFail();
        } else {
            totalPages = content.getPage();
            // Appends the page's rows and reopens load-more for the next scroll.
            adapter.addData(content.getData());
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is advanced before the check. With totalPages 3 and currentPage 3, it
        // becomes 4, which exceeds 3, so load-more ends without a request.
        currentPage = currentPage + 1;
        if (currentPage > totalPages) {
            adapter.loadMoreEnd();
        } else {
            GetMessageBean messageBean = new GetMessageBean();
            messageBean.setIdentifier(loginBean.getData().getIdentifier());
            messageBean.setPage(currentPage);
            presenter.loadBlacklist(currentPage, messageBean);
        }
    }

    /**
     * Posts the change to the refresh layout's queue, so it runs on the UI thread and can be
     * called from any callback. The null check skips it once the view fields have been cleared.
     */
    public void setRefreshing(final boolean isRefreshing) {
        if (mLayoutRefresh != null) {
            mLayoutRefresh.post(new Runnable() {
                @Override
                public void run() {
                    mLayoutRefresh.setRefreshing(isRefreshing);
                }
            });
        }
    }


    /**
     * 创建菜单：
     */
    private SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
        // Gives every row one right-side item: white "Unblock" text on a coloured background, at
        // full row height and the tv180 width. viewType is ignored, so every row gets the same
        // menu.
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.tv180);
            SwipeMenuItem rightMeunItem = new SwipeMenuItem(BlockAccountsListActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.e4954))
                    .setImage(null)
                    .setText("Unblock")
                    .setTextColor(Color.WHITE)
                    .setTextSize(17)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);// 设置高度，这里是全屏
            swipeRightMenu.addMenuItem(rightMeunItem);
        }
    };

    /**
     * 菜单点击事件：
     */
    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 关闭已经被打开的菜单：
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();// 获取菜单方向。
            int adapterPosition = menuBridge.getAdapterPosition();// 相应RecyclerView中的Item的position。
            // The return value is unused; only the direction and the adapter position decide the
            // action.
            menuBridge.getPosition();// 菜单在RecyclerView的Item中的position。

            // Only the right-side menu has items, so this is the only direction acted on.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                // 右侧单击实现
                int position = adapterPosition - mRlAttentionList.getHeaderItemCount();
                // Header views are subtracted to get the data index: with one header, adapter
                // position 3 maps to data index 2. A tap at adapter position 0 while headers exist
                // does nothing.
                if (mRlAttentionList.getHeaderItemCount() > 0
                        && adapterPosition == 0) {
                    //点击头部未实现
                } else {
                    // The userId is read before the row is removed. The row then disappears at
                    // once and the server request follows; if that request fails, the reload
                    // brings the row back.
                    String userId = ((GetPrivateMsgBean.PrivateData) adapter.getData().get(position)).getUserId();
                    adapter.getData().remove(position);
                    adapter.notifyItemRemoved(position);
                    unblockUser(userId);
                }
            }
        }
    };

    /**
     * Sends an unblock request as a JSON body holding blacklist 0, the target userId and the
     * current user's identifier, posted through ApiService.setMessage. The call runs
     * asynchronously. Failure and error both call onRefresh so the list matches the server again
     * after the row was removed early.
     */
    private void unblockUser(String userId) {
        GetMessageBean messageBean = new GetMessageBean();
        messageBean.setBlacklist(0);
        messageBean.setReplyedUserId(userId);
        messageBean.setIdentifier(loginBean.getData().getIdentifier());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(messageBean));
        Call<ResponseBody> call = HttpClient.getService(ApiService.class)
                .setMessage(body);
        call.enqueue(new BaseRetrofitCallback<ResponseBody>() {

            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.handleFailure(call, response);
                onRefresh();
            }

            @Override
            public void handleError(Call<ResponseBody> call, Throwable t) {
                super.handleError(call, t);
                onRefresh();
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The whole body is read once. An IOException here is only printed and nothing
                    // is reloaded, so the removed row stays hidden until the next refresh.
                    String s = response.body().string();
                    LogUtils.e("取消黑名单结果" + s);
                    BaseBean baseBean = JsonUtils.parseJson(s, BaseBean.class);
                    if (baseBean != null) {
                        ToastUtils.showShort(baseBean.getMessage());
                        // Code "200" reloads page 1. Other codes show the server message and
                        // reload, so the unblocked row comes back.
                        if (baseBean.getCode().equals("200")) {
                            // Makes the same page-1 request as onRefresh, but without its
                            // showEmpty call.
                            currentPage = 1;
                            GetMessageBean messageBean = new GetMessageBean();
                            messageBean.setIdentifier(loginBean.getData().getIdentifier());
                            messageBean.setPage(currentPage);
                            presenter.loadBlacklist(currentPage, messageBean);
                        } else {
                            onRefresh();
                        }
                    } else {
                        // A body that cannot be parsed shows a generic message and triggers a
                        // reload.
                        ToastUtils.showShort(getString(R.string.report_empty_json));
                        onRefresh();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
    }


}
