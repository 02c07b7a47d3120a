/*
 * Calibrates how much a feeder dispenses. On start the screen fetches the current calibration
 * value for the feeder given by the "code" and "proofId" extras. The user can trigger test feeds
 * with any of the three feed images and enter up to three weights. The update image averages the
 * entered weights, computes 80 × calibrationValue ÷ average, rounds the result to two decimals and
 * posts it with the user, feeder and proof ids. A "200" reply closes the screen. calibrationValue
 * is the state shared between the fetch and the submit.
 */
package com.valnotix.pet.device;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.ApiService;
import app.di.ActivityModule;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.device.bean.CorrectValueBean;
import com.valnotix.pet.device.bean.DeviceCorrectInfo;
import com.valnotix.pet.device.bean.DevicePutInfo;
import com.valnotix.pet.util.ClickUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.StringUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.IOException;
import java.text.DecimalFormat;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class Activity_feed_correct extends BaseActivity {


    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.top_left_img)
    ImageView topLeftImg;
    @BindView(R.id.toolbar_txt)
    TextView toolbarTxt;
    @BindView(R.id.toolbar_txt_more)
    TextView toolbarTxtMore;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.et2)
    EditText et2;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.et3)
    EditText et3;
    @BindView(R.id.img_feed1)
    ImageView imgFeed1;
    @BindView(R.id.layout1)
    AutoLinearLayout layout1;
    @BindView(R.id.img_feed2)
    ImageView imgFeed2;
    @BindView(R.id.layout2)
    AutoLinearLayout layout2;
    @BindView(R.id.img_feed3)
    ImageView imgFeed3;
    @BindView(R.id.layout3)
    AutoLinearLayout layout3;
    @BindView(R.id.img_update)
    ImageView imgUpdate;
    /**
     * Filled from intent extras in bindView and copied into the request bodies; a missing extra
     * leaves the field null.
     */
    private String userId, feederMac, proofId;

    /**
     * Starts at 1.00 and goes back to 1.00 when the fetch fails or returns a code other than
     * "200". A submit made before the fetch has answered therefore uses 1.00.
     */
    private double calibrationValue = 1.00;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_correct;
    }

    @Override
    public void setPresenter(ActivityModule appComponent) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {

        // The feeder MAC is read from the "code" extra.
        feederMac = getIntent().getStringExtra("code");
        userId = getIntent().getStringExtra("userId");
        proofId = getIntent().getStringExtra("proofId");

        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(v -> finish());
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText(getString(R.string.feed_correct_act));
        //右边文字
        toolbarTxt.setVisibility(View.VISIBLE);
        setDrawable2(toolbarTxt, 2, Color.WHITE);
        toolbarTxt.setTextColor(getResources().getColor(R.color.text66));
        toolbarTxt.setText(getString(R.string.reset_feed_correct));
        // The reset text only empties the three weight fields. calibrationValue and anything
        // already sent are left as they are.
        toolbarTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et1.setText("");
                et2.setText("");
                et3.setText("");
            }
        });
        // The notice dialog opens each time bindView runs. Its positive button has an empty
        // listener, so tapping it only dismisses the dialog, as AlertDialog buttons do by default.
        AlertDialog dialog = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(Activity_feed_correct.this);
        builder.setTitle(getString(R.string.prompt));
        builder.setMessage(getString(R.string.feed_correct_prompt));

        //设置按钮
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog = builder.create();
        dialog.show();


    }

    @Override
    public void initLazyView() {
        // The fetch started here fills calibrationValue asynchronously, and its answer may arrive
        // after the user has already pressed update.
        bindPresenter();
    }

    private void bindPresenter() {
        // Only proofId and feederMac are set, and the object is sent as its Gson JSON.
        final DevicePutInfo devicePutInfo = new DevicePutInfo();
        devicePutInfo.setProofId(proofId);
        devicePutInfo.setFeederMac(feederMac);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(devicePutInfo));
        HttpClient.getService(ApiService.class).checkFeederValue(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.handleFailure(call, response);
                LogUtils.error("获取喂食量校准值" + response.message());
                // A failed HTTP status resets the value to the 1.00 default instead of keeping an
                // earlier value.
                calibrationValue = 1.00;
            }

            @Override
            public void handleError(Call<ResponseBody> call, Throwable t) {
                super.handleError(call, t);
                LogUtils.error("获取喂食量校准值" + t.fillInStackTrace());
                calibrationValue = 1.00;
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // body().string() reads and closes the body, so it can be read only once. An
                    // IOException while reading leaves calibrationValue as it was.
                    String s = response.body().string();
                    LogUtils.error("获取喂食量校准值" + s);
                    CorrectValueBean correctValueBean = JsonUtils.parseJson(s, CorrectValueBean.class);
                    // Only code "200" takes the server value, e.g. data 1.05 makes the later
                    // formula 84 ÷ average. Any other code falls back to 1.00.
                    if (correctValueBean.getCode().equals("200")) {
                        calibrationValue = correctValueBean.getData();
                    } else {
                        calibrationValue = 1.00;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void showLoading() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks onClick to the four ids listed in @OnClick.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_update, R.id.img_feed1, R.id.img_feed2, R.id.img_feed3})
    public void onClick(View view) {
        // Taps for which ClickUtils.isFastClick() returns true are ignored for both actions.
        switch (view.getId()) {
            case R.id.img_update:
                if (!ClickUtils.isFastClick()) {
                    initMultiStateView();
                }
                break;
            // All three feed images send the same one-key feed.
            case R.id.img_feed1:
            case R.id.img_feed2:
            case R.id.img_feed3:
                if (!ClickUtils.isFastClick()) {
                    oneKeyFeed();

                }
                break;
            default:
                break;
        }
    }

    private void initMultiStateView() {

        // Nothing is sent unless hasInputWeight accepts the fields; otherwise a toast asks for the
        // weights.
        if (hasInputWeight()) {
            DeviceCorrectInfo deviceInfo = new DeviceCorrectInfo();
            deviceInfo.setUserId(userId);
            deviceInfo.setFeederMac(feederMac);
            deviceInfo.setProofId(proofId);
            // Empty fields count as 0 but still divide by 3. For example, "", "5", "" gives an
            // average of 5 ÷ 3 ≈ 1.667, and with calibrationValue 1.00 the result is 80 ÷ 1.667 =
            // 48.00.
            double weight1 = Double.parseDouble(StringUtils.isNotEmpty(et1.getText().toString()) ? et1.getText().toString() : "0");
            double weight2 = Double.parseDouble(StringUtils.isNotEmpty(et2.getText().toString()) ? et2.getText().toString() : "0");
            double weight3 = Double.parseDouble(StringUtils.isNotEmpty(et3.getText().toString()) ? et3.getText().toString() : "0");
            double averageWeight = (weight1 + weight2 + weight3) / 3;
            // With weights 8, 10 and 12 and calibrationValue 1.00, the average is 10 and the
            // weight sent is 80 × 1.00 ÷ 10 = 8.00.
            double finalWeight = (80 * calibrationValue) / averageWeight;
            // Formatting to "0.00" and parsing back rounds the value to two decimals before it
            // goes into the JSON, e.g. 7.2727… becomes 7.27.
            DecimalFormat df = new DecimalFormat("0.00");
            String value = df.format(finalWeight);
            deviceInfo.setWeight(Double.parseDouble(value));
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(deviceInfo));

            HttpClient.getService(ApiService.class).checkFeeder(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
                @Override
                public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.handleFailure(call, response);
                    LogUtils.error("校准结果" + response.message());
                }

                @Override
                public void handleError(Call<ResponseBody> call, Throwable t) {
                    super.handleError(call, t);
                    LogUtils.error("校准失败" + t.fillInStackTrace());
                }

                @Override
                public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String s = response.body().string();
                        LogUtils.error("校准结果json--" + s);
                        BaseBean baseBean = JsonUtils.parseJson(s, BaseBean.class);
                        // The screen closes only on code "200"; the server message is passed to
                        // ToastUtils.showShort in either case.
                        if (baseBean.getCode().equals("200")) {
                            finish();
                        }
                        ToastUtils.showShort(baseBean.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            ToastUtils.showShort(getString(R.string.input_feed_weight));
        }
    }

    /**
     * Parses the three fields the same way initMultiStateView does and accepts them only when
     * their sum is above 0. Text that is not a number, such as "abc", makes it return false
     * instead of throwing.
     */
    private boolean hasInputWeight() {
        double weight1, weight2, weight3;
        try {
            weight1 = Double.parseDouble(StringUtils.isNotEmpty(et1.getText().toString()) ? et1.getText().toString() : "0");
            weight2 = Double.parseDouble(StringUtils.isNotEmpty(et2.getText().toString()) ? et2.getText().toString() : "0");
            weight3 = Double.parseDouble(StringUtils.isNotEmpty(et3.getText().toString()) ? et3.getText().toString() : "0");
        } catch (NumberFormatException e) {
            return false;
        }
        // Holds the sum of the three weights, and only its sign is tested. For example, 0, 0, 0 is
        // rejected while 0, 0, 3 passes.
        double averageWeight = weight1 + weight2 + weight3;

        if (averageWeight > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sends one feed command with a fixed weight of 80, the same constant the calibration formula
     * multiplies by calibrationValue. No proofId is included.
     */
    private void oneKeyFeed() {
        final DevicePutInfo devicePutInfo = new DevicePutInfo();
        devicePutInfo.setFeederMac(feederMac);
        devicePutInfo.setWeight(80);
        devicePutInfo.setUserId(userId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(devicePutInfo));
        HttpClient.getService(ApiService.class).feedOnce(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.handleFailure(call, response);
                LogUtils.error("一键喂食结果" + response.message());
            }

            @Override
            public void handleError(Call<ResponseBody> call, Throwable t) {
                super.handleError(call, t);
                LogUtils.error("一键喂食失败" + t.fillInStackTrace());
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String s = response.body().string();
                    LogUtils.error("一键喂食结果json--" + s);
                    BaseBean baseBean = JsonUtils.parseJson(s, BaseBean.class);
                    // A null result from JsonUtils.parseJson shows no toast.
                    if (baseBean != null){
                        ToastUtils.showShort(baseBean.getMessage());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
