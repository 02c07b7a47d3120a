/*
 * Shows the service categories of a shop passed in the intent as an editable list and submits them
 * with the shop's other details. The list adapters write edited minutes, prices and discounts onto
 * the category and sub-item beans they bind. The commit handler reads those beans back from
 * shopData, flattens them into two semicolon-separated strings and posts them as JSON through
 * addPetShop. The screen closes only when the reply's code is "200"; the reply's message is shown
 * as a toast in both outcomes.
 */
package com.valnotix.pet.mine.petshop;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.mine.apibean.PetShopDetail;
import com.valnotix.pet.mine.apibean.PostPetMarketParam;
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
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class PetShopTaskActivity extends BaseActivity {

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
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private PetShopTaskListAdapter adapter;
    private PetShopDetail.DataBean shopData;
    /**
     * Both strings are rebuilt from scratch on each submit in initMultiStateView, and only that
     * method reads them.
     */
    private String serviceParams = "";
    private String timeMinutes = "";

    /**
     * Parsed from the saved "login" preference in bindView; its data identifier becomes the
     * submitted user id.
     */
    private LoginBackBean loginBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_task;
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {


        setStatusBarColor2(R.color.white);

        toolbar.setBackgroundColor(getResources().getColor(R.color.white));

        toolbarTitle.setTextColor(Color.BLACK);

        toolbarTitle.setText("主营业务");


        topLeftImg.setImageResource(R.drawable.image_topbar_back);

        //点击事件
        toolbarBack.setOnClickListener(view1 -> finish());

        SpUtils spUtils = new SpUtils();
        String login = spUtils.getString2("login");
        loginBean = JsonUtils.parseJson(login, LoginBackBean.class);

        // When the "data" extra is missing, the list stays empty and a commit only shows the
        // no-data toast.
        shopData = (PetShopDetail.DataBean) getIntent().getSerializableExtra("data");
        // Must run before setNewData below, because it creates the adapter that call uses.
        bindPresenter();
        if (shopData != null) {
            List<PetShopDetail.DataBean.ServiceListBean> serviceList = shopData.getServiceList();
            adapter.setNewData(serviceList);
        }

    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void initLazyView() {

    }

    @Override
    public void showLoading() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the btn_commit click through
        // PetShopTaskActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    private void bindPresenter() {
        adapter = new PetShopTaskListAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
    }

    @OnClick(R.id.btn_commit)
    public void onClick() {

        initMultiStateView();//提交数据
    }

    /**
     * Example: one category Bath, type 1, 30 minutes, with sub-item serviceId 5 priced "40" with
     * no discount and sub-item serviceId 6 with an empty price. That gives timeMinutes
     * "Bath=1=30;" and serviceParams "5=40=0;". Unpriced sub-items are dropped, and an empty
     * discount becomes "0".
     */
    private void initMultiStateView() {
        if (shopData == null) {
            ToastUtils.showShort("没有可提交的数据");
            return;
        }
        List<PetShopDetail.DataBean.ServiceListBean> serviceList = shopData.getServiceList();

        if (serviceList != null) {
            // Cleared first so that a second tap does not append to the strings from the previous
            // tap.
            timeMinutes="";
            serviceParams="";
            for (PetShopDetail.DataBean.ServiceListBean bean : serviceList) {
                String name = bean.getName();
                // Every category is listed here, even one whose sub-items all lack a price.
                timeMinutes += bean.getName() + "=" + bean.getType() + "=" + bean.getTimeMinute() + ";";

                List<PetShopDetail.DataBean.ServiceListBean.ListBean> list = bean.getList();
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {

                        if (!TextUtils.isEmpty(list.get(i).getPrice())) {
                            serviceParams += list.get(i).getServiceId() + "=" + list.get(i).getPrice() + "=" + (TextUtils.isEmpty(list.get(i).getDiscountPrice()) ? "0" : list.get(i).getDiscountPrice()) + ";";
                        }
                    }
                }
            }
        }
        // Nothing is sent unless at least one sub-item has a price; filled-in minutes alone are
        // rejected.
        if (TextUtils.isEmpty(serviceParams)) {
            ToastUtils.showShort("主营业务不能为空！");
        } else {



            PostPetMarketParam petMarketParam = new PostPetMarketParam();
            petMarketParam.setUserId(loginBean.getData().getIdentifier() + "");
            petMarketParam.setShopImg(shopData.getShopImg());
            petMarketParam.setShopName(shopData.getShopName());
            petMarketParam.setUserName(shopData.getUserName());
            petMarketParam.setIdCardNo(shopData.getIdCardNo());
            petMarketParam.setMobile(shopData.getMobile());
            petMarketParam.setCardNo(shopData.getCardNo());
            petMarketParam.setCard(shopData.getCard());

            petMarketParam.setService(serviceParams);
            petMarketParam.setAddress1(shopData.getAddress1());
            petMarketParam.setAddress(shopData.getAddress());
            petMarketParam.setIdCardUp(shopData.getIdCardUp());
            petMarketParam.setIdCardDown(shopData.getIdCardDown());
            petMarketParam.setCardImg(shopData.getCardImg());
            petMarketParam.setPaperImg(shopData.getPaperImg());
            petMarketParam.setTimeMinute(timeMinutes);
            petMarketParam.setStart(shopData.getStart());
            petMarketParam.setEnd(shopData.getEnd());
            petMarketParam.setIntroduction(shopData.getIntroduction());
            petMarketParam.setShopId(shopData.getShopId() + "");

            com.valnotix.pet.util.LogUtils.e("参数为" + new GsonBuilder().disableHtmlEscaping().create().toJson(petMarketParam));
            RequestBody requestBody = RequestBody.
                    create(MediaType.parse("application/json"), new
                            Gson().toJson(petMarketParam));

            ApiService service = HttpClient.getService(ApiService.class);
            // The call is queued asynchronously. onResponse and onFailure only pass through to
            // BaseRetrofitCallback, and handleSuccess holds this screen's handling.
            service.addPetShop(requestBody)
                    .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody>
                                response) {
                            super.onResponse(call, response);
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                        }

                        @Override
                        public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {

                            try {
                                // An OkHttp response body can be read only once, so it is read
                                // into a string that is both logged and parsed.
                                String body = response.body().string();
                                LogUtils.error("商家入驻提交资料--" + body);

                                BaseBean data = JsonUtils.parseJson(body, BaseBean.class);
                                // The code is compared as a string. Any other value keeps the
                                // screen open for editing and resubmitting, while the toast below
                                // still shows the server's message.
                                if (data.getCode().equals("200")) {
                                    finish();
                                }
                                ToastUtils.showShort(data.getMessage());
                            } catch (IOException e) {
                                // A read failure is only printed: no toast appears and the screen
                                // stays open.
                                e.printStackTrace();
                            }


                        }
                    });
        }


    }


}
