/*
 * Lets the user pay for an appointment that arrives as a serialized HealListParam in the "data"
 * extra. Picking a radio button sets payType and redraws the check icons. Tapping pay posts the
 * parameter to addAppointmentOrder, and the returned order id goes to getOrderPayInfo in
 * submitOrder, whose response starts either the WeChat or the Alipay SDK. The Alipay result comes
 * back from a worker thread through payHandler, while the WeChat result arrives as an EventBus
 * PostInfo in receivePayCallback. On success, both paths close this screen and open
 * AppointSuccessActivity.
 */
package com.valnotix.pet.appointment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.alipay.AliPayCallBackResult;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.health.HealListParam;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoRelativeLayout;

import app.di.ActivityModule;
import app.api.ApiService;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import de.greenrobot.event.ThreadMode;
import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class PayAppointActivity
        extends BaseActivity {
    @BindView(R.id.img_right)
    ImageView imgRight;
    /**
     * Value stored in payType when WeChat is chosen; the Alipay choice stores 0, and submitOrder
     * sends every value other than 1 to Alipay.
     */
    private final static int PAY_TYPE_WEIXIN = 1;
    private final static int PAY_TYPE_OTHER = 2;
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
    @BindView(R.id.toolbar_txt_more)
    TextView toolbarTxtMore;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.radio_weixin)
    RadioButton radioWeixin;
    @BindView(R.id.radio_zhifubao)
    RadioButton radioZhifubao;
    @BindView(R.id.radio_root_select)
    RadioGroup radioRootSelect;
    @BindView(R.id.txt_pay)
    TextView txtPay;
    /**
     * Loaded and given bounds once in bindView so refreshPayIcons can reuse them;
     * setCompoundDrawables draws nothing for a drawable whose bounds were never set.
     */
    private Drawable unselectedIcon;
    private Drawable weixinIcon;
    private Drawable selectedIcon;
    private Drawable zhifubaoIcon;
    /**
     * -1 means no method chosen, 1 WeChat, 0 Alipay; the same value goes into both request bodies
     * and picks the SDK after getOrderPayInfo succeeds.
     */
    private int payType = -1;
    /**
     * Appointment data from the launching screen; it is serialized as the body of
     * addAppointmentOrder.
     */
    private HealListParam healParam;
    private LoginBackBean loginBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_appoint;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText("付款");
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(v -> finish());
        // The amount is read from this object a few lines below, so the screen cannot open without
        // a "data" extra of this type.
        healParam= (HealListParam) getIntent().getSerializableExtra("data");
        unselectedIcon = getResources().getDrawable(R.drawable.un_select);
        weixinIcon = getResources().getDrawable(R.drawable.weixin_pay);
        // Bounds are the drawable's minimum size, so each icon is drawn at its natural size.
        unselectedIcon.setBounds(0, 0, unselectedIcon.getMinimumWidth(), unselectedIcon.getMinimumHeight());
        weixinIcon.setBounds(0, 0, weixinIcon.getMinimumWidth(), weixinIcon.getMinimumHeight());

        selectedIcon = getResources().getDrawable(R.drawable.select);
        zhifubaoIcon = getResources().getDrawable(R.drawable.zhifubao_pay);
        selectedIcon.setBounds(0, 0, selectedIcon.getMinimumWidth(), selectedIcon.getMinimumHeight());
        zhifubaoIcon.setBounds(0, 0, zhifubaoIcon.getMinimumWidth(), zhifubaoIcon.getMinimumHeight());
        txtMoney.setText("¥" + healParam.getMoney());

        // Click listeners sit beside the group listener because a tap on an already checked button
        // does not fire onCheckedChanged but should still refresh the icons.
        radioWeixin.setOnClickListener(v -> {
            payType = PAY_TYPE_WEIXIN;
            refreshPayIcons(payType);
        });
        radioZhifubao.setOnClickListener(v -> {
            payType = 0;
            refreshPayIcons(payType);
        });
        radioRootSelect.setOnCheckedChangeListener((group, checkedId) -> {
            if (radioWeixin.getId() == checkedId) {
                payType = PAY_TYPE_WEIXIN;
                refreshPayIcons(payType);
            } else if (radioZhifubao.getId() == checkedId) {
                payType = 0;
                refreshPayIcons(payType);
            } else {
                // Any other id, such as -1 after the group is cleared, returns to the unchosen
                // state and both unselected icons.
                payType = -1;
                refreshPayIcons(payType);
            }
        });

    }
    /**
     * The left drawable is the brand logo and the right one is the selection mark; for example, 0
     * gives Alipay the selected mark and WeChat the unselected one, and -1 gives both the
     * unselected mark.
     */
    private void refreshPayIcons(int payType) {
        if (payType == 0) {
            radioZhifubao.setCompoundDrawables(zhifubaoIcon, null, selectedIcon, null);
            radioWeixin.setCompoundDrawables(weixinIcon, null, unselectedIcon, null);
        } else if (payType == PAY_TYPE_WEIXIN) {
            radioWeixin.setCompoundDrawables(weixinIcon, null, selectedIcon, null);
            radioZhifubao.setCompoundDrawables(zhifubaoIcon, null, unselectedIcon, null);
        } else {
            radioWeixin.setCompoundDrawables(weixinIcon, null, unselectedIcon, null);
            radioZhifubao.setCompoundDrawables(zhifubaoIcon, null, unselectedIcon, null);
        }
    }

    @Override
    public void initLazyView() {
        // The login response is kept as JSON under the "login" key; submitOrder later takes the
        // user id from it.
        String login = new SpUtils().getString2("login");
        loginBean = JsonUtils.parseJson(login, LoginBackBean.class);
    }

    @Override
    public void showLoading() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check stops repeated onStart calls from registering twice.
        // Unregistering only in onDestroy keeps the activity subscribed while another app, such as
        // WeChat, is in front.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick(R.id.txt_pay)
    public void onViewClicked() {
        // Without a chosen method, only a toast asks the user to pick one and no request is sent.
        if (payType == -1) {
            ToastUtils.showShort("请选择支付方式");
        } else {
            // payType is written into healParam before serialization so the created order carries
            // the chosen method.
            healParam.setPayType(payType);
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(healParam));
            HttpClient.getService(ApiService.class).addAppointmentOrder(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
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
                        String json = null;
                        // The body can be read only once; an IOException here is only printed, so
                        // the user sees no message.
                        json = response.body().string();
                        com.blankj.utilcode.util.LogUtils.e("json---"+json);
                        OrderBean orderBean = JsonUtils.parseJson(json, OrderBean.class);
                        if (orderBean!=null){
                            // Only code "200" leads on to submitOrder with the server's order id;
                            // other codes show the server message, and an unparsable reply does
                            // nothing.
                            if (orderBean.getCode().equals("200")) {
                                if (orderBean!=null){
                                    if (orderBean.getCode().equals("200")) {
                                        com.blankj.utilcode.util.LogUtils.e("orderId---"+orderBean.getData().getOrderId());
                                      submitOrder(orderBean.getData().getOrderId());
                                    } else {
                                        ToastUtils.showShort(orderBean.getMessage());
                                    }
                                }
                            } else {
                                ToastUtils.showShort(orderBean.getMessage());
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    //提交订单
    private void submitOrder(String orderId) {
        // A fresh parameter object: the user id from the stored login, type "0", the chosen
        // payType and the order id from addAppointmentOrder.
        HealListParam param = new HealListParam();
        param.setUserId(loginBean.getData().getIdentifier());
        param.setType("0");
        param.setPayType(payType);
        param.setOrderId(orderId);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        com.blankj.utilcode.util.LogUtils.e("param---" + gson.toJson(param));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(param));
        HttpClient.getService(ApiService.class).getOrderPayInfo(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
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
                    String json = response.body().string();
                    LogUtils.error("json--" + json);
                    PetOrderBack petOrderBack = JsonUtils.parseJson(json, PetOrderBack.class);
                    // With code "200", payType 1 passes only the data bean to the WeChat path, and
                    // any other value passes the whole response to the Alipay path.
                    if (petOrderBack.getCode().equals("200")) {
                        if (petOrderBack != null) {
                            if (petOrderBack.getCode().equals("200")) {
                                PetOrderBack.DataBean data = petOrderBack.getData();
                                if (payType == PAY_TYPE_WEIXIN) {
                                    startWeixinPay(data);
                                } else {
                                    startAliPay(petOrderBack);
                                }
                            } else {
                                ToastUtils.showShort(petOrderBack.getMessage());
                            }
                        }
                    } else {
                        ToastUtils.showShort(petOrderBack.getMessage());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //启动支付宝支付
    private void startAliPay(PetOrderBack petOrderBack) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the result map
        // goes to payHandler with what = 1 to return to the main thread for UI work.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayAppointActivity.this);
                // The response's message field is used as the Alipay order string; true lets the
                // SDK show its loading view.
                Map<String, String> result = (Map<String, String>) alipay.payV2(petOrderBack.getMessage(), true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    //支付宝回调handler
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            Map<String, Object> result = (Map<String, Object>) msg.obj;
            String resultMap = ((String) result.get("result"));
            try {
                AliPayCallBackResult o = JsonUtils.parseJson(resultMap, AliPayCallBackResult.class);
                AliPayCallBackResult.AlipayTradeAppPayResponseBean alipayTradeAppPayResponseBean = o.getAlipay_trade_app_pay_response();
                if(alipayTradeAppPayResponseBean!= null && alipayTradeAppPayResponseBean.getMsg()!=null) {
                    // The check is a case-sensitive substring match on the response msg; any other
                    // non-null msg is shown in a toast and the screen stays open.
                    if(alipayTradeAppPayResponseBean.getMsg().contains("success")){
                        Toast.makeText(PayAppointActivity.this,"支付成功",Toast.LENGTH_LONG).show();
                        // finish() comes first, so this screen leaves the back stack and the
                        // success screen opens in its place.
                        finish();
                        ActivityUtils.startActivity(new Intent(PayAppointActivity.this, AppointSuccessActivity.class));
                    }else{
                        ToastUtils.showShort(alipayTradeAppPayResponseBean.getMsg());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    //启动微信支付
    private void startWeixinPay(PetOrderBack.DataBean data) {
        // The app id is registered before sendReq. All other PayReq fields, including the sign,
        // come from the server's prepay data, and the outcome returns later as a PostInfo event.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.packageValue = data.getPackageX();
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        request.sign = data.getSign();
        msgApi.sendReq(request);
    }
    //处理支付结果回调
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void receivePayCallback(PostInfo info) {
        // Only events with state "pay" are handled; errCode 0 means success, and any other code
        // shows a failure toast and closes the screen.
        if (info.getState() != null && info.getState().equals("pay")) {
            if (info.getErrCode() == 0) {
                ToastUtils.showShort("支付成功");
                finish();
                ActivityUtils.startActivity(new Intent(PayAppointActivity.this, AppointSuccessActivity.class));
            } else {
                ToastUtils.showShort("支付失败");
                finish();
            }
        }
    }

}
