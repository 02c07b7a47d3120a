/*
 * Lets the user pick a month and a day of the current year on two wheels, then runs a query for
 * that date. bindPresenter fills the wheels from today's date and keeps the year, month and day
 * fields in step with the selection. The toolbar query button turns those fields into a
 * zero-padded yyyy-MM-dd string for queryByCategory. For the weight category the string goes to a
 * network request, and the reply is shown in a dialog. For any other category the string is handed
 * to QuerySleepResultActivity as the "date" extra, together with the device "mac".
 */
package com.valnotix.pet.device;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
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
import com.valnotix.pet.device.bean.PetRoomBean;
import com.valnotix.pet.util.DateUtil;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.timmy.tdialog.TDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import app.api.ApiService;
import app.di.ActivityModule;
import com.timmy.tdialog.listener.OnBindViewListener;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;
import retrofit2.Call;
import retrofit2.Response;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 查询休息日期
 */
public class QuerySleepHsitoryActivity extends BaseActivity {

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
    @BindView(R.id.wheelview)
    WheelView mWheelview;
    @BindView(R.id.wheelview_day)
    WheelView mWheelviewDay;
    @BindView(R.id.txt_date)
    TextView mTxtDate;
    /**
     * Adapter for the day wheel; it is replaced together with dayList whenever the month changes.
     */
    private ArrayWheelAdapter adapter;
    /**
     * Day numbers 1..n behind the day wheel. The day listener reads from it by wheel index, so it
     * must match the adapter currently set on the wheel.
     */
    private List<Integer> dayList;
    /**
     * Intent extra key whose int value picks the branch in queryByCategory. A missing extra gives
     * -1, which falls to the sleep-result branch.
     */
    public static final String QUERY_CATEGORY_KEY = "query_category";
    public static final int CATEGORY_DAY_WEIGHT = 3;
    private int queryCategory;
    private String mac;

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_sleep;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        bindPresenter();
    }

    @Override
    public void initLazyView() {
        mac = getIntent().getStringExtra("mac");
        queryCategory = getIntent().getIntExtra(QUERY_CATEGORY_KEY, -1);
    }


    /**
     * The selected date: year is set once from the calendar, month is 1-based (1..12) and day is
     * the day of the month. All three start at 0 until bindPresenter fills them from today.
     */
    private int year;
    private int month;
    private int day = 0;

    private void bindPresenter() {
        setStatusBarColor2(R.color.CF8F9F9);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.CF8F9F9));
        mToolbarBack.setVisibility(View.VISIBLE);
        mTopLeftImg.setImageResource(R.drawable.image_topbar_back);
        mToolbarTxt.setVisibility(View.VISIBLE);
        mToolbarTxt.setText("查询");
        setDrawable2(mToolbarTxt, -1, R.drawable.record_query);
        mToolbarTxt.setOnClickListener(v -> {
            // The product is zero when any of year, month or day is zero, so this single test
            // catches any unset part.
            if (year * month * day == 0) {
                ToastUtils.showShort("请选择要查询的日期");

            } else {
                // Months and days below 10 get a leading zero, so month 3 and day 7 become "03"
                // and "07" in the yyyy-MM-dd string.
                queryByCategory(queryCategory,
                        year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day));
            }

        });
        mToolbarTxt.setTextColor(Color.parseColor("#359DD9"));
        mToolbarTxt.getPaint().setFakeBoldText(true);//加粗
        mToolbarBack.setOnClickListener(v -> {
            finish();
        });
        mToolbarTitle.setText(getString(R.string.query_hsitory));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.c323333));
        mWheelview.setCyclic(false);
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            list.add(i + 1);
        }
        ArrayWheelAdapter monthAdapter = new ArrayWheelAdapter(list);
        mWheelview.setAdapter(monthAdapter);
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);//年
        int month = c.get(Calendar.MONTH);//月，因为Calendar里的月是从0开始的，所以要加1
        int day = c.get(Calendar.DAY_OF_MONTH);//日
        LogUtils.error("年--" + year + "月---" + (month + 1) + "日---" + day);
        // Stores the 1-based month. The local month stays 0-based because it also serves as the
        // month wheel index, since index i holds month i + 1.
        this.year = year;
        this.month = month + 1;
        this.day = day;
        mTxtDate.setText(formatMonth(new Date()));
        mWheelview.setCurrentItem(month);
        dayList = new ArrayList<>();
        // The first day list is sized for the current month; DateUtil.getDaysInMonth is given the
        // 1-based month.
        for (int i = 0; i < DateUtil.getDaysInMonth(year, month + 1); i++) {
            dayList.add(i + 1);
        }
        adapter = new ArrayWheelAdapter(dayList);
        mWheelviewDay.setAdapter(adapter);
        // The day wheel index is the day minus 1, so today's day is preselected.
        mWheelviewDay.setCurrentItem(day - 1);
        // On a month change the day wheel is rebuilt for that month's length and the header is
        // rewritten as year-MM. The year used is the one captured at setup, and day is re-read
        // from the day wheel's current index after the rebuild.
        mWheelview.setOnItemSelectedListener(index -> {
            int m = list.get(index);
            updateDayWheel(DateUtil.getDaysInMonth(year, m));
            mTxtDate.setText(year + "-" + (m < 10 ? "0" + m : m));
            this.month = m;
            this.day = mWheelviewDay.getCurrentItem() + 1;
        });
        // Reads the day from dayList rather than using index + 1, so it follows whichever list is
        // currently installed.
        mWheelviewDay.setOnItemSelectedListener(index -> {
            this.day = dayList.get(index);

        });
    }

    /**
     * Only CATEGORY_DAY_WEIGHT stays on this screen and calls the server. Every other value opens
     * the sleep result screen, which reads the "mac" and "date" extras set here.
     */
    private void queryByCategory(int queryCategory, String datestr) {

        LogUtils.error("查询日期为" + datestr);
        if (queryCategory == CATEGORY_DAY_WEIGHT) {
            requestDayWeight(datestr);
        } else {
            Intent intent22 = new Intent(QuerySleepHsitoryActivity.this, QuerySleepResultActivity.class);
            intent22.putExtra("mac", mac);
            intent22.putExtra("date", datestr);
            ActivityUtils.startActivity(intent22);

        }
    }

    /**
     * Builds a fresh list and a fresh adapter, which keeps dayList and the wheel's adapter holding
     * the same values for the day listener.
     */
    private void updateDayWheel(int daysInMonth) {

        dayList = new ArrayList<>();
        dayList.clear();
        for (int i = 0; i < daysInMonth; i++) {
            dayList.add(i + 1);
        }
        adapter = new ArrayWheelAdapter(dayList);
        mWheelviewDay.setAdapter(adapter);

    }

    @Override
    public void showLoading() {

    }

    //获取年月
    private String formatMonth(Date date) {
        // Formats with the yyyy-MM pattern in the default locale and time zone; it is used only
        // for the header's initial text.
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String str = sdf.format(date);
        return str;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Sends the date and mac as a JSON body that Gson builds from PetRoomBean, and handles the
     * reply asynchronously in the callback.
     */
    private void requestDayWeight(String date) {

        PetRoomBean petRoomBean = new PetRoomBean();
        petRoomBean.setDate(date);
        petRoomBean.setMac(mac);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(petRoomBean));
        HttpClient.getService(ApiService.class)
                .listWeightRecord(body)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        super.onFailure(call, t);
                    }

                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // The body is read once into a string, which is then both logged and
                            // parsed.
                            String str = response.body().string();
                            LogUtils.error("查询某天体重数据--" + str);
                            PetDayWeightBean dayWeightBean = JsonUtils.parseJson(str, PetDayWeightBean.class);
                            // The dialog appears only when the reply has data and code "200". The
                            // server's message is toasted in every parsed case, success or not.
                            if (dayWeightBean.getData() != null && dayWeightBean.getCode().equals("200")) {
                                showDayWeightDialog(dayWeightBean);
                            }
                            ToastUtils.showShort(dayWeightBean.getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Kept in a field so the click handlers set up inside the bind listener can dismiss the dialog
     * that create() returned.
     */
    TDialog dialog = null;

    private void showDayWeightDialog(PetDayWeightBean dayWeightBean) {
        // Builds a centered dialog 60% of the screen wide, with the background dimmed by half. It
        // closes on a back press or a tap outside.
        dialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.query_day_weight_layout)
                .setScreenWidthAspect(QuerySleepHsitoryActivity.this, 0.6f)
                .setGravity(Gravity.CENTER)
                .setTag("DialogTest")
                .setDimAmount(0.5f)
                .setCancelable(true)
                .setCancelableOutside(true)
                .setOnDismissListener((DialogInterface.OnDismissListener) dialogInterface -> {
                })
                .setOnBindViewListener((OnBindViewListener) viewHolder -> {
                    viewHolder.setText(R.id.txt_pet_weight, dayWeightBean.getData().getWeight() + "Kg");
                    viewHolder.setText(R.id.txt_query_date, dayWeightBean.getData().getDate());
                    View mTvLookMore = viewHolder.getView(R.id.t_root);
                    View mTvDetail = viewHolder.getView(R.id.txt_ok);
                    // Both the root view and the OK view close the dialog.
                    mTvLookMore.setOnClickListener(v -> {
                        if (dialog != null)
                            dialog.dismiss();
                    });
                    mTvDetail.setOnClickListener(v -> {
                        if (dialog != null)
                            dialog.dismiss();
                    });

                })
                .create();

        dialog.show();
    }
}
