/*
 * Edits a device's timed cleaning plans and uploads them. bindView sets up the toolbar: back
 * closes the screen and the right-hand text saves. It also sets up the swipe list and reads the
 * device MAC from the intent. initLazyView asks the presenter for the saved plans, and
 * showPlanDetail puts them into planList and the adapter. Tapping the footer adds a plan through a
 * time picker, up to five plans. The swipe menu and swipe-dismiss remove plans, and dragging
 * reorders them. saveCleanPlan posts the adapter's current list as "seconds_minute" pairs and
 * reloads from the server on success.
 */
package com.valnotix.pet.device;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import dialog.LoadingDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.device.adapter.AutoCleanAdapter;
import com.valnotix.pet.device.bean.CleanBaseBean;
import com.valnotix.pet.device.bean.CleanPlan;
import com.valnotix.pet.device.bean.PetRoomBean;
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
import app.di.DaggerPetComponent;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;
import app.pet.contract.PetRoomPlanContract;
import app.presenter.CleanPlanPresenter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 定时清洁设置
 */
public class TimerCleanActivity extends BaseActivity<CleanPlanPresenter> implements PetRoomPlanContract.Presenter {

    @BindView(R.id.top_left_img)
    ImageView topLeftImg;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView toolbarTxt;
    @BindView(R.id.toolbar_txt_more)
    TextView toolbarTxtMore;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    /**
     * Intent extra "mac"; it keys both the load request and the save request.
     */
    private String macAddress;
    private LoadingDialog loadingDialog4;
    /**
     * The list given to adapter.setNewData; additions and removals go through this list.
     */
    private List<CleanPlan> planList = new ArrayList<>();
    private AutoCleanAdapter adapter;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @Override
    public int getLayoutId() {
        return R.layout.activity_clean_timer ;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        DaggerPetComponent.builder().setComponent(activityModule).build().inject(this);
    }

    @Override
    public void bindView(View v, Bundle savedInstanceState) {
        // Prepares the status bar before its colour is set to white.
        statusBarHelper.init();
        setStatusBarColor2(R.color.white);
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(v1 -> {
            finish();
        });
        toolbarTitle.setTextColor(0xFF000000);
        toolbarTitle.setText(getString(R.string.clean_timer));
        toolbarTxt.setVisibility(View.VISIBLE);
        toolbarTxt.setTextColor(0xFF000000);
        toolbarTxt.setText(getString(R.string.upd));
        setDrawable2(toolbarTxt, 2, -1);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));

        toolbarTxt.setOnClickListener(v1 -> {
            // isFastClick drops repeated taps, so one tap sends one upload.
            if (!ClickUtils.isFastClick()) {
                //保存记录
                saveCleanPlan();
            }
        });

        // A loading dialog with the wait text and a spinner icon; the last argument is false.
        loadingDialog4 = new LoadingDialog(this, getString(R.string.please_wait), R.mipmap.ic_dialog_loading, false);

        initMultiStateView();

        // The MAC is read last in bindView, after the list and toolbar are ready.
        macAddress = getIntent().getStringExtra("mac");

    }

    private void initMultiStateView() {
        // Sets the list's layout manager; fixed size tells the RecyclerView that adapter changes
        // don't resize it.
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(wrapContentLinearLayoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new AutoCleanAdapter(this);
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        recyclerView.setSwipeMenuCreator(menuCreator);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // 设置拖放监听。
        recyclerView.setOnItemMoveListener(bindPresenter());

        // Clears footers before adding one, so repeat setup doesn't stack add buttons.
        adapter.removeAllFooterView();
        adapter.addFooterView(createFooterView(view -> {
            if (!ClickUtils.isFastClick()) {
                //添加
                if(adapter.getData()!=null&&adapter.getData().size()>=5){
                    ToastUtils.showShort("最多5条计划哦！");
                }else{
               showTimePicker();

                }

            }
        }));


    }

    private SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int i) {


            // Width of the delete button, taken from a dimension resource in pixels.
            int width = getResources().getDimensionPixelSize(R.dimen.tv180);

            SwipeMenuItem deleteItem = new SwipeMenuItem(TimerCleanActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.c82229))
                    .setImage(null)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setTextSize(17)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Every row gets the same single red delete item on its right side.
            swipeRightMenu.addMenuItem(deleteItem); // 在Item右侧添加一个菜单。

        }
    };

    /**
     * 菜单点击监听。
     */
    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the menu first so the row is not left open after its data changes.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            menuBridge.getPosition();
            if (direction == -1) { // 右侧菜单
                // Converts the adapter position to a data index by removing header rows. With one
                // header, adapter position 3 becomes planList index 2.
                int position = adapterPosition - recyclerView.getHeaderItemCount();
                // Removes unless a header exists and the tap was on adapter position 0, which is
                // the header.
                if (recyclerView.getHeaderItemCount() <= 0 || adapterPosition != 0) {
                    planList.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }

        }
    };

    //自定义footer使用
    private View createFooterView(View.OnClickListener onClickListener) {
        // Inflates against the list's parent for layout params without attaching to it; only the
        // add button gets the click listener.
        View headerView = getLayoutInflater().inflate(R.layout.footer_clean_auto, (ViewGroup) recyclerView.getParent(), false);
        headerView.findViewById(R.id.add).setOnClickListener(onClickListener);
        return headerView;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields by looking up views in the window's decor view; a missing id
        // throws here.
        ButterKnife.bind(this);
    }

    @Override
    public void initLazyView() {

        // Loads the plans for this MAC; the answer arrives in showPlanDetail.
        PetRoomBean petRoomBean = new PetRoomBean();
        petRoomBean.setMac(macAddress);

        presenter.requestPlanDetail(petRoomBean);

    }

    @Override
    public void showPlanDetail(CleanBaseBean mList) {
        if (mList != null) {

            if (mList.getCode().equals("200")) {

                // Replaces the local list with the server's. If the server sends no data, planList
                // becomes null, which saveCleanPlan checks for.
                planList = mList.getData();

                adapter.setNewData(planList);

            } else {
                // A code other than "200" leaves the current list as it is and shows the server
                // message.
                ToastUtils.showShort(mList.getMessage());
            }
        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * Returns the drag and swipe listener for the list.
     */
    protected OnItemMoveListener bindPresenter() {
        return new OnItemMoveListener() {

            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // 此方法在Item拖拽交换位置时被调用。
                // 需要交换数据，并移动Adapter中数据的Item的位置。
                if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
                    // Refuses moves across view types, such as a plan row onto the footer, so a
                    // plan can only swap with another plan.
                    return false;
                }
                // Subtracts the header count to turn adapter positions into data indexes.
                int fromPosition = srcHolder.getAdapterPosition()-recyclerView.getHeaderItemCount();
                int toPosition = targetHolder.getAdapterPosition()-recyclerView.getHeaderItemCount();
                // Swaps inside adapter.getData(); because saveCleanPlan reads that list, the
                // uploaded order follows the drag order.
                Collections.swap(adapter.getData(), fromPosition, toPosition);
                adapter.notifyItemMoved(fromPosition, toPosition);
                return true;// 返回true，表示数据交换成功，ItemView可以交换位置。
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                // Uses the same header adjustment and header guard as the swipe menu's delete.
                int adapterPosition = srcHolder.getAdapterPosition();
               int position =adapterPosition - recyclerView.getHeaderItemCount();
                // 此方法在Item滑动删除时被调用。
                // 移除需要删除的位置，并刷新Adapter。
                if(recyclerView.getHeaderItemCount()<=0||adapterPosition!=0){
                    planList.remove(position);
                    adapter.notifyItemRemoved(position);
                }

            }
        };
    }

    private void showTimePicker() {


        //时间选择器
        TimePickerView pvCustomTime = new TimePickerBuilder(this, (Date date, View v) -> {//选中事件回调
            // A new plan gets flag 0, an "HH:mm" label, a fixed minute value of "10", and the
            // picked Date as epoch seconds.
            CleanPlan cleanPlan =new CleanPlan();
                cleanPlan.setFlag(0);
        cleanPlan.setTime(formatTime(date));
        cleanPlan.setMinute("10");
        long tt = date.getTime() / 1000;
        cleanPlan.setSeconds(tt);

        // The plan is appended to planList, and setNewData refreshes the list with it.
        planList.add(cleanPlan);

            adapter.setNewData(planList);
        })
                .setType(new boolean[]{false, false, false, true, true, false})// 只显示时和分
                .isDialog(true)
                .build();


        // Only when a dialog exists is its container made full width at the bottom with the slide
        // animation.
        Dialog mDialog = pvCustomTime.getDialog();
        if (mDialog != null) {

            // Full width, natural height, pinned to the bottom, with side margins set to zero.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }

        }

        // The pick arrives later in the builder's callback; nothing is added if the picker is
        // dismissed.
        pvCustomTime.show();
    }

    //format Date into String
    private String formatTime(Date millis) {
        // Logs the chosen instant in epoch milliseconds.
        Log.d("getTime()", "choice date millis: " + millis.getTime());
        // 24-hour format in the default time zone; for example 2:05 pm becomes "14:05".
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

        return sdf.format(millis);
    }


    private void saveCleanPlan() {
        List<CleanPlan> mDatas = planList;
        // Only a null planList stops the save; an empty list still uploads an empty plan.
        if (mDatas == null) {

            ToastUtils.showShort(getString(R.string.no_data_record));

            return;

        }

        // Reads the adapter's data so that drag order is what gets uploaded.
        List<CleanPlan> allData = adapter.getData();
        StringBuilder stringBuilder = new StringBuilder();

        for (int i=0;i<allData.size();i++){

            // Commas go between entries only. Seconds 3600 and 7200, both with minute "10", give
            // "3600_10,7200_10".
            if(i!=allData.size()-1){
                stringBuilder.append(allData.get(i).getSeconds()+"_"+allData.get(i).getMinute()+",");

            }else{
                stringBuilder.append(allData.get(i).getSeconds()+"_"+allData.get(i).getMinute());

            }


        }
        // With no plans, the plan string stays empty and is still sent.
        if(allData.size()==0){
            stringBuilder.append("");

        }



        // Gson turns the MAC and plan string into the JSON request body.
        PetRoomBean portait = new PetRoomBean();
        portait.setMac(macAddress);
        portait.setPlan(stringBuilder.toString());

        //上传服务器

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(portait));


        // enqueue runs the request in the background, and Retrofit on Android returns the
        // callbacks on the main thread.
        Call<ResponseBody> call = HttpClient.getService(ApiService.class).setPetRoomPlan(body);
        call.enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Delegates to the base callback, which decides when handleSuccess runs.
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    //成功操作
                    String s = response.body().string();
                    LogUtils.error("设置定时清洁计划--" + s);
                    BaseBean baseBean = JsonUtils.parseJson(s, BaseBean.class);
                    if(baseBean!=null){
                        // On "200", the plans are fetched again so the list matches what the
                        // server stored. The server message is shown in either case.
                        if(baseBean.getCode().equals("200")){

                            initLazyView();

                        }

                        ToastUtils.showShort(baseBean.getMessage());
                    }

                } catch (IOException e) {
                    e.printStackTrace();


                }
            }
        });

    }

}
