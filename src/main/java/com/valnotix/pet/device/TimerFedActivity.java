/*
 * Lets the user edit a feeder's timed feeding plans and save them to the server. Plans arrive
 * through the launching intent, and only those with flag 0 are kept. initLazyView renumbers them,
 * or seeds three blank ones, and then hands planList to the adapter. Rows are added through the
 * footer button, removed by the swipe menu or a dismiss, and reordered by dragging. The toolbar
 * text button sends the qualifying plans as JSON, and on a "200" code it returns RESULT_OK and
 * closes.
 */
package com.valnotix.pet.device;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.device.adapter.AutoFeedAdapter;
import com.valnotix.pet.device.bean.DevicePutInfo;
import com.valnotix.pet.device.bean.Plan;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.ClickUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.widget.WrapContentLinearLayoutManager;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.google.gson.Gson;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.zhy.autolayout.AutoRelativeLayout;

import app.api.ApiService;
import app.di.ActivityModule;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;
import dialog.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 定时喂食页面
 */
public class TimerFedActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView toolbarTxt;
    @BindView(R.id.toolbar_txt_more)
    TextView toolbarTxtMore;

    @BindView(R.id.top_left_img)
    ImageView topLeftImg;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;

    /**
     * The list of plans edited by the footer button, the swipe delete and initMultiStateView. It
     * is replaced as a whole in bindView and initLazyView, and initLazyView passes the final
     * object to the adapter.
     */
    private List<Plan> planList = new ArrayList<>();
    private AutoFeedAdapter adapter;

    /**
     * These identifiers are read from the intent and copied unchanged into each save request.
     */
    private String userId;
    private String proofId;
    private String feederMac;

    /**
     * Shown while a save request is in flight and dismissed in the request callbacks.
     */
    private LoadingDialog loadingDialog5;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fed_timer;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        statusBarHelper.init();
        setStatusBarColor2(R.color.white);

        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        //完成监听
        toolbarBack.setOnClickListener(clickedView ->
                //结束页面
                finish());

        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText(getString(R.string.auto_fed));
        toolbarTxt.setVisibility(View.VISIBLE);
        toolbarTxt.setTextColor(Color.BLACK);
        toolbarTxt.setText(getString(R.string.upd));
        setDrawable2(toolbarTxt, 2, -1);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));

        toolbarTxt.setOnClickListener(clickedView -> {
            // A quick double tap does not send the same save twice.
            if (!ClickUtils.isFastDoubleClick()) {
                //更新定时喂食列表
                initMultiStateView();
            }
        });

        loadingDialog5 = new LoadingDialog(this, getString(R.string.please_wait), R.mipmap.ic_dialog_loading, false);

        // The adapter is created here, and initLazyView later calls setNewData on it.
        initRecyclerView();

        //获取传递数据
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        proofId = intent.getStringExtra("proofId");
        feederMac = intent.getStringExtra("feederMac");
        // A missing extra yields null, which the check below turns into an empty list.
        planList = (List<Plan>) intent.getSerializableExtra("planList");

        if (planList == null || planList.size() == 0) {
            planList = new ArrayList<>();
        } else {
            // Only plans whose flag is 0 are kept for editing, so incoming flags [0, 1, 0] leave
            // two plans.
            List<Plan> newList = new ArrayList<>();
            for (int i = 0; i < planList.size(); i++) {
                Plan plan = planList.get(i);
                //还未执行
                if (plan.getFlag() == 0) {
                    newList.add(plan);
                }
            }
            // Empties the list object received from the intent before the field is pointed at the
            // filtered copy.
            planList.clear();
            planList = newList;
        }
    }

    /**
     * Builds a bare launch intent, so callers must add the userId, proofId, feederMac and planList
     * extras that bindView reads.
     */
    public static Intent newIntent(Activity activity) {
        Intent intent = new Intent(activity, TimerFedActivity.class);
        return intent;

    }

    /**
     * 添加定时喂食集合
     */
    private void initMultiStateView() {
        // Builds the request from the three ids plus every plan with a weight above 0 and a
        // non-zero time. With plans (time 0, weight 5) and (time 480, weight 5), only the second
        // is sent. If plans exist but none qualify, a toast is shown and nothing is sent. An empty
        // planList is still sent, as an empty plan array.
        DevicePutInfo putInfo = new DevicePutInfo();
        putInfo.setProofId(proofId);
        putInfo.setUserId(userId);
        putInfo.setFeederMac(feederMac);
        List<Plan> updPlans = new ArrayList<>();
        //默认plan List为空
        boolean isEmpty = true;
        for (int i = 0; i < planList.size(); i++) {
            //删除不满足的
            if (planList.get(i).getWeight() > 0 && planList.get(i).getTime() != 0) {
                updPlans.add(planList.get(i));
                isEmpty = false;
            }
        }
        putInfo.setPlan(updPlans);
        if (planList.size() > 0 && isEmpty) {
            ToastUtils.showShort(getString(R.string.add_plan));
        } else {

            if (loadingDialog5 != null) {
                loadingDialog5.show();
            }

            Gson gson = new Gson();
            // Serialized with Gson and posted as application/json through feedPlan.
            String mJson = gson.toJson(putInfo);
            RequestBody body2 = RequestBody.create(MediaType.parse("application/json"),
                    mJson);

            Call<ResponseBody> call = HttpClient.getService(ApiService.class).feedPlan(body2);
            call.enqueue(new BaseRetrofitCallback<ResponseBody>() {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    LogUtils.error("喂食计划结果" + t.fillInStackTrace());
                    if (loadingDialog5 != null && loadingDialog5.isShowing()) {
                        loadingDialog5.dismiss();
                    }
                }

                @Override
                public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try {
                        // The body is read once into a string that is both logged and parsed.
                        String json = response.body().string();
                        LogUtils.error("喂食计划结果json--" + json);

                        LoginBackBean backBean = JsonUtils.parseJson(json, LoginBackBean.class);
                        // Only the code string "200" counts as saved. Any other code shows the
                        // server message and keeps the page open so the user can retry.
                        if (backBean.getCode().equals("200")) {
                            //发送更新成功
                            ToastUtils.showShort(backBean.getMessage());

                            Intent intent2 = getIntent();
                            // Returns the launching intent with RESULT_OK and closes the page.
                            setResult(RESULT_OK, intent2);
                            finish();
                        } else {
                            //发送更新失败
                            ToastUtils.showShort(backBean.getMessage());
                        }
                        // The dialog is dismissed after the toast, whichever code came back.
                        if (loadingDialog5 != null && loadingDialog5.isShowing()) {
                            loadingDialog5.dismiss();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.handleFailure(call, response);
                    LogUtils.error("喂食计划结果" + response.message());
                    if (loadingDialog5 != null && loadingDialog5.isShowing()) {
                        loadingDialog5.dismiss();
                    }
                }
            });
        }


    }


    /**
     * 添加RecyclerView
     */
    private void initRecyclerView() {

        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setHasFixedSize(true);

        adapter = new AutoFeedAdapter(this);
        // Both listeners are field initializers, so they are already non-null when this runs.
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        // 自定义侧滑菜单。
        recyclerView.setSwipeMenuCreator(menuCreator);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged(); // 数据源改变时更新数据。

        // 拖拽、滑动相关。
        recyclerView.setOnItemMoveListener(bindPresenter());

        // Clearing footers first leaves exactly one add button if this setup runs again.
        adapter.removeAllFooterView();
        adapter.addFooterView(createFooterView(v -> {

            //添加默认计划
            Plan plan = new Plan();
            // Existing rows are renumbered 1..n, so with 3 rows the new plan gets 4. The time
            // of 0 keeps it out of a request until it is edited.
            for (int i = 0; i < planList.size(); i++) {
                planList.get(i).setNumber(i + 1);
            }
            plan.setNumber(planList.size() + 1);
            plan.setTime(0);
            plan.setWeight(5);
            planList.add(plan);
            adapter.setNewData(planList);
        }));

    }

    /**
     * Footer
     */
    private View createFooterView(View.OnClickListener addClickListener) {
        // Inflated against the list's parent to get layout params, but not attached; the adapter
        // adds it as a footer.
        View view = getLayoutInflater().inflate(R.layout.footer_feed_auto, (ViewGroup) recyclerView.getParent(), false);
        view.findViewById(R.id.add).setOnClickListener(addClickListener);
        return view;
    }


    @Override
    public void initLazyView() {

        // With no pending plans, three blank slots numbered 1 to 3, with time 0 and weight 5, are
        // offered; save skips them until a time is set. Otherwise the pending plans are renumbered
        // from 1 in their current order, so numbers 2, 5, 7 become 1, 2, 3.
        if (planList.size() == 0) {
            //给出默认值
            for (int i = 0; i < 3; i++) {
                Plan plan = new Plan();
                plan.setNumber(i + 1);
                plan.setTime(0);
                plan.setWeight(5);
                planList.add(plan);
            }
        } else {
            List<Plan> newPlan = new ArrayList<>();
            for (int i = 0; i < planList.size(); i++) {
                Plan plan = planList.get(i);
                plan.setNumber(i + 1);
                newPlan.add(plan);
            }
            planList.clear();
            planList = newPlan;
        }

        adapter.setNewData(planList);
    }


    @Override
    public void showLoading() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views after the base onCreate returns.
        ButterKnife.bind(this);
    }


    private SwipeMenuCreator menuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

            // The delete button's width comes from the tv180 dimension, and its height fills the
            // row.
            int width = getResources().getDimensionPixelSize(R.dimen.tv180);

            SwipeMenuItem closeItem = new SwipeMenuItem(TimerFedActivity.this).setBackgroundColor(getResources().getColor(R.color.e4954)) // 背景。
                    .setImage(null) // 图标。
                    .setText("删除") // 文字。
                    .setTextColor(Color.WHITE) // 文字颜色。
                    .setTextSize(17) // 文字大小。
                    .setWidth(width) // 宽度。
                    .setHeight(ActionBar.LayoutParams.MATCH_PARENT); // 高度。
            // Only a right-side menu is built, which matches the RIGHT_DIRECTION check in the
            // click listener.
            rightMenu.addMenuItem(closeItem); // 添加菜单到右侧。
        }
    };


    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed first so the row is not left open after its data changes.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                // Adapter positions count header rows, so subtracting the header count gives the
                // plan index. With one header, position 3 removes planList index 2. Position 0 is
                // skipped when a header exists, because that row is the header.
                int newPosition = adapterPosition - recyclerView.getHeaderItemCount();
                if (recyclerView.getHeaderItemCount() <= 0 || adapterPosition != 0) {
                    planList.remove(newPosition);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };


    protected OnItemMoveListener bindPresenter() {
        return new OnItemMoveListener() {

            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                boolean enable;
                int itemType = srcHolder.getItemViewType(); // 得到拖拽viewType的不同来限制不同Item不能拖拽交换。
                int targetType = targetHolder.getItemViewType();
                // Rows of different view types never swap, and returning false cancels that move.
                if (itemType != targetType) {
                    enable = false;
                } else {
                    // 得到当拖拽的viewHolder的Position
                    int fromPosition = srcHolder.getAdapterPosition() - recyclerView.getHeaderItemCount();
                    // 拿到当前拖拽到的item的viewHolder
                    int toPosition = targetHolder.getAdapterPosition() - recyclerView.getHeaderItemCount();
                    Collections.swap(adapter.getData(), fromPosition, toPosition);
                    adapter.notifyItemMoved(fromPosition, toPosition);
                    enable = true;
                }
                return enable;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

                int adapterPosition = srcHolder.getAdapterPosition();
                // Uses the same header offset as the menu delete, but removes from the adapter's
                // own data list and animates only that row.
                int newPosition = adapterPosition - recyclerView.getHeaderItemCount();
                if (recyclerView.getHeaderItemCount() <= 0 || adapterPosition != 0) {
                    adapter.getData().remove(newPosition);
                    adapter.notifyItemRemoved(newPosition);
                }
            }
        };
    }
}
