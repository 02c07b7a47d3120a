/*
 * Shows a device command screen: a list of six command names on one side and one input panel per
 * command, with exactly one panel visible at a time. Command names are built from string resources
 * and fed to OrderAdapter, whose selection callback compares the chosen name against fixed
 * literals to decide which panel to show. View fields are filled by ButterKnife.bind in onCreate,
 * so the setup in bindView and initLazyView needs that binding to have run first. Tapping the
 * frequency text or its image opens a bottom wheel-picker dialog, and the picked value is written
 * back into the frequency text view.
 */
package com.valnotix.pet.devicemenu;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.ActivityModule;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.devicemenu.adapter.OrderAdapter;
import com.valnotix.pet.devicemenu.adapter.WheelStringAdapter;
import com.valnotix.pet.devicemenu.bean.OrderItem;
import com.valnotix.pet.util.ScreenUtils;
import com.valnotix.pet.widget.button.StateButton;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.timmy.tdialog.TDialog;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;
import com.zhy.autolayout.AutoLinearLayout;

import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses INVISIBLE rather than GONE for the hidden panels, so every panel keeps its measured space
 * in the layout while only the selected one is drawn.
 */
public class OrderActivity extends BaseActivity {

    //指令列表
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    /**
     * Holds the command list, filled with six OrderItem rows by bindPresenter.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    //指令选择
    @BindView(R.id.layout_guard_phone)
    AutoLinearLayout mLayoutGuardPhone;
    /**
     * The three guard-number inputs belong to the guard panel; nothing in this class reads their
     * text yet.
     */
    @BindView(R.id.etGuardPhone1)
    EditText mEtGuardPhone1;
    @BindView(R.id.etGuardPhone2)
    EditText mEtGuardPhone2;
    @BindView(R.id.etGuardPhone3)
    EditText mEtGuardPhone3;
    @BindView(R.id.btn_sendGuardOrder)
    StateButton mBtnSendGuardOrder;
    @BindView(R.id.layout_back_phone)
    AutoLinearLayout mLayoutBackPhone;
    @BindView(R.id.etDeviceBack)
    EditText mEtDeviceBack;
    @BindView(R.id.btn_sendBackOrder)
    StateButton mBtnSendBackOrder;
    @BindView(R.id.layout_instant_location)
    AutoLinearLayout mLayoutInstantLocation;
    @BindView(R.id.btn_sendLocationOrder)
    StateButton mBtnSendLocationOrder;
    @BindView(R.id.txtFeqLocation)
    TextView mTxtFeqLocation;
    @BindView(R.id.rl_chose_freq)
    RelativeLayout mRlChoseFreq;
    @BindView(R.id.layout_freq)
    AutoLinearLayout mLayoutFreq;
    @BindView(R.id.btn_sendFreqOrder)
    StateButton mBtnSendFreqOrder;
    @BindView(R.id.layout_remote_close)
    AutoLinearLayout mLayoutRemoteClose;
    @BindView(R.id.btn_sendRemoteCloseOrder)
    StateButton mBtnSendRemoteCloseOrder;
    @BindView(R.id.txtLowerAlert)
    TextView mTxtLowerAlert;
    @BindView(R.id.rl_chose_alert)
    RelativeLayout mRlChoseAlert;
    @BindView(R.id.txtWebNotify)
    TextView mTxtWebNotify;
    @BindView(R.id.rl_chose_notify)
    RelativeLayout mRlChoseNotify;
    @BindView(R.id.btn_sendAlertOrder)
    StateButton mBtnSendAlertOrder;
    @BindView(R.id.layout_alert)
    AutoLinearLayout mLayoutAlert;


    /**
     * Created in bindPresenter; its selection callback is the only place the panel visibility
     * changes after startup.
     */
    private OrderAdapter adapter;

    /**
     * Holds the most recently built picker dialog; each tap on the frequency controls replaces it
     * with a new instance, and the wheel's item callback dismisses whatever this field holds at
     * that moment.
     */
    TDialog dialog = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Clears the default top bar items before adding a single back button, so repeated setup
        // does not stack extra buttons.
        mTopbar.setBackgroundColor(getResources().getColor(R.color.tab_bottom_select));
        mTopbar.removeAllLeftViews();
        mTopbar.removeAllRightViews();
        mTopbar.addLeftImageButton(R.drawable.back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The false flag and the title string are handed to BaseActivity's helper, which decides
        // how the bar is styled.
        setupLightTopBar(mTopbar, getResources().getString(R.string.order), false);
        // The initial state matches the first list entry: only the guard-number panel is visible
        // and the other five are hidden.
        mLayoutGuardPhone.setVisibility(View.VISIBLE);
        mLayoutBackPhone.setVisibility(View.INVISIBLE);
        mLayoutInstantLocation.setVisibility(View.INVISIBLE);
        mLayoutFreq.setVisibility(View.INVISIBLE);
        mLayoutRemoteClose.setVisibility(View.INVISIBLE);
        mLayoutAlert.setVisibility(View.INVISIBLE);



    }

    @Override
    public void initLazyView() {
        // Data and adapter setup is deferred to this lazy hook rather than done in bindView.
        bindPresenter();
    }

    private void bindPresenter() {

        //初始化指令列表数据
        List<OrderItem> list = new ArrayList<>();
        // Index i fixes both the row order and the label: for example, i = 3 gets the
        // frequency-location string and becomes the fourth row; the loop bound of 6 must match the
        // number of branches and panels.
        for (int i = 0; i < 6; i++) {
            OrderItem orderItem = new OrderItem();
            if(i==0){
                orderItem.setName(getResources().getString(R.string.guard_phone));
            }else if(i==1){
                orderItem.setName(getResources().getString(R.string.device_back));
            }else if(i==2){
                orderItem.setName(getResources().getString(R.string.instant_location));
            }else if(i==3){
                orderItem.setName(getResources().getString(R.string.freq_location));
            }else if(i==4){
                orderItem.setName(getResources().getString(R.string.remote_close));
            }else if(i==5){
                orderItem.setName(getResources().getString(R.string.lowpower_alert));
            }
            list.add(orderItem);
        }

        // The listener receives the tapped OrderItem and picks a panel purely by its display name.
        adapter = new OrderAdapter(list, new OrderAdapter.OrderSelectListener() {
            @Override
            public void onOrderSelected(OrderItem orderItem) {
                // Matching is by exact string, so it depends on the resource texts set above
                // equalling these literals; a name that matches no case falls to default and
                // leaves the current panel showing.
                switch (orderItem.getName()){
                    case "监护号码":
                        mLayoutGuardPhone.setVisibility(View.VISIBLE);
                        mLayoutBackPhone.setVisibility(View.INVISIBLE);
                        mLayoutInstantLocation.setVisibility(View.INVISIBLE);
                        mLayoutFreq.setVisibility(View.INVISIBLE);
                        mLayoutRemoteClose.setVisibility(View.INVISIBLE);
                        mLayoutAlert.setVisibility(View.INVISIBLE);

                        break;
                    case "设备回拨":
                        mLayoutGuardPhone.setVisibility(View.INVISIBLE);
                        mLayoutBackPhone.setVisibility(View.VISIBLE);
                        mLayoutInstantLocation.setVisibility(View.INVISIBLE);
                        mLayoutFreq.setVisibility(View.INVISIBLE);
                        mLayoutRemoteClose.setVisibility(View.INVISIBLE);
                        mLayoutAlert.setVisibility(View.INVISIBLE);


                        break;
                    case "立即定位":
                        mLayoutGuardPhone.setVisibility(View.INVISIBLE);
                        mLayoutBackPhone.setVisibility(View.INVISIBLE);
                        mLayoutInstantLocation.setVisibility(View.VISIBLE);
                        mLayoutFreq.setVisibility(View.INVISIBLE);
                        mLayoutRemoteClose.setVisibility(View.INVISIBLE);
                        mLayoutAlert.setVisibility(View.INVISIBLE);


                        break;
                    case "定位频率":
                        mLayoutGuardPhone.setVisibility(View.INVISIBLE);
                        mLayoutBackPhone.setVisibility(View.INVISIBLE);
                        mLayoutInstantLocation.setVisibility(View.INVISIBLE);
                        mLayoutFreq.setVisibility(View.VISIBLE);
                        mLayoutRemoteClose.setVisibility(View.INVISIBLE);
                        mLayoutAlert.setVisibility(View.INVISIBLE);


                        break;
                    case "远程关机":
                        mLayoutGuardPhone.setVisibility(View.INVISIBLE);
                        mLayoutBackPhone.setVisibility(View.INVISIBLE);
                        mLayoutInstantLocation.setVisibility(View.INVISIBLE);
                        mLayoutFreq.setVisibility(View.INVISIBLE);
                        mLayoutRemoteClose.setVisibility(View.VISIBLE);
                        mLayoutAlert.setVisibility(View.INVISIBLE);


                        break;
                    case "低电报警":
                        mLayoutGuardPhone.setVisibility(View.INVISIBLE);
                        mLayoutBackPhone.setVisibility(View.INVISIBLE);
                        mLayoutInstantLocation.setVisibility(View.INVISIBLE);
                        mLayoutFreq.setVisibility(View.INVISIBLE);
                        mLayoutRemoteClose.setVisibility(View.INVISIBLE);
                        mLayoutAlert.setVisibility(View.VISIBLE);


                        break;
                        // Unmatched names change nothing, so the previously visible panel stays on
                        // screen.
                        default:
                            break;


                }
            }
        });
        // A vertical LinearLayoutManager is set before the adapter so the rows can be measured and
        // laid out as soon as data arrives.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);


    }




    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens right after super.onCreate; until then every @BindView field is null and
        // any access to it throws.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    private void initMultiStateView() {
        // Builds a full-width dialog anchored to the bottom at 30% of screen height, with no
        // dimming, which can be closed by back press or by touching outside.
        dialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.chose_freq_dialog)
                .setWidth((ScreenUtils.getScreenSize(this)))
                .setScreenWidthAspect(this, 1f)
                .setScreenHeightAspect(this, 0.3f)
                .setGravity(Gravity.BOTTOM)
                .setTag("Dialog")
                .setDimAmount(0f)
                .setCancelable(true)
                .setCancelableOutside(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(com.timmy.tdialog.base.BindViewHolder viewHolder) {

                        final WheelView wheelView;
                        // The view holder looks up the wheel inside chose_freq_dialog, so
                        // R.id.wheelview must exist in that layout.
                        wheelView=viewHolder.getView(R.id.wheelview);

                        wheelView.setWheelAdapter(new ArrayWheelAdapter(OrderActivity.this)); // 文本数据源
                        wheelView.setSkin(WheelView.Skin.None);
                        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
                        style.selectedTextSize = 20;
                        style.textSize = 16;
                        wheelView.setStyle(style);
                        // Options come from the time string array, copied in order into a list for
                        // the wheel.
                        String[] asset = getResources().getStringArray(R.array.time);

                        List<String> data = new ArrayList<>();
                        data.clear();
                        for (String s : asset) {

                            data.add(s);
                        }
                        // This adapter replaces the ArrayWheelAdapter set earlier; its callback is
                        // what turns a pick into UI state.
                        wheelView.setWheelAdapter(new WheelStringAdapter(OrderActivity.this, new WheelStringAdapter.WheelSelectListener() {
                            @Override
                            public void onItemSelected(String res) {
                                // The chosen text goes straight into the frequency label, then the
                                // dialog held in the field is dismissed, so one pick closes the
                                // picker.
                                mTxtFeqLocation.setText(res);
                                dialog.dismiss();
                            }
                        }));


                        // Data is applied after the adapter and style so the wheel renders its
                        // rows with the configured text sizes.
                        wheelView.setWheelData(data);




                    }
                })
                .addOnClickListener(new int[]{R.id.rl_imagebrowse})
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(com.timmy.tdialog.base.BindViewHolder viewHolder, View v, TDialog dialog) {


                    }
                })
                .create();
        // Showing right after create means every call opens a fresh dialog.
        dialog.show();
    }

    /**
     * All listed ids forward to this one handler through the binding class, which wraps each in a
     * debouncing listener.
     */
    @OnClick({R.id.txtFeqLocation, R.id.imgChoseFreq, R.id.rl_chose_alert, R.id.btn_sendAlertOrder, R.id.rl_chose_notify, R.id.btn_sendGuardOrder, R.id.btn_sendFreqOrder, R.id.btn_sendRemoteCloseOrder, R.id.btn_sendLocationOrder, R.id.btn_sendBackOrder})
    public void onViewClicked(View view) {
        // The frequency text and its image both open the same picker; the other bound ids reach
        // this switch but match no case.
        switch (view.getId()) {
            case R.id.txtFeqLocation:
                initMultiStateView();
                break;
            case R.id.imgChoseFreq:
                initMultiStateView();
                break;

        }
    }
}
