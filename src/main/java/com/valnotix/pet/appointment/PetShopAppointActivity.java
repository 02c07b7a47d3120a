/*
 * Books a shop appointment. The screen takes the shop and its pay flag from the launching intent
 * and loads the shop's service projects for the logged-in user. The user picks a project, then a
 * pet type, then a time on a picker screen. Picking a type sets serviceId and price, and these
 * gate both the time picker and the final submit. On submit the fields are checked in order and
 * packed into a HealListParam: shops whose payStatus is "1" hand it to a payment screen, and all
 * others post it straight to the server.
 */
package com.valnotix.pet.appointment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.appointment.petservice.ServicePetShopList;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.health.HealListParam;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.util.StringUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zhy.autolayout.AutoRelativeLayout;

import app.api.ApiService;
import app.di.ActivityModule;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class PetShopAppointActivity extends BaseActivity {
    @BindView(R.id.top_left_img)
    ImageView topLeftImg;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView toolbarTxt;
    @BindView(R.id.toolbar_txt_right)
    TextView toolbarTxtRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolbar_txt_more)
    TextView toolbarTxtMore;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.recyclerview_service)
    RecyclerView recyclerviewService;
    @BindView(R.id.recyclerview_type)
    RecyclerView recyclerviewType;
    @BindView(R.id.txt_time)
    EditText txtTime;
    @BindView(R.id.txt_yhq)
    EditText txtYhq;
    @BindView(R.id.txt_sfz)
    EditText txtSfz;
    @BindView(R.id.txt_note)
    EditText txtNote;
    @BindView(R.id.txt_appoint)
    TextView txtAppoint;
    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.txt_discount)
    TextView txtDiscount;
    /**
     * Parsed from the stored "login" JSON in initLazyView; its identifier is sent as userId by
     * loadServices and bindPresenter, so both need it non-null.
     */
    private LoginBackBean loginInfo;

    private AppointPetProjectAdapter projectAdapter;
    private AppointPetTypeAdapter typeAdapter;
    /**
     * Shop passed in as the "data" extra; it is forwarded unchanged to the time picker.
     */
    private ServicePetShopList.DataBean shopData;
    /**
     * Set only by onActivityResult from the picker's "day" and "time" extras; both stay empty
     * until a time has been picked.
     */
    private String day = "";
    private String time = "";
    /**
     * Copied from shopData in bindView. A value of "1" shows prices and routes submit through
     * PayAppointActivity; any other value hides prices and posts directly.
     */
    private String payStatus;
    /**
     * Amount sent as money. It is the selected type's discount price when that is numeric and
     * above zero, else its numeric price; when neither parses it keeps the last value set (0.0 at
     * start).
     */
    private double price;
    /**
     * Empty means no pet type is selected; the time picker and submit both refuse to proceed while
     * it is empty.
     */
    private String serviceId = "";
    /**
     * From the "shopId" extra, or -1 when missing; sent as a string in both requests and passed on
     * to the time picker.
     */
    private int shopId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pet_shop_appoint;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText("预约");
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(v -> finish());
        toolbarTxtRight.setVisibility(View.VISIBLE);
        toolbarTxtRight.setTextColor(Color.BLACK);
        toolbarTxtRight.setText("预约说明");
        toolbarTxtRight.setOnClickListener(v -> ActivityUtils.startActivity(PetShopAppointActivity.this, PetShopAppointNotifyActivity.class));
        // The launching intent must carry a non-null "data" extra, because payStatus is read from
        // it right away.
        shopData = (ServicePetShopList.DataBean) getIntent().getSerializableExtra("data");
        shopId = getIntent().getIntExtra("shopId", -1);
        payStatus = shopData.getPayStatus();
    }

    @Override
    public void initLazyView() {
        // Order matters. loginInfo is needed by loadServices, and initMultiStateView must create
        // both adapters before the services response can arrive and call setNewData on them.
        loginInfo = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
        initMultiStateView();
        loadServices();
        // Prices stay hidden until a pet type is picked.
        txtDiscount.setVisibility(View.INVISIBLE);
        txtMoney.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLoading() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs PetShopAppointActivity_ViewBinding, which fills the @BindView fields and wires the
        // two click handlers below.
        ButterKnife.bind(this);
    }

    // Bound to the appoint button as well; the work is done in onClick(View)
    @OnClick(R.id.txt_appoint)
    public void onClick() {
    }

    /**
     * The time field needs a service chosen first because the picker is given serviceId; its
     * result comes back to onActivityResult under request code 289. The appoint button validates
     * and sends the booking.
     */
    @OnClick({R.id.txt_time, R.id.txt_appoint})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_time:
                if (TextUtils.isEmpty(serviceId)) {
                    ToastUtils.showShort("请选择服务项目和对应的宠物类型！");
                } else {
                    Intent intent = new Intent(PetShopAppointActivity.this, AppointPetShopTimeActivity.class);
                    intent.putExtra("data", shopData);
                    intent.putExtra("shopId", shopId);
                    intent.putExtra("serviceId", serviceId);
                    startActivityForResult(intent, 289);
                }

                break;
            case R.id.txt_appoint:
                bindPresenter();
                break;
        }
    }

    /**
     * Checks run in a fixed order, and only the first missing item is reported: service, then time
     * text, then the txtSfz field, whose text is sent as mobile.
     */
    private void bindPresenter() {
        if (TextUtils.isEmpty(serviceId)) {
            ToastUtils.showShort("请选择服务项目");
        } else if (TextUtils.isEmpty(txtTime.getText().toString())) {
            ToastUtils.showShort("请选择预约时间");
        } else if (TextUtils.isEmpty(txtSfz.getText().toString())) {
            ToastUtils.showShort("请填写手机号");
        } else {
            HealListParam param = new HealListParam();
            param.setShopId("" + shopId);
            param.setMoney(price);
            param.setUserId("" + loginInfo.getData().getIdentifier());
            param.setServiceId("" + serviceId);
            param.setReason(txtNote.getText().toString());
            param.setMobile(txtSfz.getText().toString());
            param.setUserId("" + loginInfo.getData().getIdentifier());

            // The request time is built as current year + "-" + day + " " + time, so day must be
            // "MM-dd" and time "HH:mm". The picked day never carries a year; the current one is
            // used, or the next one when the picked month is earlier than the current month.
            SimpleDateFormat format1 = new SimpleDateFormat(("yyyy-MM-dd HH:mm"));
            String time1 = new SimpleDateFormat("yyyy").format(System.currentTimeMillis()) + "-" + day + " " + time;

            try {
                Date time2;
                // If day or time does not fit the pattern, parse throws, the exception is only
                // printed, and param goes on without a time.
                time2 = format1.parse(time1);
                Calendar picked = Calendar.getInstance();
                picked.setTime(time2);
                // Calendar months are zero-based in both calls, so the comparison is consistent.
                // For example, picking month index 0 while the current index is 11 adds one year;
                // a pick in the current month never does.
                if (picked.get(Calendar.MONTH) < Calendar.getInstance().get(Calendar.MONTH)) {
                    picked.add(Calendar.YEAR, 1);
                }
                long time3 = picked.getTimeInMillis();
                // The time is sent as epoch milliseconds in string form.
                param.setTime(time3 + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // payStatus "1" defers the request to PayAppointActivity with the whole param;
            // otherwise postAppoint sends it now.
            if (payStatus.equals("1")) {
                Intent intent = new Intent(PetShopAppointActivity.this, PayAppointActivity.class);
                intent.putExtra("data", param);
                ActivityUtils.startActivity(intent);
            } else {
                postAppoint(param);
            }
        }
    }

    private void postAppoint(HealListParam param) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), gson.toJson
                (param));
        // Failure and error callbacks defer to BaseRetrofitCallback; only a parsed code of "200"
        // counts as success.
        HttpClient.getService(ApiService.class).addAppointment(requestBody).enqueue(new BaseRetrofitCallback<ResponseBody>() {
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
                    com.valnotix.pet.util.LogUtils.e("json---" + json);
                    // A body that does not parse to OrderBean leaves the screen open with no
                    // message.
                    OrderBean order = JsonUtils.parseJson(json, OrderBean.class);
                    if (order != null) {
                        if (order.getCode().equals("200")) {
                            if (order != null) {
                                if (order.getCode().equals("200")) {
                                    // Closes this screen before opening AppointSuccessActivity, so
                                    // going back from the success page does not return to the
                                    // form.
                                    finish();
                                    ActivityUtils.startActivity(new Intent(PetShopAppointActivity.this, AppointSuccessActivity.class));
                                } else {
                                    ToastUtils.showShort(order.getMessage());

                                }
                            }

                        } else {
                            ToastUtils.showShort(order.getMessage());
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the time picker's request code is handled. A result whose "data" extra is empty
        // changes nothing and keeps any earlier pick.
        if (requestCode == 289 && data != null) {
            if (!TextUtils.isEmpty(data.getStringExtra("data"))) {
                // The "data" extra is display text only; bindPresenter builds the request time
                // from day and time, not from this field.
                txtTime.setText(data.getStringExtra("data"));
                day = data.getStringExtra("day");
                time = data.getStringExtra("time");
            }

        }
    }

    private void initMultiStateView() {
        // Picking a project resets the stored SpUtils flag and int for the type adapter, replaces
        // the type grid with that project's list and clears the selection. A non-null project with
        // no types keeps the current serviceId, while a null one clears it. Prices are hidden
        // either way.
        projectAdapter = new AppointPetProjectAdapter(this, data -> {
            new SpUtils().saveBoolean("AppointPetTypeAdapter",false);
            new SpUtils().saveInt("AppointPetTypeAdapter_int",-100);
            if (data!=null&&data.getList()!=null&&data.getList().size()>0){
                typeAdapter.setNewData(data.getList());
                serviceId = "";
            }
            if (data==null){
                serviceId = "";
            }
            txtDiscount.setVisibility(View.INVISIBLE);
            txtMoney.setVisibility(View.INVISIBLE);
        });


        // Four columns, with vertical scrolling turned off so this grid never scrolls on its own.
        GridLayoutManager projectManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerviewService.setLayoutManager(projectManager);
        recyclerviewService.setNestedScrollingEnabled(false);
        recyclerviewService.setHasFixedSize(true);
        recyclerviewService.setAdapter(projectAdapter);
        // Stored selection state for the project adapter is reset each time the screen sets up.
        new SpUtils().saveBoolean("AppointPetProjectAdapter",false);
        new SpUtils().saveInt("AppointPetProjectAdapter_int",-100);
        typeAdapter = new AppointPetTypeAdapter(this, data -> {
            if (data == null) {
                serviceId = "";
                txtDiscount.setVisibility(View.INVISIBLE);
                txtMoney.setVisibility(View.INVISIBLE);
            } else {
                // Selecting a type fixes serviceId and price, which unlock the time picker and
                // submit.
                serviceId = "" + data.getServiceId();
                if (StringUtils.isNumeric(data.getPrice())) {
                    price = Double.parseDouble(data.getPrice());
                }
                // For example, price "100" with discount "80" gives 80.0, while discount "0" keeps
                // 100.0.
                if (StringUtils.isNumeric(data.getDiscountPrice()) && Double.parseDouble(data.getDiscountPrice()) > 0) {
                    price = Double.parseDouble(data.getDiscountPrice());
                }
                txtMoney.setVisibility(View.VISIBLE);
                txtMoney.setText("¥" + data.getPrice());
                // With a discount, txtMoney ends up showing the discount price and txtDiscount the
                // original price struck through.
                if (!TextUtils.isEmpty(data.getDiscountPrice())) {
                    txtDiscount.setVisibility(View.VISIBLE);
                    txtDiscount.setText("¥" + data.getDiscountPrice());
                    txtDiscount.getPaint().setFlags(txtDiscount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    txtMoney.setText("¥" + data.getDiscountPrice());
                    txtDiscount.setText("¥" + data.getPrice());
                } else {
                    txtDiscount.setVisibility(View.INVISIBLE);
                }
                // payStatus decides the final visibility and overrides the choices above: prices
                // show only for shops with "1".
                if (payStatus.equals("1")){
                    txtMoney.setVisibility(View.VISIBLE);
                    txtDiscount.setVisibility(View.VISIBLE);
                }else {
                    txtMoney.setVisibility(View.INVISIBLE);
                    txtDiscount.setVisibility(View.INVISIBLE);
                }
            }
        });
        GridLayoutManager typeManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerviewType.setLayoutManager(typeManager);
        recyclerviewType.setNestedScrollingEnabled(false);
        recyclerviewType.setHasFixedSize(true);
        recyclerviewType.setAdapter(typeAdapter);
        // Reset once more after the type adapter exists, using the same keys as the project
        // callback.
        new SpUtils().saveBoolean("AppointPetTypeAdapter",false);
        new SpUtils().saveInt("AppointPetTypeAdapter_int",-100);
    }

    /**
     * Requests the shop's service projects for this user; loginInfo must already be set.
     */
    private void loadServices() {
        HealListParam param = new HealListParam();
        param.setShopId("" + shopId);
        param.setUserId("" + loginInfo.getData().getIdentifier());
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), gson.toJson
                (param));
        HttpClient.getService(ApiService.class).getAppointService(requestBody).enqueue(new BaseRetrofitCallback<ResponseBody>() {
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

                    LogUtils.error("json--" + json);
                    AppointServiceBean data = JsonUtils.parseJson(json, AppointServiceBean.class);
                    // An unparseable body or a code other than "200" closes the screen, since
                    // nothing can be booked without the list.
                    if (data == null) {
                        ToastUtils.showShort("请求数据出错");
                        finish();
                    } else {
                        if (data.getCode().equals("200")) {
                            // 服务项目
                            projectAdapter.setNewData(data.getData().getService());
                            int couponCount = data.getData().getCouponCount();
                            // A count of zero leaves the field empty; a count of 3 shows "3张".
                            txtYhq.setText(couponCount == 0 ? "" : couponCount + "张");
                            // Fills the type grid with the first project's types, so it has
                            // content before any project is tapped.
                            if (data.getData() != null && data.getData().getService().size() > 0) {
                                typeAdapter.setNewData(data.getData().getService().get(0).getList());
                            }
                        } else {
                            ToastUtils.showShort(data.getMessage());
                            finish();
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }


}
