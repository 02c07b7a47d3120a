/*
 * Shows a pet-shop editing screen with two entries and loads, from the server, the shop details
 * that both entries depend on. bindView styles the toolbar, makes the back button finish the
 * screen and reads the logged-in user from stored preferences. initLazyView then sends that user's
 * identifier as JSON through getShopDetail. A reply with code 200 and data stores the shop in
 * petShopData, which onClick hands to the work-time or task screen; until it is set, taps on
 * either entry do nothing. bindView must run before initLazyView, because the request reads
 * loginBean.
 */
package com.valnotix.pet.mine.petshop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.mine.PetTypesBean;
import com.valnotix.pet.mine.apibean.PetShopDetail;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.api.ApiService;
import app.di.ActivityModule;
import app.network.HttpClient;
import app.network.BaseRetrofitCallback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我的--宠店修改
 */
public class MyPetShopActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Parsed in bindView from the stored login JSON. bindPresenter calls it and its getData()
     * without null checks, so both must be non-null by then.
     */
    private LoginBackBean loginBean;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.layout)
    AutoLinearLayout layout;
    @BindView(R.id.toolbar_txt_more)
    TextView toolbarTxtMore;
    @BindView(R.id.toolbar_txt)
    TextView toolbarTxt;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolbar_txt_right)
    TextView toolbarTxtRight;
    @BindView(R.id.top_left_img)
    ImageView topLeftImg;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.layout_time)
    AutoRelativeLayout layoutTime;
    @BindView(R.id.layout_task)
    AutoRelativeLayout layoutTask;
    /**
     * Stays null until a 200 reply with data arrives. onClick treats null as not loaded and
     * ignores taps.
     */
    private PetShopDetail.DataBean petShopData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_pet_shop;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        statusBarHelper.init();
        setStatusBarColor2(R.color.white);
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        // The back button closes the screen directly.
        toolbarBack.setOnClickListener(view1 -> finish());
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setText("宠店修改");
        toolbarTitle.setTextColor(Color.BLACK);

        loginBean = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
    }

    @Override
    public void initLazyView() {
        bindPresenter();
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity once super.onCreate
        // has returned.
        ButterKnife.bind(this);
    }

    private void bindPresenter() {
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.disableHtmlEscaping().create();
        //请求协议体内容
        PetTypesBean requestDataBean = new PetTypesBean();
        // Appending an empty string turns the identifier into text whatever its type; for example,
        // 42 becomes "42".
        requestDataBean.setUserId(loginBean.getData().getIdentifier() + "");
        String jsonData = gson.toJson(requestDataBean);
        // The body is sent with media type application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonData);
        HttpClient.getService(ApiService.class).getShopDetail(body)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    // Both of these overrides only defer to the base callback.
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
                        String json;
                        try {
                            // body().string() reads and consumes the stream, so the body can't be
                            // read again. The IOException caught below comes from this read.
                            json = response.body().string();
                            LogUtils.error("医生资料--" + json);
                            PetShopDetail hospitalDetail = JsonUtils.parseJson(json,
                                    PetShopDetail.class);
                            // The code is compared as a string, so only "200" counts as success;
                            // any other value shows the server's message, and a null code throws
                            // here.
                            if (hospitalDetail.getCode().equals("200")) {
                                petShopData = hospitalDetail.getData();
                                // A 200 reply without data is treated as no shop: a toast is
                                // shown, then the screen closes.
                                if (petShopData == null) {
                                    ToastUtils.showShort("没有相关数据");
                                   finish();
                                }
                            } else
                                ToastUtils.showShort(hospitalDetail.getMessage());
                        } catch (IOException e) {
                            // A read failure is only logged and petShopData is left unchanged. If
                            // it was never set, both entries stay inert.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Only the two listed ids are wired here; any other id would fall through the switch with no
     * effect.
     */
    @OnClick({R.id.layout_time, R.id.layout_task})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_time://营业时间
                if (petShopData != null) {
                    Intent intent = new Intent(MyPetShopActivity.this, PetShopWorkTimeActivity.class);
                    // The bean travels as an intent extra under the key "data", so the receiving
                    // screen must read that key. The putExtra call compiling means the bean is
                    // Serializable or Parcelable.
                    intent.putExtra("data", petShopData);
                    ActivityUtils.startActivity(intent);
                }
                break;
            case R.id.layout_task:
                if (petShopData != null) {
                    Intent intent2 = new Intent(MyPetShopActivity.this, PetShopTaskActivity.class);
                    intent2.putExtra("data", petShopData);
                    ActivityUtils.startActivity(intent2);
                }
                break;
        }
    }
}
