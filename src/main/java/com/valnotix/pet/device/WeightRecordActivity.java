/*
 * Shows a pet's weight for the device whose mac comes in the launch intent: a live reading
 * refreshed by a repeating DelayUtils task, a yearly line chart and a multi-line chart with one
 * line per month. bindView styles the toolbar, configures both charts and starts the polling, and
 * initLazyView asks the presenter for the month and year records. showWeight takes a
 * PetMonthWeightBean and fills the state icon, the year title and both charts from it. Each poll
 * calls queryRealTimeWeight, which posts the mac through Retrofit and writes the reply into
 * mTxtTotalTime. Leaving the screen cancels the polling, and onDestroy also nulls mTxtTotalTime so
 * that late replies are dropped.
 */
package com.valnotix.pet.device;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.device.bean.PetDayWeightBean;
import com.valnotix.pet.device.bean.PetMonthWeightBean;
import com.valnotix.pet.device.bean.PetRoomBean;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.util.DelayUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.valnotix.pet.widget.marker.DetailsMarkerView;
import com.coorchice.library.SuperTextView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.api.ApiService;
import app.pet.contract.WeightContract;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import app.di.ActivityModule;
import app.di.DaggerPetComponent;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;
import app.presenter.PetWeightPresenter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/*体重查询页面*/
public class WeightRecordActivity extends BaseActivity<PetWeightPresenter> implements WeightContract.Presenter {

    /**
     * Polls live weight every 3 seconds and draws the yearly trend chart and a per-month chart.
     * Polling runs until DelayUtils.cancel() is called from the toolbar back button, the back
     * key or onDestroy.
     */
    private static final String TAG = "WeightRecordActivity";

    /**
     * Views filled by WeightRecordActivity_ViewBinding from the layout ids shown. Each one is
     * required, and unbind sets all of them back to null.
     */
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
    @BindView(R.id.txt_total_time)
    TextView mTxtTotalTime;
    @BindView(R.id.img_pet_state)
    ImageView mImgPetState;
    @BindView(R.id.rl)
    AutoRelativeLayout mRl;
    @BindView(R.id.txt_current_date)
    TextView mTxtCurrentDate;
    @BindView(R.id.linechart)
    LineChart mLineChart;
    @BindView(R.id.top_view)
    AutoLinearLayout mTopView;
    @BindView(R.id.txt_year_weight)
    TextView mTxtYearWeight;
    @BindView(R.id.bottom_view)
    AutoLinearLayout mBottomView;
    @BindView(R.id.muti_line_chart)
    LineChart mMutiLineChart;
    @BindView(R.id.supertxt_1)
    SuperTextView mSupertxt1;
    @BindView(R.id.supertxt_2)
    SuperTextView mSupertxt2;
    @BindView(R.id.supertxt_3)
    SuperTextView mSupertxt3;

    /**
     * Data sets for mLineChart and mMutiLineChart. Nothing in this class ever clears them, so each
     * updateYearChart call appends two sets and each updateMonthChart call appends one set per
     * month to whatever earlier calls left.
     */
    ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
    ArrayList<ILineDataSet> multiLineDataSets = new ArrayList<>();

    /**
     * Line colours for the month chart, picked by month index modulo 3.
     */
    int[] mColors = new int[]{Color.parseColor("#75d8ff"), Color.parseColor("#1fbfb4"), Color.parseColor("#ff7aaa")};

    /**
     * Device id read from the intent extra "mac". It is sent in every weight request and passed on
     * to the history screen.
     */
    private String mac;
    private LoginBackBean loginBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_weight_record;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        DaggerPetComponent.builder().setComponent(activityModule).build().inject(this);
    }

    @Override
    public void bindView(View contentView, Bundle savedInstanceState) {

        loginBean=JsonUtils.parseJson(new SpUtils().getString2("login"),LoginBackBean.class);

        mToolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        mToolbarBack.setVisibility(View.VISIBLE);
        mTopLeftImg.setImageResource(R.drawable.back_white);
        mToolbarTxt.setVisibility(View.VISIBLE);
        mToolbarTxt.setText("");
        setDrawable2(mToolbarTxt,2,R.drawable.record_query);

        //查询
        mToolbarTxt.setOnClickListener(v-> {
            Intent quit4Intent = new Intent(WeightRecordActivity.this, QuerySleepHsitoryActivity.class);
            quit4Intent.putExtra("mac",mac);
            quit4Intent.putExtra("query_category",3);//定义3为体重查询
            ActivityUtils.startActivity(quit4Intent);
        });
        mToolbarBack.setOnClickListener(v->{
            // Stops the repeating poll before closing, so queryRealTimeWeight is not scheduled
            // again for this screen.
            DelayUtils.cancel();
            finish();
        });
        mToolbarTitle.setText(getString(R.string.weight_record));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.white));

        // Assigned before DelayUtils.interval below, so every poll, including the first one, sends
        // this mac.
        this.mac = getIntent().getStringExtra("mac");

        // initMultiStateView styles the year chart mLineChart and bindPresenter styles the month
        // chart mMutiLineChart. Both only set appearance; the charts show their no-data text until
        // they receive data.
        initMultiStateView();
        bindPresenter();
        // 每3秒查询一次实时体重
        DelayUtils.interval(0L,3L, aLong->{
            queryRealTimeWeight();
        });
    }

    @Override
    public void initLazyView() {
        // Loads the month and year records for the same mac through the presenter. The charts
        // receive data only in showWeight.
        PetRoomBean roomBean = new PetRoomBean();
        roomBean.setMac(mac);
        presenter.requestWeight(roomBean);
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
     * Styles the month chart: no description, a grey border, and touch left on so values can be
     * highlighted, but drag, zoom and double-tap zoom are off. Axis labels and lines are hidden,
     * so only the coloured month lines and the left-axis grid show, with Y starting at 0.
     */
    private void bindPresenter(){


        Description description = new Description();// 不显示右下角描述图
        description.setText("");
        mMutiLineChart.setDescription(description);
        mMutiLineChart.setNoDataText("没有数据喔~~");// 如果没有数据的时候，会显示这个，类似listview的emtpyview
        mMutiLineChart.setDrawBorders(true);
        mMutiLineChart.setBorderColor(Color.parseColor("#999999"));
        mMutiLineChart.setBorderWidth(1);
        mMutiLineChart.setTouchEnabled(true);// 设置是否可以触摸
        mMutiLineChart.setDragEnabled(false);// 是否可以拖拽
        mMutiLineChart.setScaleEnabled(false);// 是否可以缩放
        mMutiLineChart.setDoubleTapToZoomEnabled(false);
        mMutiLineChart.animateXY(1000,1000);

        // 获取图例
        Legend legend = mMutiLineChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setForm(Legend.LegendForm.NONE); // 隐藏图例
        legend.setDrawInside(true);


        // 获取X轴
        XAxis xAxis = mMutiLineChart.getXAxis();
        xAxis.setDrawGridLines(false);// 设置X轴网格线
        xAxis.setDrawLabels(false);// 设置X轴文字是否显示
        xAxis.setDrawAxisLine(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(12, true);// 设置X轴控件文字达到的个数

        // 获取左侧Y轴
        YAxis yAxisLeft = mMutiLineChart.getAxisLeft();
        yAxisLeft.setDrawGridLines(true);// 设置左侧Y轴网格线
        yAxisLeft.setAxisMinimum(0);
        yAxisLeft.setDrawLabels(false);// 设置Y轴文字是否显示
        yAxisLeft.setDrawAxisLine(false);// 设置Y轴零坐标线是否显示
        // 获取右侧Y轴
        YAxis yAxisRight = mMutiLineChart.getAxisRight();
        yAxisRight.setDrawGridLines(false);// 设置右侧侧Y轴网格线
    }

    /**
     * Styles the year chart like the month chart, but shows the X labels, the X axis line, the
     * vertical gridlines and the left Y labels. The 12 forced X labels match the 12 month slots
     * that updateYearChart builds.
     */
    private void initMultiStateView() {

        Description description = new Description();// 不显示右下角描述图
        description.setText("");
        mLineChart.setDescription(description);
        mLineChart.setNoDataText("没有数据喔~~");// 如果没有数据的时候，会显示这个，类似listview的emtpyview
        mLineChart.setDrawBorders(true);
        mLineChart.setBorderColor(Color.parseColor("#999999"));
        mLineChart.setBorderWidth(1);
        mLineChart.setTouchEnabled(true);// 设置是否可以触摸
        mLineChart.setDragEnabled(false);// 是否可以拖拽
        mLineChart.setScaleEnabled(false);// 是否可以缩放
        mLineChart.setDoubleTapToZoomEnabled(false);
        mLineChart.animateXY(1000,1000);

        // 获取图例
        Legend legend = mLineChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setForm(Legend.LegendForm.NONE); // 隐藏图例
        legend.setDrawInside(true);


        // 获取X轴
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setDrawGridLines(true);// 设置X轴网格线
        xAxis.setDrawLabels(true);// 设置X轴文字是否显示
        xAxis.setDrawAxisLine(true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(12, true);// 设置X轴控件文字达到的个数

        // 获取左侧Y轴
        YAxis yAxisLeft = mLineChart.getAxisLeft();
        yAxisLeft.setDrawGridLines(true);// 设置左侧Y轴网格线
        yAxisLeft.setAxisMinimum(0);
        // 获取右侧Y轴
        YAxis yAxisRight = mLineChart.getAxisRight();
        yAxisRight.setDrawGridLines(false);// 设置右侧侧Y轴网格线
    }


    /**
     * Draws the year chart as two sets over x = 1 to 12: a hidden baseline and the visible weight
     * line. A null list leaves the chart as it was. An empty list still adds both sets, with no
     * points in the visible one.
     */
    private void updateYearChart(List<PetMonthWeightBean.DataBean.YearRecordsBean> yearRecordsBeans){
        if(yearRecordsBeans!=null) {
            float defaultNum=0;
            for (int k = 0; k < 2; k++) {
                ArrayList<Entry> yVals = new ArrayList<Entry>();// Y轴对应的数字
                for (int i = 0; i < 12; i++) {
                    // Pass k = 1 adds a point only for indexes present in the list. For example, 5
                    // records give visible points at x = 1 to 5, and any records after the twelfth
                    // are ignored. Pass k = 0 takes the else branch for every i.
                    if(k==1&&i<=yearRecordsBeans.size()-1) {
                        float one = yearRecordsBeans.get(i).getOne();
                        float two = yearRecordsBeans.get(i).getTwo();
                        float three = yearRecordsBeans.get(i).getThree();
                        // defaultNum becomes the first non-zero getOne() value, but only during
                        // pass k = 1. The baseline was already built in pass k = 0 while
                        // defaultNum was still 0, so all twelve baseline points are (i + 1, 0).
                        if(defaultNum==0){
                            defaultNum=one;
                        }
                        yVals.add(new Entry(i + 1, one));
                    }else{
                        if(k!=1){
                            yVals.add(new Entry(i + 1,defaultNum));
                        }
                    }
                }
                // y轴的数据集合,第一个是数值集合,第二个LineChart的名字 ,标签
                LineDataSet myLineDataSet = new LineDataSet(yVals, "");
                if(k==1) {
                    myLineDataSet.setColor(Color.parseColor("#75d8ff"));
                    myLineDataSet.setCircleColor(Color.parseColor("#75d8ff"));
                    myLineDataSet.setLineWidth(1f);
                    myLineDataSet.setCircleRadius(3f);
                    myLineDataSet.setDrawCircleHole(true);
                }else{
                    // Colour 0 is fully transparent and the widths are 0, so the baseline is never
                    // seen. It only stretches the x range over the full year, even when fewer than
                    // 12 records arrive.
                    myLineDataSet.setColor(0);
                    myLineDataSet.setCircleColor(0);
                    myLineDataSet.setLineWidth(0f);
                    myLineDataSet.setCircleRadius(0f);
                    myLineDataSet.setDrawCircleHole(false);
                }
                myLineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);// 圆滑
                myLineDataSet.setDrawValues(false);
                myLineDataSet.setHighLightColor(Color.BLUE);
                myLineDataSet.setDrawHorizontalHighlightIndicator(false);
                // Appends to the field, so after a second call the chart holds four sets.
                lineDataSets.add(myLineDataSet);
            }
            // 数据集合
            LineData myLineData = new LineData(lineDataSets);
            mLineChart.setData(myLineData);
            mLineChart.invalidate();

            // A new marker is created and set on each call, replacing the previous one.
            DetailsMarkerView mv = new DetailsMarkerView(WeightRecordActivity.this);
            mv.setChartView(mLineChart); // For bounds control
            mLineChart.setMarker(mv); // Set the marker to the chart

        }
    }


    /**
     * Draws one coloured line per month record on the month chart and labels up to three of them.
     * The list and each day list must be non-null, because size() is called on both without a
     * check.
     */
    private void updateMonthChart(List<PetMonthWeightBean.DataBean.MonthRecordsBean> monthRecordsBeans){

        // All three labels are hidden first, so a reply with fewer months does not keep labels
        // from an earlier reply.
        mSupertxt1.setVisibility(View.GONE);
        mSupertxt2.setVisibility(View.GONE);
        mSupertxt3.setVisibility(View.GONE);
        for(int k=0;k<monthRecordsBeans.size();k++) {
            ArrayList<Entry> yVals = new ArrayList<Entry>();// 保存Y轴的初始值
            PetMonthWeightBean.DataBean.MonthRecordsBean monthRecordsBean=monthRecordsBeans.get(k);
            List<PetMonthWeightBean.DataBean.MonthRecordsBean.DayWeightListBean> dayWeightListBeans=monthRecordsBean.getDayWeightList();
            // Only the first three months get a label; a fourth month is still drawn, but without
            // a label.
            if(k==0){
                mSupertxt1.setText(monthRecordsBean.getMonth());
                mSupertxt1.setVisibility(View.VISIBLE);
            }
            if(k==1){
                mSupertxt2.setText(monthRecordsBean.getMonth());
                mSupertxt2.setVisibility(View.VISIBLE);
            }
            if(k==2){
                mSupertxt3.setText(monthRecordsBean.getMonth());
                mSupertxt3.setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < dayWeightListBeans.size(); i++) {
                // Day points start at x = 0, unlike the year chart's x = 1, so a month with 30
                // weights spans x = 0 to 29.
                yVals.add(new Entry(i, dayWeightListBeans.get(i).getDayWeight()));
            }
            // y轴的数据集合,第一个是数值集合,第二个LineChart的名字 ,标签
            LineDataSet myLineDataSet = new LineDataSet(yVals, "");
            myLineDataSet.setLineWidth(2.5f);
            myLineDataSet.setCircleRadius(4f);
            myLineDataSet.setDrawCircleHole(false);
            myLineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);// 圆滑
            myLineDataSet.setDrawValues(false);
            myLineDataSet.setHighLightColor(Color.BLUE);
            myLineDataSet.setDrawHorizontalHighlightIndicator(false);

            // Colours cycle by index: months 0, 1 and 2 use the three colours, month 3 reuses the
            // first, and month 4 uses the second (4 % 3 = 1).
            int color = mColors[k % mColors.length];
            myLineDataSet.setColor(color);
            myLineDataSet.setCircleColor(color);
            multiLineDataSets.add(myLineDataSet);
        }

        LineData lineData = new LineData(multiLineDataSets);
        mMutiLineChart.setData(lineData);
        mMutiLineChart.invalidate();
    }

    @Override
    public void showWeight(PetMonthWeightBean bean){
        // A null bean is ignored. Code "200" with data updates the state icon, the year title and
        // then both charts; code "200" with null data does nothing. Any other code shows the
        // server message as a short toast.
        if(bean!=null){
            if(bean.getCode().equals("200")){
                if(bean.getData()!=null) {
                    List<PetMonthWeightBean.DataBean.MonthRecordsBean> monthRecordsBeans = bean.getData().getMonthRecords();
                    List<PetMonthWeightBean.DataBean.YearRecordsBean> yearRecordsBeans = bean.getData().getYearRecords();
                    updatePetState(bean.getData().getWeight(),bean.getData().getPetStatus());
                    updateYearChart(yearRecordsBeans);
                    updateMonthChart(monthRecordsBeans);
                }

            }else{
                ToastUtils.showShort(bean.getMessage());
            }
        }
    }

    /**
     * 更新当前日期及设备状态信息
     * @param date
     * @param isSleep
     */
    @SuppressLint({"SimpleDateFormat", "SetTextI18n"})
    private void updatePetState(float date, int isSleep){
        // Status 1 shows the sleeping image; any other value shows the playing image.
        mImgPetState.setImageResource(isSleep==1?R.drawable.pet_sleep:R.drawable.pet_play);
        // The title uses the four-digit current year from the device clock, not a year taken from
        // the reply.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        Date currentDate1=new Date();
        String currentDate = formatter.format(currentDate1);
        mTxtYearWeight.setText(currentDate+"年统计趋势(Kg)");
    }


    /**
     * 查询实时体重数据
     */
    private synchronized void queryRealTimeWeight() {
        // The synchronized lock covers only building and enqueuing the call. enqueue returns at
        // once, and the reply is handled later in the callback, outside the lock.
        PetRoomBean bean = new PetRoomBean();
        bean.setMac(mac);
        Gson gson = new Gson();
        // Gson serializes the PetRoomBean, which carries only the mac, into the JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(bean));
        Call<ResponseBody> call1 = HttpClient.getService(ApiService.class).getWeight(body);
        call1.enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // string() reads the whole body. If it throws an IOException, the error is
                    // only printed and this tick leaves the display unchanged.
                    String responseStr = response.body().string();
                    LogUtils.error("查询实时体重数据--" + responseStr);
                    PetDayWeightBean weightBean = JsonUtils.parseJson(responseStr, PetDayWeightBean.class);
                    // Both a non-null data object and code "200" are needed. Otherwise the
                    // previous reading stays on screen until a later tick succeeds.
                    if (weightBean.getData() != null) {
                        if (weightBean.getCode().equals("200")) {

                            // onDestroy sets this field to null, so a reply that arrives after the
                            // screen is gone is dropped here instead of writing to a released
                            // view.
                            if(mTxtTotalTime!=null){
                                // The weight is shown followed by "Kg"; for example, 5.2 is shown
                                // as 5.2Kg.
                                mTxtTotalTime.setText((weightBean.getData() != null ? weightBean.getData().getWeight() : "0") + "Kg");
                            }

                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Failures and errors are left to BaseRetrofitCallback's handling; nothing here
                // changes the weight on screen.
                super.handleFailure(call, response);
            }

            @Override
            public void handleError(Call<ResponseBody> call, Throwable t) {
                super.handleError(call, t);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key stops polling and then still falls through to the default handling, so the
        // screen closes as usual. Other keys go straight to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                DelayUtils.cancel();
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        com.blankj.utilcode.util.LogUtils.e(TAG,"-onDestroy");
        // Polling is cancelled and mTxtTotalTime is cleared before super.onDestroy. Any reply
        // still in flight then finds the view null and skips its update in handleSuccess.
        DelayUtils.cancel();
        this.mTxtTotalTime=null;
        super.onDestroy();

    }
}
