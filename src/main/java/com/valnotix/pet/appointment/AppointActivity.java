/*
 * Lets the user book a visit with one doctor. The doctor bean and shop id arrive as intent extras.
 * A tap on the time field opens DoctorTimeActivity for a result, and the day and time it returns
 * are kept for submission. Submitting checks the time and phone fields, then builds a
 * HealListParam from the shop, doctor, reason, phone, stored user id and slot time in epoch
 * milliseconds, and posts it as JSON. A response code of "200" closes this screen and opens
 * AppointSuccessActivity, and any parsed server message is toasted.
 */
package com.valnotix.pet.appointment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.health.HealListParam;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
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

public class AppointActivity extends BaseActivity {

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
    @BindView(R.id.txt_time)
    EditText txtTime;
    @BindView(R.id.txt_sfz)
    EditText txtSfz;
    @BindView(R.id.txt_note)
    EditText txtNote;
    @BindView(R.id.txt_appoint)
    TextView txtAppoint;


    /**
     * Doctor chosen on the previous screen, read from the "data" extra. It is forwarded to the
     * time picker and its id is sent at submission.
     */
    private HospitalDetailBean.DataBean.DoctorListBean doctorInfo;
    /**
     * Shop id from the "shopId" extra, -1 when the extra is absent. It goes to the time picker
     * and, as text, into the request.
     */
    private int shopId;

    /**
     * Month-day part of the picked slot as returned under "day". It has to fit the MM-dd part of
     * the submit pattern.
     */
    private String selectedDay = "";
    /**
     * Hour-minute part returned under "time", matching HH:mm in the same pattern.
     */
    private String selectedTime = "";
    /**
     * Login record parsed from local storage. Its data identifier becomes the request's user id.
     */
    private LoginBackBean loginBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appoint;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {


        setStatusBarColor2(com.valnotix.pet.R.color.white);
        toolbar.setBackgroundColor(getResources().getColor(com.valnotix.pet.R.color.white));
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText("挂号预约");
        topLeftImg.setImageResource(com.valnotix.pet.R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(v -> finish());
        //右侧
        toolbarTxtRight.setVisibility(View.VISIBLE);
        toolbarTxtRight.setTextColor(Color.BLACK);
        toolbarTxtRight.setText("预约说明");
        toolbarTxtRight.setOnClickListener(v -> {

            ActivityUtils.startActivity(this, AppointNotifyActivity.class);
        });

        // Both extras are read once here and reused unchanged by the picker launch and by
        // submitAppoint.
        doctorInfo = (HospitalDetailBean.DataBean.DoctorListBean) getIntent().getSerializableExtra("data");
        shopId = getIntent().getIntExtra("shopId", -1);

    }

    @Override
    public void initLazyView() {
        SpUtils spUtils = new SpUtils();
        // Parses the JSON saved under "login" into loginBean, which submitAppoint dereferences for
        // the user id.
        loginBean = JsonUtils.parseJson(spUtils.getString2("login"), LoginBackBean.class);
    }

    @Override
    public void showLoading() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers after the base onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * Bound to the same view as the txt_appoint case below. The binding calls this empty method
     * first and then onClick(View), so booking is triggered once per tap.
     */
    @OnClick(R.id.txt_appoint)
    public void onClick() {
    }


    @OnClick({R.id.txt_time, R.id.txt_appoint})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_time:


                // Hands the doctor and shop to the slot picker. Request code 281 is the value
                // onActivityResult checks, so the two must stay equal.
                Intent intent = new Intent(this, DoctorTimeActivity.class);
                intent.putExtra("data", doctorInfo);
                intent.putExtra("shopId", shopId);
                startActivityForResult(intent, 281);


                break;
            case R.id.txt_appoint:

                submitAppoint();


                break;
        }
    }

    private void submitAppoint() {
        // Checks run in order, so an empty time is reported before an empty phone field. The
        // request is built only when both fields have text, and the note may be empty.
        if (TextUtils.isEmpty(txtTime.getText().toString())) {
            ToastUtils.showShort("请选择预约时间");
        } else if (TextUtils.isEmpty(txtSfz.getText().toString())) {
            ToastUtils.showShort("请填写手机号");
        } else {
            HealListParam healListParam = new HealListParam();
            healListParam.setShopId(shopId + "");
            healListParam.setDoctorId(doctorInfo.getDoctorId() + "");
            healListParam.setReason(txtNote.getText().toString());
            healListParam.setMobile(txtSfz.getText().toString());
            healListParam.setUserId(loginBean.getData().getIdentifier() + "");
            //预约时间
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                // The picker returns no year, so the current year is prefixed. The pattern then
                // needs selectedDay as MM-dd and selectedTime as HH:mm.
                String yearStr = new SimpleDateFormat("yyyy").format(System.currentTimeMillis());
                Date d = simpleDateFormat.parse(yearStr + "-" + selectedDay + " " + selectedTime);
                Calendar slotCal = Calendar.getInstance();
                slotCal.setTime(d);
                // Rolls the slot past year-end. A January slot picked in December parses as this
                // year's January, whose month (0) is below December's (11), so one year is added.
                // Slots in the same or a later month keep the current year.
                if (slotCal.get(Calendar.MONTH) < Calendar.getInstance().get(Calendar.MONTH)) {
                    slotCal.add(Calendar.YEAR, 1);
                    d = slotCal.getTime();
                }
                // Sent as epoch milliseconds in text form.
                healListParam.setTime(d.getTime() + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }


            // HTML escaping is off, so characters such as <, > or & in the reason are sent as
            // typed rather than as unicode escapes.
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            com.valnotix.pet.util.LogUtils.e("参数---" + gson.toJson(healListParam));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), gson.toJson(healListParam));


            // The onFailure and onResponse overrides here only defer to BaseRetrofitCallback. The
            // body is read in handleSuccess.
            HttpClient.getService(ApiService.class).addHospitalAppointmentOrder(requestBody).enqueue(new BaseRetrofitCallback<ResponseBody>() {

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                }

                @Override
                public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Reads the whole body as one string. A read error lands in the catch
                        // below and nothing is shown to the user.
                        String json = response.body().string();
                        LogUtils.error("json--" + json);
                        BaseBean bean = JsonUtils.parseJson(json, BaseBean.class);
                        if (bean != null) {
                            // Only the string code "200" counts as success: the screen closes and
                            // the success screen opens. The server message is toasted whether or
                            // not the code matched, but not when parsing returned null.
                            if (bean.getCode().equals("200")) {
                                //提交预约成功
                                finish();
                                Intent intent = new Intent(AppointActivity.this, AppointSuccessActivity.class);
                                ActivityUtils.startActivity(intent);
                            }

                            ToastUtils.showShort(bean.getMessage());
                        }


                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                }
            });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // 281 matches the request code used when launching DoctorTimeActivity.
        if (requestCode == 281) {
            if (data != null) {


                // The "data" extra is the display text. The field and the raw day and time parts
                // are replaced only when it is non-empty, so an empty result keeps the earlier
                // choice.
                if (!TextUtils.isEmpty(data.getStringExtra("data"))) {
                    txtTime.setText(data.getStringExtra("data"));
                    selectedDay = data.getStringExtra("day");
                    selectedTime = data.getStringExtra("time");
                }
            }
        }

    }

}
