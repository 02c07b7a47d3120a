/*
 * Shows one pet-shop or pet-hospital appointment, chosen by the "flag" extra, and lets the user
 * cancel, delete, rebook, review or navigate to it. bindView reads the extras and the stored
 * login. initLazyView, and each onRestart through it, calls bindPresenter, which posts the user,
 * shop and order ids to one of two detail endpoints and keeps the reply in detail.
 * initMultiStateView turns detail into texts, stars and the two bottom button labels, and onClick
 * later picks its action from those labels. Cancelling goes through a reason screen and
 * onActivityResult; a successful cancel or delete posts an "update_appoint" event and closes the
 * page.
 */
package com.valnotix.pet.appointment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.R;
import com.valnotix.pet.appointment.mvp.PetAppointBean;
import com.valnotix.pet.appointment.petservice.ServicePetShopList;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.health.HealListParam;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;

import app.api.ApiService;
import app.di.ActivityModule;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class MyAppointDetailActivity extends BaseActivity {

    @BindView(R.id.layout_des)
    AutoLinearLayout layoutDes;
    @BindView(R.id.img_logo)
    com.coorchice.library.SuperTextView imgLogo;
    @BindView(R.id.txt_shop_name)
    TextView txtShopName;
    @BindView(R.id.txt_location)
    TextView txtLocation;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.img_start1)
    ImageView imgStart1;
    @BindView(R.id.img_start2)
    ImageView imgStart2;
    @BindView(R.id.img_start3)
    ImageView imgStart3;
    @BindView(R.id.img_start4)
    ImageView imgStart4;
    @BindView(R.id.img_start5)
    ImageView imgStart5;
    @BindView(R.id.txt_score)
    TextView txtScore;
    @BindView(R.id.txt_distance)
    TextView txtDistance;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.layout_des1)
    AutoLinearLayout layoutDes1;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.top_left_img)
    ImageView topLeftImg;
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
    @BindView(R.id.txt_project)
    TextView txtProject;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_mobile)
    TextView txtMobile;
    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.txt_note)
    TextView txtNote;
    @BindView(R.id.txt_order)
    TextView txtOrder;
    @BindView(R.id.txt_cancel)
    TextView txtCancel;
    @BindView(R.id.layout_pay)
    AutoLinearLayout layoutPay;
    @BindView(R.id.txt_state)
    TextView txtState;
    @BindView(R.id.txt_appoint_state)
    TextView txtAppointState;
    @BindView(R.id.txt_end_time)
    TextView txtEndTime;
    @BindView(R.id.txt_t)
    TextView txtT;
    /**
     * Parsed from the stored "login" JSON; its data supplies the user identifier for every request
     * and the shop value that deleteOrder uses to pick a type code.
     */
    private LoginBackBean loginBean;
    /**
     * Summary passed in the "data" extra; only its shop id and order id are read, for the detail,
     * cancel, delete and review requests.
     */
    private PetAppointBean.DataBean appointData;
    /**
     * Latest detail reply; null until a fetch returns code "200", and replaced on every later
     * successful refetch.
     */
    private AppointDetailBack.DataBean detail;
    private int type;
    private int commentFlag; // 0未评论
    /**
     * 0 selects the shop endpoint and texts, any other value the hospital ones; navigateToAppoint
     * is the exception and acts only on 0 or 1.
     */
    private int flag;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_appoint_detail;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // A missing extra defaults to 0, so the page then behaves as a shop appointment.
        flag = getIntent().getIntExtra("flag", 0);
        setStatusBarColor2(R.color.white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText("预约详情");
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(v -> {
            finish();
        });
        loginBean = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
        // Read once here; bindPresenter, cancelAppoint and deleteOrder all dereference it, so this
        // extra must be present.
        appointData = (PetAppointBean.DataBean) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initLazyView() {
        bindPresenter();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetching on every return to this screen refreshes the labels, so after the review
        // screen closes the review button can change if the server now reports a review.
        initLazyView();
    }

    /**
     * 请求网络
     */
    private void bindPresenter() {
        HealListParam param = new HealListParam();
        param.setUserId(loginBean.getData().getIdentifier());
        // String concatenation turns the numeric shop id into text, e.g. 12 becomes "12".
        param.setShopId(appointData.getShopId() + "");
        param.setOrderId(appointData.getOrderId());

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),gson.toJson(param));

        Call<ResponseBody> bodyCall  = null;
        // 0 asks the shop detail endpoint; any other flag asks the hospital one with the same
        // body.
        if (flag == 0){
            bodyCall =  HttpClient.getService(ApiService.class).getAppointmentDetail(body);

        }else {
            bodyCall =  HttpClient.getService(ApiService.class).getHospitalAppointmentDetail(body);
        }
        bodyCall.enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> apiResp) {
                super.handleFailure(call, apiResp);

            }

            @Override
            public void handleError(Call<ResponseBody> call, Throwable t) {
                super.handleError(call, t);

            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> apiResp) {
                try {
                    // The response body can be read only once, so the string is kept and used both
                    // for the log and for parsing.
                    String json = apiResp.body().string();
                    LogUtils.error("json--"+json);
                    AppointDetailBack back = JsonUtils.parseJson(json, AppointDetailBack.class);
                    // An unparsable reply closes the page, while a parsed reply with any code
                    // other than "200" only shows its message and leaves the current content in
                    // place.
                    if (back != null) {
                        if (back.getCode().equals("200")) {
                            detail = back.getData();
                            // Rendering runs only after detail is assigned, since
                            // initMultiStateView reads it throughout.
                            initMultiStateView();
                        }else {
                            ToastUtils.showShort(back.getMessage());
                        }
                    }else {
                        finish();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 根据订单详情填充页面
     */
    private void initMultiStateView() {
        String payStatus = detail.getPayStatus();
        String status = detail.getStatus(); // 订单状态 1 正在预约，2 服务完成  ，4取消预约
        // Each status value sets the headline text; a value other than "1", "2" or "4" leaves
        // txtState as it was.
        if (status != null){
            if (status.equals("1")){
                if (flag == 0) {
                    txtState.setText("预约成功");
                    if (payStatus.equals("0")) {
                        layoutPay.setVisibility(View.GONE);
                    } else {
                        layoutPay.setVisibility(View.GONE);
                    }
                }else{ // 宠物医院挂号
                    txtState.setText("挂号成功");

                }

            }else if (status.equals("2")){
                txtState.setText("服务成功");
                if (flag == 0) {
                    if (payStatus.equals("0")) {
                        layoutPay.setVisibility(View.GONE);
                    } else {
                        layoutPay.setVisibility(View.GONE);
                    }
                }

            }else if (status.equals("4")){
                if (flag == 0) {
                    // For a cancelled shop order, payStatus "1" shows the refunded headline; every
                    // other payStatus shows the plain cancelled one.
                    if (payStatus.equals("1")) {
                        txtState.setText("已退款");
                    } else {
                        txtState.setText("已取消预约");
                    }
                }else {
                    txtState.setText("已取消预约");
                }
                if (flag == 0) {
                    if (payStatus.equals("0")) {
                        layoutPay.setVisibility(View.GONE);
                    } else {
                        layoutPay.setVisibility(View.GONE);
                    }
                }
            }
        }

        // For shop orders, payStatus "0" shows an arrival reminder, while any other value shows
        // the end time as the refund deadline.
        if (flag == 0) {
            // 是否支付
            if (payStatus.equals("0")) { // 未支付
                txtEndTime.setText("请您按时到店接受服务");
                txtAppointState.setText("您已预约，到店优先安排");


            } else { // 支付
                txtEndTime.setText("在" + detail.getEndTime() + "之前可退款，过时不予退款");
                txtAppointState.setText("您已预约，到店优先安排");
            }
            txtT.setText("预约项目");
        }else { // 宠物医院
            // Hospital bookings show the end time as the cancel deadline, name the hospital in the
            // notice, relabel the project row for the doctor and hide the payment block whatever
            // the status.
            txtEndTime.setText("在" + detail.getEndTime() + "之前可取消预约");
            txtAppointState.setText("您已挂号，请按时到"+detail.getShopName()+"挂号接受诊治");
            txtT.setText("预约医生");
            layoutPay.setVisibility(View.GONE);
        }

        txtShopName.setText(detail.getShopName());

        txtProject.setText(detail.getProjectName());
        txtTime.setText(detail.getTime());
        txtNote.setText(TextUtils.isEmpty(detail.getReason()) ? "暂无备注" : detail.getReason());
        txtMobile.setText(detail.getMobile() + "");
        txtMoney.setText("¥" + detail.getMoney());

        txtName.setText(detail.getShopName());
        txtLocation.setText(detail.getAddress());
        txtDistance.setText(detail.getDistance() + "km");
        // Only a value containing "http" is loaded into the logo; otherwise the logo keeps
        // whatever it showed before.
        if (detail.getShopImg() != null && detail.getShopImg().contains("http")) {
            imgLogo.setUrlImage(detail.getShopImg());
        }

        // Each lit star stands for one whole point, rounded down: 3.7 fails the 5 and 4 tests and
        // meets the 3 test, so three stars are lit and two are gray; 0.5 or a negative score gives
        // five gray stars, and NaN matches no branch and leaves the images unchanged.
        double point = detail.getPoint();
        txtScore.setText(point + "");
        if (point >= 5) {// 5
            imgStart1.setImageResource(R.drawable.doc_comment_star);
            imgStart2.setImageResource(R.drawable.doc_comment_star);
            imgStart3.setImageResource(R.drawable.doc_comment_star);
            imgStart4.setImageResource(R.drawable.doc_comment_star);
            imgStart5.setImageResource(R.drawable.doc_comment_star);
        } else if (point < 5 && point >= 4) { // 4 星
            imgStart1.setImageResource(R.drawable.doc_comment_star);
            imgStart2.setImageResource(R.drawable.doc_comment_star);
            imgStart3.setImageResource(R.drawable.doc_comment_star);
            imgStart4.setImageResource(R.drawable.doc_comment_star);
            imgStart5.setImageResource(R.drawable.star_gray);
        } else if (point < 4 && point >= 3) {// 3 星
            imgStart1.setImageResource(R.drawable.doc_comment_star);
            imgStart2.setImageResource(R.drawable.doc_comment_star);
            imgStart3.setImageResource(R.drawable.doc_comment_star);
            imgStart4.setImageResource(R.drawable.star_gray);
            imgStart5.setImageResource(R.drawable.star_gray);
        } else if (point < 3 && point >= 2) {//2 星
            imgStart1.setImageResource(R.drawable.doc_comment_star);
            imgStart2.setImageResource(R.drawable.doc_comment_star);
            imgStart3.setImageResource(R.drawable.star_gray);
            imgStart4.setImageResource(R.drawable.star_gray);
            imgStart5.setImageResource(R.drawable.star_gray);
        } else if (point < 2 && point >= 1) { // 1 星
            imgStart1.setImageResource(R.drawable.doc_comment_star);
            imgStart2.setImageResource(R.drawable.star_gray);
            imgStart3.setImageResource(R.drawable.star_gray);
            imgStart4.setImageResource(R.drawable.star_gray);
            imgStart5.setImageResource(R.drawable.star_gray);
        } else if (point < 1) { // 0 星
            imgStart1.setImageResource(R.drawable.star_gray);
            imgStart2.setImageResource(R.drawable.star_gray);
            imgStart3.setImageResource(R.drawable.star_gray);
            imgStart4.setImageResource(R.drawable.star_gray);
            imgStart5.setImageResource(R.drawable.star_gray);
        }

        type = detail.getType();
        // A value of 0 offers the review action below; any other value marks the order as
        // reviewed.
        commentFlag = detail.getPoint1();

        // These labels also decide what onClick does, since it matches on the button text rather
        // than on status.
        if (status.equals("1")) { // 正常，则取消预约可以看到
            txtCancel.setText("取消预约");
            txtOrder.setText("再次预约");
        } else if (status.equals("2")) { // 已服务，可以删除订单
            txtCancel.setText("删除订单");
            if (commentFlag == 0) {
                txtOrder.setText("写评价");
            } else {
                txtOrder.setText("已评价");
                // Disabling stops clicks on the reviewed button; its text would not match any
                // onClick branch either.
                txtOrder.setEnabled(false);
            }
            txtOrder.setTextColor(Color.WHITE);
            // Completed orders get white text on a separate background for the review button,
            // unlike the other two statuses.
            txtOrder.setBackgroundResource(R.drawable.btn_cf0f5_shape);
        }else if (status.equals("4")){ // 已取消，删除订单，再次预约
            txtCancel.setText("删除订单");
            txtOrder.setText("再次预约");
            // Cancelled orders hide both the deadline line and the notice line set above.
            txtEndTime.setVisibility(View.GONE);
            txtAppointState.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate so the layout has been set before the views are looked
        // up.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.txt_location, R.id.txt_cancel, R.id.txt_order})
    public void onClick(View view) {
        // Before a detail reply arrives the buttons keep their layout text, so these text checks
        // decide whether a click does anything.
        switch (view.getId()) {
            case R.id.txt_location: // 点击打开地图
                openMap();
                break;
            case R.id.txt_cancel:
                // The request code 291 is matched in onActivityResult, which reads the chosen
                // reason and starts the refund call.
                if (txtCancel.getText().toString().contains("取消预约")){ // 取消预约
                    Intent intent = new Intent(this, CancelResonActivity.class);
                    startActivityForResult(intent, 291);
                }else if (txtCancel.getText().toString().contains("删除订单")) {// 删除订单
                    deleteOrder();
                }
                break;
            case R.id.txt_order:
                if (txtOrder.getText().toString().contains("写评价")){ // 写评价
                    Intent intent = new Intent(this, PetShopCommentActivity.class);
                    // The order id comes from the passed-in summary, while the full detail travels
                    // as "data" for the review screen.
                    intent.putExtra("orderId", appointData.getOrderId());
                    intent.putExtra("data", detail);
                    ActivityUtils.startActivity(intent);
                }else {
                    if (txtOrder.getText().toString().contains("再次预约")) {
                        navigateToAppoint(); // 重新预约
                    }
                }
                break;
        }
    }

    /**
     * 再次预约页面
     */
    private void navigateToAppoint() {

        // Only the ids the booking screens need are filled in: the shop id and pay status for a
        // shop, and the doctor id for a hospital.
        if (flag == 0){// 宠物店
            Intent intent = new Intent(MyAppointDetailActivity.this, PetShopAppointActivity.class);
            intent.putExtra("shopId", detail.getShopId());
            ServicePetShopList.DataBean dataList = new ServicePetShopList.DataBean();
            dataList.setShopId(detail.getShopId());
            dataList.setPayStatus(detail.getPayStatus());
            intent.putExtra("data", dataList);
            ActivityUtils.startActivity(intent);
        }else if (flag == 1){// 宠物医院
            Intent intent = new Intent(MyAppointDetailActivity.this, AppointActivity.class);
            intent.putExtra("shopId", detail.getShopId());
            HospitalDetailBean.DataBean.DoctorListBean doct = new HospitalDetailBean.DataBean.DoctorListBean();
            doct.setDoctorId(detail.getDoctorId());
            intent.putExtra("data", doct);
            ActivityUtils.startActivity(intent);
        }
    }

    /**
     * 取消预约，退款
     * @param name 原因
     */
    private void cancelAppoint(String name) {
        HealListParam param = new HealListParam();
        param.setOrderId(appointData.getOrderId());
        param.setUserId(loginBean.getData().getIdentifier());
        loginBean.getData().getShop();
            // The cancel request marks shop orders with type "0" and every other flag with "2";
            // the reason text goes in name.
            if (flag == 0 ) {
                param.setType("0");
            }else {
                param.setType("2");
            }

        param.setName(name);
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        // The same JSON that is logged here is sent as the request body.
        com.blankj.utilcode.util.LogUtils.e(new Object[]{"取消参数---"+ gson.toJson(param)});
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),gson.toJson(param));
        HttpClient.getService(ApiService.class).refund(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> apiResp) {
                super.handleFailure(call, apiResp);

            }

            @Override
            public void handleError(Call<ResponseBody> call, Throwable t) {
                super.handleError(call, t);

            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> apiResp) {
                try {
                    String json = apiResp.body().string();
                    LogUtils.error("取消预约--"+json);
                    BaseBean parseJson = JsonUtils.parseJson(json, BaseBean.class);
                    // A reply that does not parse leaves parseJson null, so this check expects a
                    // parsed body.
                    if (parseJson.getCode().equals("200")){
                        ToastUtils.showShort(parseJson.getMessage());
                        PostInfo postInfo = new PostInfo();
                        // The event carries flag in errCode, so a subscriber receives 0 for a shop
                        // order and the flag value otherwise.
                        postInfo.setState("update_appoint");
                        postInfo.setErrCode(flag);
                        EventBus.getDefault().post(postInfo);
                        // The page closes only after the event is posted; on a non-"200" code it
                        // stays open and shows the message.
                        finish();
                    }else ToastUtils.showShort(parseJson.getMessage());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        HealListParam param = new HealListParam();
        param.setOrderId(appointData.getOrderId());
        param.setUserId(loginBean.getData().getIdentifier());
        int shop = loginBean.getData().getShop();
        // The type code combines flag and the login's shop value: flag 0 with shop 0 gives "0",
        // flag 0 with shop 2 gives "1", flag 1 with shop 0 gives "2", and flag 1 with shop 1 gives
        // "3".
        if (flag == 0 ) {
            if (shop == 0) {
                param.setType("0");
            } else {
                param.setType("1");
            }
        }else {
            if (shop == 0) {
                param.setType("2");
            } else {
                param.setType("3");
            }
        }
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        com.blankj.utilcode.util.LogUtils.e(new Object[]{"删除参数---"+ gson.toJson(param)});
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),gson.toJson(param));
        HttpClient.getService(ApiService.class).deleteOrder(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> apiResp) {
                super.handleFailure(call, apiResp);

            }

            @Override
            public void handleError(Call<ResponseBody> call, Throwable t) {
                super.handleError(call, t);

            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> apiResp) {
                try {
                    String json = apiResp.body().string();
                    LogUtils.error("删除订单--"+json);
                    BaseBean parseJson = JsonUtils.parseJson(json, BaseBean.class);
                    if (parseJson.getCode().equals("200")){
                        ToastUtils.showShort(parseJson.getMessage());
                        PostInfo postInfo = new PostInfo();
                        postInfo.setState("update_appoint");
                        postInfo.setErrCode(flag);
                        EventBus.getDefault().post(postInfo);
                        // As with cancelling, the update event is posted first and the page then
                        // closes.
                        finish();
                    }else ToastUtils.showShort(parseJson.getMessage());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 打开地图app
     */
    private void openMap() {
        // Tapping the location before the detail has loaded does nothing.
        if ( detail != null ) {

            // Three map apps are tried by package name in a fixed order, and only the first one
            // installed is launched.
            if (isAppInstalled(this, "com.baidu.BaiduMap")) {

                try {
                    // The intent URI carries the latitude, longitude and address as the
                    // destination and asks for a driving route; a malformed URI is only logged.
                    Intent intent = Intent.getIntent("intent://map/direction?" +
                            "destination=latlng:"+detail.getLatitude()+","+detail.getLongitude()+"|name:"+detail.getAddress()+         //终点
                            "&mode=driving&" +          //导航路线方式
                            "region="+detail.getAddress()+"&" +
                            "src="+detail.getAddress()+"#Intent;" +
                            "scheme=bdapp;package=com.baidu.BaiduMap;end");

                    startActivity(intent);

                } catch (URISyntaxException e) {
                    LogUtils.error("intent", e.getMessage());
                }


            } else if (isAppInstalled(this, "com.autonavi.minimap")) {
                try {
                    // This app receives only the coordinates, with an empty place name.
                    Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=萌宠之家&poiname=&" +
                            "lat=" + detail.getLatitude() + "&lon=" + detail.getLongitude() + "&dev=0");
                    startActivity(intent);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            } else if (isAppInstalled(this, "com.google.android.apps.maps")) {


                // The navigation URI takes the coordinates as the query, and setPackage makes sure
                // only that app handles the view intent.
                Uri gmmIntentUri = Uri.parse("google.navigation:q="+detail.getLatitude()+","+detail.getLongitude());
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);
            }else{
                // Shown when none of the three packages is installed.
                ToastUtils.showShort("请先安装地图软件");

            }
        }
    }

    /**
     * 判断是否安装app
     */
    public static boolean isAppInstalled(Context context, String packagename) {
        // Lists every installed package with no extra flags, collects the names and checks for an
        // exact match; a null list leaves the result false.
        List<PackageInfo> packageinfo = context.getPackageManager().getInstalledPackages(0);
        List<String> apps = new ArrayList<String>();
        if (packageinfo != null) {
            for (int i = 0; i < packageinfo.size(); i++) {
                apps.add(packageinfo.get(i).packageName);
            }
        }
        return apps.contains(packagename);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 291 is handled, and a missing or empty reason extra skips the cancel
        // request entirely.
        if (requestCode == 291) {
            if (data != null) {
                if (!TextUtils.isEmpty(data.getStringExtra("data"))) {
                    cancelAppoint(data.getStringExtra("data"));
                }
            }

        }
    }
}
