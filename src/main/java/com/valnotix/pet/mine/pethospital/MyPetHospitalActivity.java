/*
 * Shows the current user's pet hospital record and offers two edit entries, one for doctor time
 * slots and one for doctors. bindView restores the logged-in user from SpUtils. initLazyView then
 * calls bindPresenter, which posts that user's identifier as JSON and keeps the returned hospital
 * data. The click handler passes the loaded data to the chosen edit screen as the "data" extra and
 * opens neither screen until that data has arrived. A success response with no data closes this
 * screen.
 */
package com.valnotix.pet.mine.pethospital;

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
import com.valnotix.pet.mine.apibean.PetHospitalDetailBean;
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
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @description:宠物医院资料
 */
public class MyPetHospitalActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_pet_hospital;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        statusBarHelper.apply();
        setStatusBarColor2(R.color.white);
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener((v -> finish()));
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setText("医院修改");
        toolbarTitle.setTextColor(Color.BLACK);

        SpUtils spUtils = new SpUtils();
        // The stored login JSON is parsed here; bindPresenter dereferences loginBack, so it
        // depends on this having run first.
        loginBack = JsonUtils.parseJson(spUtils.getString2("login"), LoginBackBean.class);
    }

    @Override
    public void initLazyView() {
        // The detail request is sent from here and needs the loginBack set in bindView.
        bindPresenter();
    }

    @Override
    public void showLoading() {

    }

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
    @BindView(R.id.layout_time)
    AutoRelativeLayout layoutTime;
    @BindView(R.id.layout_task)
    AutoRelativeLayout layoutTask;
    @BindView(R.id.layout)
    AutoLinearLayout layout;
    /**
     * Parsed login record; its data identifier is sent as the user id.
     */
    private LoginBackBean loginBack;
    /**
     * Stays null until a response with code "200" carries data; both click paths check it before
     * starting another screen.
     */
    private PetHospitalDetailBean.DataBean hospitalData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler declared in this class.
        ButterKnife.bind(this);
    }


    private void bindPresenter() {
        Gson gsonHelper = new GsonBuilder().disableHtmlEscaping().create();
        PetTypesBean petTypesBean = new PetTypesBean();
        // Concatenating with "" turns the identifier into a String whatever its type.
        petTypesBean.setUserId(loginBack.getData().getIdentifier() + "");
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                gsonHelper.toJson(petTypesBean));
        HttpClient.getService(ApiService.class)
                .getHospitalShopDetail(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                super.onFailure(call, error);
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Reading the body can throw IOException, which is caught below and only
                    // printed, leaving hospitalData unchanged.
                    String body = response.body().string();
                    LogUtils.error("医院资料--" + body);
                    PetHospitalDetailBean baseBean = JsonUtils.parseJson(body, PetHospitalDetailBean.class);
                    // The code is compared as the string "200". Any other code just shows the
                    // server message and keeps the previous hospitalData.
                    if (baseBean.getCode().equals("200")) {
                        hospitalData = baseBean.getData();

                        // A 200 response without data means there is nothing to edit, so the
                        // screen closes after the toast.
                        if (hospitalData==null){
                            ToastUtils.showShort("没有相关数据");
                            finish();
                        }
                    } else {
                        ToastUtils.showShort(baseBean.getMessage());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.layout_time, R.id.layout_task})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_time:
                if (hospitalData==null){
                    ToastUtils.showShort("还没有医院数据");
                    return;
                }
                // The time editor needs at least one doctor, so a null or empty service list stops
                // here with a prompt to add doctors first.
                if (hospitalData.getServiceList()==null || hospitalData.getServiceList().size()==0){
                    ToastUtils.showShort("请先添加医生");
                    return;
                }
                Intent intent=new Intent(this,PetDoctorTimeModifyActivity.class);
                // The receiving screen reads this back with getSerializableExtra("data").
                intent.putExtra("data",hospitalData);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.layout_task:
                if (hospitalData==null){
                    ToastUtils.showShort("还没有医院数据");
                    return;
                }
                // The doctor editor opens even with an empty service list, because its grid offers
                // the plus cell for adding doctors.
                Intent intent2=new Intent(this,PetDoctorModifyActivity.class);
                intent2.putExtra("data",hospitalData);
                ActivityUtils.startActivity(intent2);

                break;
            default:
                break;
        }
    }
}
