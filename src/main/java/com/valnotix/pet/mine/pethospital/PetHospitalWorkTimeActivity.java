/*
 * Lets a user pick a doctor's time slots from a seven-day strip and submit them to the server.
 * After the views are bound, setupRecyclerView builds a three-column slot grid whose item callback
 * adds or removes slot timestamps in selectedTimes. bindPresenter then posts the user, doctor and
 * shop ids as JSON and caches the reply in workTimeBean. showWorkTime renders one day from that
 * cache: it fills the day tabs, highlights the chosen one and hands that day's slots to the
 * adapter. Tab clicks re-render from the cache without a new request, and the confirm button joins
 * the selected timestamps into one string and posts them.
 */
package com.valnotix.pet.mine.pethospital;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.health.HealListParam;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.mine.hospital.HospitalDoctorBean;
import com.valnotix.pet.mine.petshop.WorkTimeBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.SpaceItemDecoration;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.api.ApiService;
import app.di.ActivityModule;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Screen with a row of seven day tabs above a grid of time slots; the cached reply, the chosen
 * slot timestamps and the ids read from the intent and the stored login are all kept as fields and
 * shared by the request, rendering and click code.
 */
public class PetHospitalWorkTimeActivity extends BaseActivity {
    /**
     * The seven tab containers layout1 to layout7 are the click targets in onClick and map in
     * order to day indexes 0 to 6 of the cached reply.
     */
    @BindView(R.id.layout1)
    AutoLinearLayout layout1;
    @BindView(R.id.layout2)
    AutoLinearLayout layout2;
    @BindView(R.id.layout3)
    AutoLinearLayout layout3;
    @BindView(R.id.layout4)
    AutoLinearLayout layout4;
    @BindView(R.id.layout5)
    AutoLinearLayout layout5;
    @BindView(R.id.layout6)
    AutoLinearLayout layout6;
    @BindView(R.id.layout7)
    AutoLinearLayout layout7;
    /**
     * Confirm button; onClick submits only when at least one slot is in selectedTimes.
     */
    @BindView(R.id.txt_ok)
    TextView txtOk;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_txt_more)
    TextView toolbarTxtMore;
    @BindView(R.id.toolbar_txt_right)
    TextView toolbarTxtRight;
    @BindView(R.id.toolbar_txt)
    TextView toolbarTxt;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.top_left_img)
    ImageView topLeftImg;
    @BindView(R.id.img_right)
    ImageView imgRight;
    /**
     * Each txtMonthN and txtWeekN pair shows the day and weekday of reply entry N-1, so pair 1 is
     * index 0 and pair 7 is index 6.
     */
    @BindView(R.id.txt_month1)
    TextView txtMonth1;
    @BindView(R.id.txt_week1)
    TextView txtWeek1;
    @BindView(R.id.txt_month2)
    TextView txtMonth2;
    @BindView(R.id.txt_week2)
    TextView txtWeek2;
    @BindView(R.id.txt_month3)
    TextView txtMonth3;
    @BindView(R.id.txt_week3)
    TextView txtWeek3;
    @BindView(R.id.txt_month4)
    TextView txtMonth4;
    @BindView(R.id.txt_week4)
    TextView txtWeek4;
    @BindView(R.id.txt_month5)
    TextView txtMonth5;
    @BindView(R.id.txt_week5)
    TextView txtWeek5;
    @BindView(R.id.txt_month6)
    TextView txtMonth6;
    @BindView(R.id.txt_week6)
    TextView txtWeek6;
    @BindView(R.id.txt_month7)
    TextView txtMonth7;
    @BindView(R.id.txt_week7)
    TextView txtWeek7;
    /**
     * Grid of the chosen day's slots, driven by the adapter that setupRecyclerView creates.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in setupRecyclerView; showWorkTime calls setNewData on it, so it must exist before
     * the first reply is rendered.
     */
    private DoctorTimeListAdapter adapter;
    /**
     * Parsed from the stored "login" JSON in bindView; both requests read the user identifier from
     * its data.
     */
    private LoginBackBean loginBean;
    /**
     * Doctor passed in the intent under "data"; its doctor id goes into both requests, and the
     * submit step sends nothing when it is null.
     */
    private HospitalDoctorBean doctorBean;
    private String shopId;
    /**
     * Last parsed reply; stays null until the first request succeeds, and the tab clicks re-render
     * from it without fetching again.
     */
    private WorkTimeBean workTimeBean;
    private String selectedDate;
    private String timeListUrl = "https://api.example/pet/api/timeList";//接口
    /**
     * JSON text in the same shape that showWorkTime reads: seven day entries with day, week and
     * shopId, each holding fourteen one-hour slots from 08:30 to 22:30 with a localDateTime, a
     * time range and a status.
     */
    private String sampleTimeListJson = "{\"code\":\"200\",\"data\":[" +
            "{\"timeList\":[" +
            "{\"localDateTime\":\"2019-11-20 08:30:00\",\"time\":\"08:30-09:30\",\"status\":1}," +
            "{\"localDateTime\":\"2019-11-20 09:30:00\",\"time\":\"09:30-10:30\",\"status\":1}," +
            "{\"localDateTime\":\"2019-11-20 10:30:00\",\"time\":\"10:30-11:30\",\"status\":1}," +
            "{\"localDateTime\":\"2019-11-20 11:30:00\",\"time\":\"11:30-12:30\",\"status\":1}," +
            "{\"localDateTime\":\"2019-11-20 12:30:00\",\"time\":\"12:30-13:30\",\"status\":1}," +
            "{\"localDateTime\":\"2019-11-20 13:30:00\",\"time\":\"13:30-14:30\",\"status\":1}," +
            "{\"localDateTime\":\"2019-11-20 14:30:00\",\"time\":\"14:30-15:30\",\"status\":1}," +
            "{\"localDateTime\":\"2019-11-20 15:30:00\",\"time\":\"15:30-16:30\",\"status\":1}," +
            "{\"localDateTime\":\"2019-11-20 16:30:00\",\"time\":\"16:30-17:30\",\"status\":1}," +
            "{\"localDateTime\":\"2019-11-20 17:30:00\",\"time\":\"17:30-18:30\",\"status\":1}," +
            "{\"localDateTime\":\"2019-11-20 18:30:00\",\"time\":\"18:30-19:30\",\"status\":1}," +
            "{\"localDateTime\":\"2019-11-20 19:30:00\",\"time\":\"19:30-20:30\",\"status\":1}," +
            "{\"localDateTime\":\"2019-11-20 20:30:00\",\"time\":\"20:30-21:30\",\"status\":1}," +
            "{\"localDateTime\":\"2019-11-20 21:30:00\",\"time\":\"21:30-22:30\",\"status\":1}" +
            "],\"week\":\"周三\",\"shopId\":20,\"day\":\"11-20\"}," +
            "{\"timeList\":[" +
            "{\"localDateTime\":\"2019-11-21 08:30:00\",\"time\":\"08:30-09:30\",\"status\":3}," +
            "{\"localDateTime\":\"2019-11-21 09:30:00\",\"time\":\"09:30-10:30\",\"status\":3}," +
            "{\"localDateTime\":\"2019-11-21 10:30:00\",\"time\":\"10:30-11:30\",\"status\":3}," +
            "{\"localDateTime\":\"2019-11-21 11:30:00\",\"time\":\"11:30-12:30\",\"status\":3}," +
            "{\"localDateTime\":\"2019-11-21 12:30:00\",\"time\":\"12:30-13:30\",\"status\":3}," +
            "{\"localDateTime\":\"2019-11-21 13:30:00\",\"time\":\"13:30-14:30\",\"status\":3}," +
            "{\"localDateTime\":\"2019-11-21 14:30:00\",\"time\":\"14:30-15:30\",\"status\":3}," +
            "{\"localDateTime\":\"2019-11-21 15:30:00\",\"time\":\"15:30-16:30\",\"status\":3}," +
            "{\"localDateTime\":\"2019-11-21 16:30:00\",\"time\":\"16:30-17:30\",\"status\":3}," +
            "{\"localDateTime\":\"2019-11-21 17:30:00\",\"time\":\"17:30-18:30\",\"status\":3}," +
            "{\"localDateTime\":\"2019-11-21 18:30:00\",\"time\":\"18:30-19:30\",\"status\":3}," +
            "{\"localDateTime\":\"2019-11-21 19:30:00\",\"time\":\"19:30-20:30\",\"status\":3}," +
            "{\"localDateTime\":\"2019-11-21 20:30:00\",\"time\":\"20:30-21:30\",\"status\":3}," +
            "{\"localDateTime\":\"2019-11-21 21:30:00\",\"time\":\"21:30-22:30\",\"status\":3}" +
            "],\"week\":\"周四\",\"shopId\":20,\"day\":\"11-21\"}," +
            "{\"timeList\":[" +
            "{\"localDateTime\":\"2019-11-22 08:30:00\",\"time\":\"08:30-09:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-22 09:30:00\",\"time\":\"09:30-10:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-22 10:30:00\",\"time\":\"10:30-11:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-22 11:30:00\",\"time\":\"11:30-12:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-22 12:30:00\",\"time\":\"12:30-13:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-22 13:30:00\",\"time\":\"13:30-14:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-22 14:30:00\",\"time\":\"14:30-15:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-22 15:30:00\",\"time\":\"15:30-16:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-22 16:30:00\",\"time\":\"16:30-17:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-22 17:30:00\",\"time\":\"17:30-18:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-22 18:30:00\",\"time\":\"18:30-19:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-22 19:30:00\",\"time\":\"19:30-20:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-22 20:30:00\",\"time\":\"20:30-21:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-22 21:30:00\",\"time\":\"21:30-22:30\",\"status\":0}" +
            "],\"week\":\"周五\",\"shopId\":20,\"day\":\"11-22\"}," +
            "{\"timeList\":[" +
            "{\"localDateTime\":\"2019-11-23 08:30:00\",\"time\":\"08:30-09:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-23 09:30:00\",\"time\":\"09:30-10:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-23 10:30:00\",\"time\":\"10:30-11:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-23 11:30:00\",\"time\":\"11:30-12:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-23 12:30:00\",\"time\":\"12:30-13:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-23 13:30:00\",\"time\":\"13:30-14:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-23 14:30:00\",\"time\":\"14:30-15:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-23 15:30:00\",\"time\":\"15:30-16:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-23 16:30:00\",\"time\":\"16:30-17:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-23 17:30:00\",\"time\":\"17:30-18:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-23 18:30:00\",\"time\":\"18:30-19:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-23 19:30:00\",\"time\":\"19:30-20:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-23 20:30:00\",\"time\":\"20:30-21:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-23 21:30:00\",\"time\":\"21:30-22:30\",\"status\":0}" +
            "],\"week\":\"周六\",\"shopId\":20,\"day\":\"11-23\"}," +
            "{\"timeList\":[" +
            "{\"localDateTime\":\"2019-11-24 08:30:00\",\"time\":\"08:30-09:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-24 09:30:00\",\"time\":\"09:30-10:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-24 10:30:00\",\"time\":\"10:30-11:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-24 11:30:00\",\"time\":\"11:30-12:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-24 12:30:00\",\"time\":\"12:30-13:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-24 13:30:00\",\"time\":\"13:30-14:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-24 14:30:00\",\"time\":\"14:30-15:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-24 15:30:00\",\"time\":\"15:30-16:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-24 16:30:00\",\"time\":\"16:30-17:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-24 17:30:00\",\"time\":\"17:30-18:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-24 18:30:00\",\"time\":\"18:30-19:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-24 19:30:00\",\"time\":\"19:30-20:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-24 20:30:00\",\"time\":\"20:30-21:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-24 21:30:00\",\"time\":\"21:30-22:30\",\"status\":0}" +
            "],\"week\":\"周日\",\"shopId\":20,\"day\":\"11-24\"}," +
            "{\"timeList\":[" +
            "{\"localDateTime\":\"2019-11-25 08:30:00\",\"time\":\"08:30-09:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-25 09:30:00\",\"time\":\"09:30-10:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-25 10:30:00\",\"time\":\"10:30-11:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-25 11:30:00\",\"time\":\"11:30-12:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-25 12:30:00\",\"time\":\"12:30-13:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-25 13:30:00\",\"time\":\"13:30-14:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-25 14:30:00\",\"time\":\"14:30-15:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-25 15:30:00\",\"time\":\"15:30-16:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-25 16:30:00\",\"time\":\"16:30-17:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-25 17:30:00\",\"time\":\"17:30-18:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-25 18:30:00\",\"time\":\"18:30-19:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-25 19:30:00\",\"time\":\"19:30-20:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-25 20:30:00\",\"time\":\"20:30-21:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-25 21:30:00\",\"time\":\"21:30-22:30\",\"status\":0}" +
            "],\"week\":\"周一\",\"shopId\":20,\"day\":\"11-25\"}," +
            "{\"timeList\":[" +
            "{\"localDateTime\":\"2019-11-26 08:30:00\",\"time\":\"08:30-09:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-26 09:30:00\",\"time\":\"09:30-10:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-26 10:30:00\",\"time\":\"10:30-11:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-26 11:30:00\",\"time\":\"11:30-12:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-26 12:30:00\",\"time\":\"12:30-13:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-26 13:30:00\",\"time\":\"13:30-14:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-26 14:30:00\",\"time\":\"14:30-15:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-26 15:30:00\",\"time\":\"15:30-16:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-26 16:30:00\",\"time\":\"16:30-17:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-26 17:30:00\",\"time\":\"17:30-18:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-26 18:30:00\",\"time\":\"18:30-19:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-26 19:30:00\",\"time\":\"19:30-20:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-26 20:30:00\",\"time\":\"20:30-21:30\",\"status\":0}," +
            "{\"localDateTime\":\"2019-11-26 21:30:00\",\"time\":\"21:30-22:30\",\"status\":0}" +
            "],\"week\":\"周二\",\"shopId\":20,\"day\":\"11-26\"}" +
            "],\"message\":\"成功\"}";
    /**
     * Holds the localDateTime strings of the chosen slots, at most once each, in the order they
     * were picked; it is not cleared when the user switches day, so picks from several days are
     * submitted together.
     */
    private List<String> selectedTimes = new ArrayList<>();//选中的时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field and the @OnClick handler to this activity's views; any view
        // access before this call would find null fields.
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_shop_time;
    }

    @Override
    public void setPresenter(ActivityModule presenter) {
    }

    /**
     * Styles the toolbar and reads the login, doctor and shop id that bindPresenter and
     * initMultiStateView later rely on, so this must run before those requests are built.
     */
    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        statusBarHelper.init();
        setStatusBarColor2(R.color.white);
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        // The back area simply closes the screen without submitting anything.
        toolbarBack.setOnClickListener(v -> finish());
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setText("服务时间");
        toolbarTitle.setTextColor(Color.BLACK);
        SpUtils spUtils = new SpUtils();

        loginBean = JsonUtils.parseJson(spUtils.getString2("login"), LoginBackBean.class);
        doctorBean = (HospitalDoctorBean) getIntent().getSerializableExtra("data");
        shopId = getIntent().getStringExtra("shopId");
        // Starts a fresh selection each time the views are bound, replacing the list made at field
        // initialisation.
        selectedTimes = new ArrayList<>();

    }

    /**
     * Order matters here: the adapter has to exist before the request is started, because a
     * successful reply calls showWorkTime, which writes into it.
     */
    @Override
    public void initLazyView() {
        setupRecyclerView();
        bindPresenter();

    }

    /**
     * Fetches the slot schedule for this doctor and shop and, on success, caches it and shows the
     * first day.
     */
    private void bindPresenter() {
        HealListParam param = new HealListParam();
        // Concatenation with an empty string turns the identifier into text for the parameter
        // object.
        param.setUserId("" + loginBean.getData().getIdentifier());
        param.setDoctorId(doctorBean.getDoctorId());
        param.setShopId(shopId);
        Gson gson = new GsonBuilder().
                disableHtmlEscaping().
                create();
        String json = gson.toJson(param);
        //定义请求RequestBody，
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        Call<ResponseBody> call = HttpClient.getService(ApiService.class).listHospitalTimes(requestBody);
        // The callback runs on completion; failure and error cases only delegate to the base
        // callback, so the screen stays open with an empty grid.
        call.enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.handleFailure(call, response);

            }

            @Override
            public void handleError(Call<ResponseBody> call, Throwable t) {
                super.handleError(call, t);

            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The body can be read only once, so it is kept in a local string and reused
                    // for both parsing and the log line.
                    String json = response.body().string();
                    WorkTimeBean bean = JsonUtils.parseJson(json, WorkTimeBean.class);
                    // Cached before the code check, so tab clicks re-render from whatever was
                    // parsed even when the code is not "200".
                    workTimeBean = bean;
                    if (bean != null) {
                        // Only the code "200" counts as success; any other code closes the screen
                        // and shows the server's message as a toast. A reply that does not parse
                        // leaves the screen open and only logs the raw text.
                        if (bean.getCode().equals("200")) {
                            showWorkTime(workTimeBean, 0);

                        } else {
                            finish();
                            ToastUtils.showShort(bean.getMessage());
                        }
                    }

                    LogUtils.error("json--" + json);


                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
        });
    }


    /**
     * Renders the day at position from the cached reply. Example: a tab click on layout3 passes 2,
     * so all fourteen labels turn grey, the adapter gets the third day's slots, pair 3 turns
     * black, and the loop refills all seven labels from the first seven entries.
     */
    private void showWorkTime(WorkTimeBean workTimeBean, int position) {
        // When no reply has been cached yet, for example if a tab is tapped before the request
        // returns, the user is told there is no data and the screen closes.
        if (workTimeBean == null) {
            ToastUtils.showShort("没有相关数据");
            finish();

        } else {
            List<WorkTimeBean.DataBean> data = workTimeBean.getData();
            // position indexes straight into the day list, so it must be smaller than the number
            // of entries the server returned.
            WorkTimeBean.DataBean dataBean = data.get(position);
            // Every label is reset to the grey colour first, so exactly one tab is highlighted
            // after this call.
            txtMonth1.setTextColor(getResources().getColor(R.color.text99));
            txtWeek1.setTextColor(getResources().getColor(R.color.text99));
            txtMonth2.setTextColor(getResources().getColor(R.color.text99));
            txtWeek2.setTextColor(getResources().getColor(R.color.text99));
            txtMonth3.setTextColor(getResources().getColor(R.color.text99));
            txtWeek3.setTextColor(getResources().getColor(R.color.text99));
            txtMonth4.setTextColor(getResources().getColor(R.color.text99));
            txtWeek4.setTextColor(getResources().getColor(R.color.text99));
            txtMonth5.setTextColor(getResources().getColor(R.color.text99));
            txtWeek5.setTextColor(getResources().getColor(R.color.text99));
            txtMonth6.setTextColor(getResources().getColor(R.color.text99));
            txtWeek6.setTextColor(getResources().getColor(R.color.text99));
            txtMonth7.setTextColor(getResources().getColor(R.color.text99));
            txtWeek7.setTextColor(getResources().getColor(R.color.text99));
            // Replaces the grid contents with the selected day's slots; selectedTimes is left
            // untouched.
            adapter.setNewData(dataBean.getTimeList());//绑定数据
            int colorBlack = Color.BLACK;
            // Highlights the pair that matches position; the text set here is written again by the
            // loop below with the same values.
            if (position == 0) {
                txtMonth1.setTextColor(colorBlack);
                txtWeek1.setTextColor(colorBlack);
                txtMonth1.setText(dataBean.getDay());
                txtWeek1.setText(dataBean.getWeek());
            } else if (position == 1) {
                txtMonth2.setTextColor(colorBlack);
                txtWeek2.setTextColor(colorBlack);
                txtMonth2.setText(dataBean.getDay());
                txtWeek2.setText(dataBean.getWeek());
            } else if (position == 2) {
                txtMonth3.setTextColor(colorBlack);
                txtWeek3.setTextColor(colorBlack);
                txtMonth3.setText(dataBean.getDay());
                txtWeek3.setText(dataBean.getWeek());
            } else if (position == 3) {
                txtMonth4.setTextColor(colorBlack);
                txtWeek4.setTextColor(colorBlack);
                txtMonth4.setText(dataBean.getDay());
                txtWeek4.setText(dataBean.getWeek());
            } else if (position == 4) {
                txtMonth5.setTextColor(colorBlack);
                txtWeek5.setTextColor(colorBlack);
                txtMonth5.setText(dataBean.getDay());
                txtWeek5.setText(dataBean.getWeek());
            } else if (position == 5) {
                txtMonth6.setTextColor(colorBlack);
                txtWeek6.setTextColor(colorBlack);
                txtMonth6.setText(dataBean.getDay());
                txtWeek6.setText(dataBean.getWeek());
            } else if (position == 6) {
                txtMonth7.setTextColor(colorBlack);
                txtWeek7.setTextColor(colorBlack);
                txtMonth7.setText(dataBean.getDay());
                txtWeek7.setText(dataBean.getWeek());
            }

            // Labels the tabs from the reply: entries past index 6 are ignored, and when fewer
            // than seven days come back, the remaining tabs keep their previous text.
            for (int i = 0; i < data.size(); i++) {

                if (i == 0) {
                    txtMonth1.setText(data.get(i).getDay());
                    txtWeek1.setText(data.get(i).getWeek());
                } else if (i == 1) {
                    txtMonth2.setText(data.get(i).getDay());
                    txtWeek2.setText(data.get(i).getWeek());
                } else if (i == 2) {
                    txtMonth3.setText(data.get(i).getDay());
                    txtWeek3.setText(data.get(i).getWeek());
                } else if (i == 3) {
                    txtMonth4.setText(data.get(i).getDay());
                    txtWeek4.setText(data.get(i).getWeek());
                } else if (i == 4) {
                    txtMonth5.setText(data.get(i).getDay());
                    txtWeek5.setText(data.get(i).getWeek());
                } else if (i == 5) {
                    txtMonth6.setText(data.get(i).getDay());
                    txtWeek6.setText(data.get(i).getWeek());
                } else if (i == 6) {
                    txtMonth7.setText(data.get(i).getDay());
                    txtWeek7.setText(data.get(i).getWeek());
                }
            }
        }

    }

    /**
     * One handler for the seven tabs and the confirm button, told apart by view id.
     */
    @OnClick({R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5, R.id.layout6, R.id.layout7, R.id.txt_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout1:
                showWorkTime(workTimeBean, 0);
                break;
            case R.id.layout2:
                showWorkTime(workTimeBean, 1);
                break;
            case R.id.layout3:
                showWorkTime(workTimeBean, 2);
                break;
            case R.id.layout4:
                showWorkTime(workTimeBean, 3);
                break;
            case R.id.layout5:
                showWorkTime(workTimeBean, 4);
                break;
            case R.id.layout6:
                showWorkTime(workTimeBean, 5);
                break;
            case R.id.layout7:
                showWorkTime(workTimeBean, 6);
                break;
            case R.id.txt_ok:
                // Submission happens only with at least one chosen slot; otherwise a toast asks
                // the user to pick a time.
                if (selectedTimes != null && selectedTimes.size() != 0) {
                    initMultiStateView();
                } else {

                    ToastUtils.showShort("请选择要修改的时间");
                }
                break;
        }
    }

    /**
     * Submits the chosen slots for this doctor and shop. It is reached only from the confirm
     * button with a non-empty selection, and nothing is sent when doctorBean is null.
     */
    private void initMultiStateView() {

        if (doctorBean != null) {

            HealListParam param = new HealListParam();
            param.setUserId(loginBean.getData().getIdentifier());
            param.setShopId(shopId + "");
            param.setDoctorId(doctorBean.getDoctorId());
            // Joins the timestamps with semicolons and then drops the last one. Example: ["A",
            // "B"] builds "A;B;", and substring(0, length - 1) yields "A;B". The list is never
            // empty here, so the cut is at least one character.
            String s = "";
            for (String s1 : selectedTimes) {

                s += s1 + ";";
            }
            com.valnotix.pet.util.LogUtils.e("时间--" + s.substring(0, s.length() - 1));
            param.setTime(s.substring(0, s.length() - 1));
            Gson gson = new GsonBuilder().
                    disableHtmlEscaping().
                    create();
            String json = gson.toJson(param);
            //定义请求RequestBody，
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
            // Same JSON body style as the fetch, sent to the edit endpoint.
            Call<ResponseBody> call = HttpClient.getService(ApiService.class).editHospitalTime(requestBody);
            call.enqueue(new BaseRetrofitCallback<ResponseBody>() {
                @Override
                public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.handleFailure(call, response);

                }

                @Override
                public void handleError(Call<ResponseBody> call, Throwable t) {
                    super.handleError(call, t);

                }

                @Override
                public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String json = response.body().string();
                        BaseBean baseBean = JsonUtils.parseJson(json, BaseBean.class);
                        if (baseBean != null) {
                            // On code "200" the screen closes; the server message is shown as a
                            // toast whether or not the code is "200", while a body that does not
                            // parse shows nothing and is only logged.
                            if (baseBean.getCode().equals("200")) {
                                finish();


                            }
                            ToastUtils.showShort(baseBean.getMessage());
                        }

                        LogUtils.error("json--" + json);


                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                }
            });
        }
    }


    @Override
    public void showLoading() {

    }


    /**
     * Creates the adapter with a callback that keeps selectedTimes in step with slot taps, and
     * sets up the grid that shows the slots.
     */
    private void setupRecyclerView() {
        adapter = new DoctorTimeListAdapter(this, itemBean -> {
            //传递选择的时间
            int state = itemBean.getSelectState();
            if (state == 0) {
                // The contains checks keep each timestamp in the list at most once, even if the
                // adapter reports the same state twice.
                if (selectedTimes.contains(itemBean.getLocalDateTime())) {
                    selectedTimes.remove(itemBean.getLocalDateTime());
                }
            } else if (state == 1) {
                if (!selectedTimes.contains(itemBean.getLocalDateTime())) {
                    selectedTimes.add(itemBean.getLocalDateTime());
                }
            }
        });
        // Three columns, so a day of fourteen slots fills four full rows and a fifth row holding
        // two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        //设置item之间的间隔
        int spacingInPixels = (int) getResources().getDimension(R.dimen.tv16);
        recyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels, 1));
        recyclerView.setLayoutManager(gridLayoutManager);
        // With nested scrolling off, the grid does not take part in nested scrolling; it scrolls
        // with the layout that contains it.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

    }
}
