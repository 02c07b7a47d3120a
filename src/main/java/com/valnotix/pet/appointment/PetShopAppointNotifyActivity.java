/*
 * Shows the shop appointment notes, reached from the booking screen's toolbar. bindView styles the
 * toolbar, then initLazyView builds the list adapter and only afterwards requests the notes with
 * type "1", so the response has an adapter to fill. A null parse or a code other than "200" shows
 * a message and closes the screen. Network failures and errors are left to BaseRetrofitCallback.
 */
package com.valnotix.pet.appointment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.health.HealListParam;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.JsonUtils;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class PetShopAppointNotifyActivity extends BaseActivity {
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
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private LoginBackBean loginInfo;

    private PetShopAppointNotifyAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pet_shop_appoint_notify;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText("预约说明");
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(v -> finish());
        // The right toolbar text gets a listener that does nothing when tapped.
        toolbarTxtRight.setOnClickListener(v -> {
        });
    }

    @Override
    public void initLazyView() {
        loginInfo = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
        // Order matters: the adapter must be attached before the request's callback calls
        // setNewData on it.
        bindPresenter();
        initMultiStateView();
    }

    @Override
    public void showLoading() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    private void bindPresenter() {
        adapter = new PetShopAppointNotifyAdapter();
        // A single-column vertical list; fixed size tells the RecyclerView that adapter changes do
        // not alter its own size.
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
    }

    private void initMultiStateView() {
        HealListParam param = new HealListParam();
        // The request carries only type "1"; no shop id or user id is set on this param.
        param.setType("1");
        // HTML escaping is off, as in the booking requests, so characters such as < and & go into
        // the JSON body unescaped.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), gson.toJson
                (param));
        HttpClient.getService(ApiService.class).getAppointNotify(requestBody).enqueue(new BaseRetrofitCallback<ResponseBody>() {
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
                    // A body that cannot be parsed gives null here and closes the screen below.
                    AppointNotifyBean data = JsonUtils.parseJson(json, AppointNotifyBean.class);
                    if (data == null) {
                        ToastUtils.showShort("请求数据出错");
                        finish();
                    } else {
                        // Only code "200" fills the list; an empty data list leaves the list empty
                        // but keeps the screen open.
                        if (data.getCode().equals("200")) {
                            adapter.setNewData(data.getData());
                        }else{
                            // The "" prefix turns a null message into the text "null" rather than
                            // passing null to the toast.
                            ToastUtils.showShort(""+data.getMessage());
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
