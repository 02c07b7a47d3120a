/*
 * Runs a shop registration form that collects text, photos, a region, business hours and a service
 * list, then posts them as one JSON request. Text fields are filled by launching InputInfoActivity
 * or MainTaskActivity and mapping the returned request code back to a view in onActivityResult.
 * Photos go through the TakePhoto flow to takeSuccess, which shows the local file and uploads it;
 * the upload response swaps the stored path for a server URL. On open, the region list and any
 * existing shop detail are loaded, and the detail prefills the form and the service strings. The
 * login bean parsed in initLazyView must exist before any upload, detail load or submit, because
 * each reads its identifier.
 */
package com.valnotix.pet.mine;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.ApiService;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import app.di.ActivityModule;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.community.petlove.bean.DistrictBean;
import com.valnotix.pet.devicemenu.InputInfoActivity;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.mine.apibean.PetShopDetail;
import com.valnotix.pet.mine.apibean.PostPetMarketParam;
import com.valnotix.pet.mine.apibean.UploadFileBack;
import com.valnotix.pet.mine.apibean.UploadPicBean;
import com.valnotix.pet.mine.task.MainTaskActivity;
import com.valnotix.pet.mine.task.TaskBeanBack;
import com.valnotix.pet.util.DateUtil;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.ScreenUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.util.StringUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hubert.tools.utils.BitmapUtil;
import com.timmy.tdialog.TDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @desciption 商铺入驻
 */

public class MarketInActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Reused by every InputInfoActivity and MainTaskActivity launch in onViewClicked, so it only
     * ever holds the most recent launch intent.
     */
    Intent intent;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView toolbarTxt;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.top_left_img)
    ImageView topLeftImg;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolbar_txt_more)
    TextView toolbarTxtMore;
    @BindView(R.id.toolbar_txt_right)
    TextView toolbarTxtRight;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Kept as a field so the two button listeners inside the dialog can dismiss it before starting
     * a capture or gallery pick.
     */
    private TDialog cameraDialog;
    /**
     * Kept as a field so the txt_know click can dismiss it; dismissing it by any route finishes
     * this activity.
     */
    TDialog successDialog;
    @BindView(R.id.txt_sh_nick)
    EditText txtShNick;
    @BindView(R.id.txt_location)
    EditText txtLocation;
    @BindView(R.id.img_logo)
    CircleImageView imgLogo;
    @BindView(R.id.txt_name)
    EditText txtName;
    @BindView(R.id.txt_phone)
    EditText txtPhone;
    @BindView(R.id.img_sfz_zm)
    ImageView imgSfzZm;
    @BindView(R.id.img_sfz_fm)
    ImageView imgSfzFm;
    @BindView(R.id.et_personal_src)
    EditText etPersonalSrc;
    @BindView(R.id.txt_address)
    EditText txtAddress;
    @BindView(R.id.txt_card)
    EditText txtCard;
    @BindView(R.id.txt_khzh)
    EditText txtKhzh;
    @BindView(R.id.img_yhqh)
    ImageView imgYhqh;
    @BindView(R.id.txt_yyzz_time1)
    TextView txtYyzzTime1;
    @BindView(R.id.txt_yyzz_time2)
    TextView txtYyzzTime2;
    @BindView(R.id.txt_main_task)
    EditText txtMainTask;
    @BindView(R.id.img_yyzz_zm)
    ImageView imgYyzzZm;
    @BindView(R.id.img_yyzz_zm0)
    ImageView imgYyzzZm0;
    @BindView(R.id.img_yhqh0)
    ImageView imgYhqh0;
    @BindView(R.id.img_sfz_zm0)
    ImageView imgSfzZm0;
    @BindView(R.id.img_sfz_fm0)
    ImageView imgSfzFm0;
    @BindView(R.id.txt_sfz)
    EditText txtSfz;
    /**
     * Parsed from the stored "login" JSON string; its identifier is sent as the user id in
     * uploads, in the shop detail query and in the submit body.
     */
    private LoginBackBean loginBean;
    /**
     * Permission-checking proxy around TakePhotoImpl, created in onCreate; lifecycle saves and
     * activity results are forwarded to it.
     */
    private TakePhoto takePhoto;
    /**
     * Selects the image slot for the next pick: 1 shopImgUrl/imgLogo, 2 idCardFrontUrl/imgSfzZm, 3
     * idCardBackUrl/imgSfzFm, 4 bankCardUrl/imgYhqh, 5 licenseUrl/imgYyzzZm. It is set before the
     * photo dialog opens and read later in takeSuccess and when choosing crop options.
     */
    private int picType;
    private String remark;
    /**
     * Holds a local file path right after a pick and the server URL once the upload succeeds;
     * submit accepts it only when it contains "http". The other image URL fields below follow the
     * same two-stage rule.
     */
    private String shopImgUrl;//门店照片网址
    private String idCardFrontUrl;//身份证正面照片网址
    private String idCardBackUrl;//身份证反面照片网址
    /**
     * Becomes true only when the detail query returns shop data; submit then adds shopId to the
     * request.
     */
    private boolean hasShop = false;
    private String shopId;
    private String bankCardUrl;//银行卡
    private String licenseUrl;//营业执照
    /**
     * Parallel to districtList: index i holds the city list of province i, which is how the
     * address picker resolves its second wheel.
     */
    List<List<DistrictBean.DisData.Citys>> cityList;
    private List<DistrictBean.DisData> districtList;
    private OptionsPickerView pickerView;
    /**
     * Sent to MainTaskActivity as the "data" extra; replaced by that screen's "data_list" result
     * or rebuilt from the shop detail response.
     */
    private List<TaskBeanBack.DataBean> serviceTaskList;
    /**
     * Collects every priced item from the latest MainTaskActivity result; it is cleared before
     * each rebuild.
     */
    List<TaskBeanBack.DataBean.ListBean> serviceItemList = new ArrayList<>();
    /**
     * Saved when the permission check answers WAIT, then handed back to PermissionManager in
     * onRequestPermissionsResult so the pending TakePhoto call can resume.
     */
    InvokeParam invokeParam;
    /**
     * One "serviceId=price=discount;" entry per priced item, with a missing discount written as 0;
     * for example items 7 at 30 with no discount and 8 at 50 discounted to 45 give
     * "7=30=0;8=50=45;".
     */
    private String serviceParams = "";
    /**
     * One "name=type=timeMinute;" entry per priced item, so a category with two priced items
     * appears twice in the string.
     */
    private String timeParams = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_market_in;
    }

    /**
     * No presenter is wired up; every network call is made directly from this activity.
     */
    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    /**
     * Styles the toolbar, makes back finish the screen and the right-hand text open
     * MarketInNotifyActivity, then starts the region request.
     */
    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText("宠店入驻");
        toolbarTxtRight.setVisibility(View.VISIBLE);
        toolbarTxtRight.setTextColor(Color.BLACK);
        toolbarTxtRight.setText("入驻须知");
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(v -> {
            finish();
        });
        toolbarTxtRight.setOnClickListener(v -> {
            ActivityUtils.startActivity(new Intent(this, MarketInNotifyActivity.class));
        });
        // Must exist before loadDistricts, because that request's success callback appends each
        // province's city list to it.
        cityList = new ArrayList<>();
        loadDistricts();
    }

    @Override
    public void initLazyView() {
        // Reads the saved login JSON; the parsed bean must be set before loadShopDetail on the
        // next line, which reads its identifier.
        String loginString = new SpUtils().getString2("login");
        loginBean = JsonUtils.parseJson(loginString, LoginBackBean.class);
        loadShopDetail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The proxy is created here and given the saved state, so the library can restore a pick
        // that was in progress when the activity was recreated.
        takePhoto = bindPresenter();
        takePhoto.onCreate(savedInstanceState);
    }

    /**
     * Both overloads forward to takePhoto, so the library keeps its pending state whichever save
     * path the system uses.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle persistentState) {
        super.onSaveInstanceState(outState, persistentState);
        takePhoto.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        takePhoto.onSaveInstanceState(outState);
    }

    /**
     * Turns null into an empty string and anything else into its string form by concatenation; for
     * example 12 becomes "12". The detail prefill uses it so nullable fields do not show "null".
     */
    private static String orEmpty(Object value) {
        return value == null ? "" : "" + value;
    }

    /**
     * Builds the proxy only once: TakePhotoInvocationHandler wraps TakePhotoImpl, so each
     * TakePhoto call first passes through invoke for a permission check. Later calls return the
     * same instance.
     */
    private TakePhoto bindPresenter() {
        if (takePhoto == null) {
            takePhoto = ((TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this)));
        }
        return takePhoto;
    }

    @Override
    public void showLoading() {

    }

    /**
     * Dispatches taps on the form. Every InputInfoActivity launch uses the same number as both the
     * "code" extra and the request code, and onActivityResult maps it back: 135 shop name, 137
     * name, 145 txtSfz, 147 phone, 149 card number, 151 txtKhzh, 153 detailed address. Request 133
     * goes to MainTaskActivity.
     */
    @OnClick({R.id.txt_sfz, R.id.btn_commit, R.id.txt_name, R.id.img_logo, R.id.txt_location, R.id.txt_address, R.id.img_sfz_zm, R.id.img_sfz_fm
            , R.id.txt_main_task, R.id.txt_sh_nick, R.id.txt_phone, R.id.txt_yyzz_time1, R.id.txt_yyzz_time2, R.id.txt_card, R.id.txt_khzh
            , R.id.img_yhqh, R.id.img_yyzz_zm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_yyzz_zm://营业执照照片
                // picType must be set before the dialog opens, because the pick result arrives
                // later in takeSuccess and is routed by this value.
                picType = 5;
                showPhotoDialog();
                break;
            case R.id.img_yhqh://银行卡
                picType = 4;
                showPhotoDialog();
                break;
            case R.id.txt_khzh:
                // InputInfoActivity returns the entered text under the "data" extra, which
                // onActivityResult writes to txtKhzh under request 151.
                intent = new Intent(this, InputInfoActivity.class);
                intent.putExtra("code", 151);
                startActivityForResult(intent, 151);
                break;
            case R.id.txt_card:
                intent = new Intent(this, InputInfoActivity.class);
                intent.putExtra("code", 149);
                startActivityForResult(intent, 149);
                break;
            case R.id.txt_yyzz_time1://营业开始时间
                showTimePicker(txtYyzzTime1);
                break;
            case R.id.txt_yyzz_time2://营业结束时间
                showTimePicker(txtYyzzTime2);
                break;
            case R.id.txt_phone:
                intent = new Intent(this, InputInfoActivity.class);
                intent.putExtra("code", 147);
                startActivityForResult(intent, 147);
                break;
            case R.id.txt_sh_nick:
                intent = new Intent(this, InputInfoActivity.class);
                intent.putExtra("code", 135);
                startActivityForResult(intent, 135);
                break;
            case R.id.txt_main_task:
                intent = new Intent(this, MainTaskActivity.class);
                // Passes the current service list, which is null until the detail load or a prior
                // selection sets it; the edited list comes back under request 133 as "data_list".
                intent.putExtra("data", (Serializable) serviceTaskList);
                startActivityForResult(intent, 133);
                break;
            case R.id.img_sfz_zm://身份证上传照片
                picType = 2;
                showPhotoDialog();
                break;
            case R.id.img_sfz_fm:
                picType = 3;
                showPhotoDialog();
                break;
            case R.id.txt_address://地址
                //弹出地址选择器，地区数据未加载时不弹出
                if (pickerView != null) {
                    pickerView.show();
                }
                break;
            case R.id.txt_location:
                intent = new Intent(this, InputInfoActivity.class);
                intent.putExtra("code", 153);
                startActivityForResult(intent, 153);
                break;
            case R.id.img_logo://点击选择门店照片
                picType = 1;
                showPhotoDialog();
                break;
            case R.id.txt_name:
                intent = new Intent(this, InputInfoActivity.class);
                intent.putExtra("code", 137);
                startActivityForResult(intent, 137);
                break;
            case R.id.btn_commit://提交
                // Runs validation and, if every check passes, submits the form.
                initMultiStateView();
                break;
            case R.id.txt_sfz:
                intent = new Intent(this, InputInfoActivity.class);
                intent.putExtra("code", 145);
                startActivityForResult(intent, 145);
                break;
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast. The four image
     * checks need an "http" URL, so a picture whose upload has not yet succeeded still counts as
     * missing. Next come shop name, name, phone (non-empty, then format), main services, region
     * and detailed address. The bank card image, ID number, card number, branch and hours are not
     * checked and are sent as they are.
     */
    private void initMultiStateView() {
        //拼接参数
        if (TextUtils.isEmpty(shopImgUrl) || !shopImgUrl.contains("http")) {
            ToastUtils.showShort("请上传门店照片");
        } else if (TextUtils.isEmpty(idCardFrontUrl) || !idCardFrontUrl.contains("http")) {
            ToastUtils.showShort("请上传身份证正面照片");
        } else if (TextUtils.isEmpty(idCardBackUrl) || !idCardBackUrl.contains("http")) {
            ToastUtils.showShort("请上传身份证反面照片");
        } else if (TextUtils.isEmpty(licenseUrl) || !licenseUrl.contains("http")) {
            ToastUtils.showShort("请上传营业执照照片");
        } else if (TextUtils.isEmpty(txtShNick.getText())) {
            ToastUtils.showShort("请填写商户名称");
        } else if (TextUtils.isEmpty(txtName.getText())) {
            ToastUtils.showShort("请填写姓名");
        } else if (TextUtils.isEmpty(txtPhone.getText())) {
            ToastUtils.showShort("请填写联系方式");
        } else if (!StringUtils.isPhoneNumber(txtPhone.getText().toString())) {
            ToastUtils.showShort("联系方式格式不对，请检查");
        } else if (TextUtils.isEmpty(txtMainTask.getText())) {
            ToastUtils.showShort("请填写主营业务");
        } else if (TextUtils.isEmpty(txtAddress.getText())) {
            ToastUtils.showShort("请填写地区");
        } else if (TextUtils.isEmpty(txtLocation.getText())) {
            ToastUtils.showShort("请填写详细地址");
        } else {
            // This HTML-unescaped Gson is used only for the log line; the request body below is
            // built with a default Gson, and both produce equivalent JSON for a parser.
            GsonBuilder b = new GsonBuilder();//构建Gson对象
            Gson t = b.disableHtmlEscaping().create();
            PostPetMarketParam param = new PostPetMarketParam();
            // Requires loginBean to have been parsed in initLazyView.
            param.setUserId("" + loginBean.getData().getIdentifier());
            param.setShopImg(shopImgUrl);
            param.setShopName(txtShNick.getText().toString());
            param.setUserName(txtName.getText().toString());
            param.setIdCardNo(txtSfz.getText().toString());
            param.setMobile(txtPhone.getText().toString());
            param.setCardNo(txtCard.getText().toString());
            // An empty branch name is sent as "" rather than read from the view.
            param.setCard(TextUtils.isEmpty(txtKhzh.getText()) ? "" : txtKhzh.getText().toString());
            // serviceParams and timeParams come from the last MainTaskActivity result or from the
            // detail prefill, whichever ran last.
            param.setService(serviceParams);
            param.setAddress1(txtAddress.getText().toString());
            param.setAddress(txtLocation.getText().toString());
            param.setIdCardUp(idCardFrontUrl);
            param.setIdCardDown(idCardBackUrl);
            param.setCardImg(bankCardUrl);
            param.setPaperImg(licenseUrl);
            param.setTimeMinute(timeParams);
            param.setStart(txtYyzzTime1.getText().toString());
            param.setEnd(txtYyzzTime2.getText().toString());
            param.setIntroduction(etPersonalSrc.getText().toString());
            // shopId is sent only when loadShopDetail found existing shop data.
            if (hasShop) {
                param.setShopId(shopId);
            }
            com.valnotix.pet.util.LogUtils.e("参数为" + t.toJson(param));
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(param));
            HttpClient.getService(ApiService.class)
                    .addPetShop(requestBody)
                    .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                        @Override
                        public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.handleFailure(call, response);
                        }

                        @Override
                        public void handleError(Call<ResponseBody> call, Throwable ex) {
                            super.handleError(call, ex);
                        }

                        // A code of "200" opens the success dialog, whose dismissal closes the
                        // screen; the server message is toasted whatever the code.
                        @Override
                        public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                String bodyStr = response.body().string();
                                LogUtils.error("商家入驻提交资料--" + bodyStr);
                                BaseBean baseBean = JsonUtils.parseJson(bodyStr, BaseBean.class);
                                if (baseBean.getCode().equals("200")) {
                                    showSuccessDialog();
                                }
                                ToastUtils.showShort(baseBean.getMessage());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Centered dialog two thirds of the screen wide, for example 720 px on a 1080 px screen. Every
     * way of dismissing it, whether the button, back or a tap outside, runs the listener that
     * finishes the activity.
     */
    private void showSuccessDialog() {
        successDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_post_src)
                .setWidth(ScreenUtils.getScreenWidth(MarketInActivity.this) * 2 / 3)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .setTag("Dialog")
                .setDimAmount(0.5f)
                .setCancelable(true)
                .setCancelableOutside(true)
                .setOnDismissListener((DialogInterface.OnDismissListener) dialog -> {
                    finish();
                })
                .setOnBindViewListener((OnBindViewListener) helper -> {
                    helper.getView(R.id.txt_know).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Dismissing triggers the dismiss listener above, which finishes the
                            // activity.
                            successDialog.dismiss();
                        }
                    });
                })
                .create();
        successDialog.show();

    }

    /**
     * Results go to takePhoto first so that capture and gallery results reach takeSuccess, then
     * the request code selects which field to fill. resultCode is not checked; a result without
     * data or without the expected extra leaves the field as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        takePhoto.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 135:// 昵称结果
                if (data != null && data.getStringExtra("data") != null) {
                    txtShNick.setText(data.getStringExtra("data"));
                }
                break;
            case 137://姓名
                if (data != null && data.getStringExtra("data") != null) {
                    txtName.setText(data.getStringExtra("data"));
                }
                break;
            // Runs only when MainTaskActivity returned "data_list". It clears the text,
            // serviceParams and serviceItemList, keeps the returned list for the next launch, then
            // rebuilds everything from the priced items.
            case 133:
                LogUtils.error("1000001111");
                if (data != null && data.getSerializableExtra("data_list") != null) {
                    LogUtils.error("00000");
                    txtMainTask.setText("");
                    serviceParams = "";//清空之前的服务参数
                    serviceItemList.clear();
                    if (data != null) {
                        List<TaskBeanBack.DataBean> selectData = (List<TaskBeanBack.DataBean>) data.getSerializableExtra("data_list");
                        serviceTaskList = selectData;
                        LogUtils.error("1111111111");

                        if (selectData != null && selectData.size() > 0) {
                            serviceParams = "";
                            timeParams = "";
                            for (TaskBeanBack.DataBean parentItem : selectData) {
                                LogUtils.error("1111111111");
                                List<TaskBeanBack.DataBean.ListBean> listBeans = parentItem.getList();
                                // Items with an empty price are skipped entirely: they add nothing
                                // to serviceItemList, the text or either parameter string.
                                for (int i = 0; i < listBeans.size(); i++) {
                                    if (!TextUtils.isEmpty(listBeans.get(i).getPrice())) {
                                        serviceItemList.add(listBeans.get(i));
                                        String servieName = parentItem.getName();
                                        // A category name is appended with a leading space only if
                                        // the text does not already contain it, so two priced
                                        // items in one category show the name once, for example "
                                        // Wash Groom".
                                        if (!txtMainTask.getText().toString().contains(servieName)) {
                                            txtMainTask.setText(txtMainTask.getText().toString() + " " + servieName);
                                        }
                                        // Added once per priced item, not once per category,
                                        // matching the timeParams format noted on the field.
                                        timeParams = timeParams + parentItem.getName() + "=" + parentItem.getType() + "="
                                                + parentItem.getTimeMinute() + ";";
                                        if (!TextUtils.isEmpty(listBeans.get(i).getPrice())) {
                                            serviceParams = serviceParams + listBeans.get(i).getServiceId() + "="
                                                    + listBeans.get(i).getPrice() + "="
                                                    + (TextUtils.isEmpty(listBeans.get(i).getDiscountPrice()) ? "0" : listBeans.get(i).getDiscountPrice())
                                                    + ";";
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case 145://身份证号码
                if (data != null && data.getStringExtra("data") != null) {
                    txtSfz.setText(data.getStringExtra("data"));
                }
                break;
            case 147://联系方式,电话
                if (data != null && data.getStringExtra("data") != null) {
                    txtPhone.setText(data.getStringExtra("data"));
                }
                break;
            case 149://银行卡号
                if (data != null && data.getStringExtra("data") != null) {
                    txtCard.setText(data.getStringExtra("data"));
                }
                break;
            case 151://开户支行名称
                if (data != null && data.getStringExtra("data") != null) {
                    txtKhzh.setText(data.getStringExtra("data"));
                }
                break;
            case 153://详细地址
                if (data != null && data.getStringExtra("data") != null) {
                    txtLocation.setText(data.getStringExtra("data"));
                }
                break;
        }
    }

    /**
     * 拍照选择菜单页面
     */
    private void showPhotoDialog() {
        // Full-width bottom sheet with no dimming. Both buttons close the sheet and create a new
        // millisecond-named .jpg under temp/pet on external storage, creating folders as needed.
        // Capture always crops: a 480×480 square for picType 1, a screen-shaped rectangle
        // otherwise. Gallery crops only for picType 1; other slots use a plain gallery pick, so
        // the prepared file is not used there.
        cameraDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.camera_chose_dialog)
                .setWidth(ScreenUtils.getScreenWidth(MarketInActivity.this))
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .setTag("Dialog")
                .setDimAmount(0.0f)
                .setCancelable(true)
                .setCancelableOutside(true)
                .setOnDismissListener((DialogInterface.OnDismissListener) dialog -> {
                })
                .setOnBindViewListener((OnBindViewListener) viewHolder -> {
                    viewHolder.getView(R.id.btn_take_photo).setOnClickListener(view -> {
                        cameraDialog.dismiss();
                        // The timestamp name gives each pick a new file, so an earlier picture is
                        // never overwritten.
                        File file = new File(Environment.getExternalStorageDirectory(), "/temp/pet/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                        Uri imageUri = Uri.fromFile(file);
                        if (picType == 1) {//门店照片进行裁剪
                            takePhoto.onPickFromCaptureWithCrop(imageUri, getSquareCropOptions());
                        } else {
                            takePhoto.onPickFromCaptureWithCrop(imageUri, getRectCropOptions());
                        }
                    });
                    viewHolder.getView(R.id.btn_chose_from_doc).setOnClickListener(view -> {
                        cameraDialog.dismiss();
                        File file = new File(Environment.getExternalStorageDirectory(), "/temp/pet/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                        Uri imageUri = Uri.fromFile(file);
                        if (picType == 1) {//门店照片进行裁剪
                            takePhoto.onPickFromGalleryWithCrop(imageUri, getSquareCropOptions());
                        } else {
                            takePhoto.onPickFromGallery();
                        }
                    });
                })
                .create();
        cameraDialog.show();
    }

    /**
     * Forces a 1:1 aspect with 480×480 output; setWithOwnCrop(false) hands cropping to an external
     * crop app instead of the library's built-in cropper.
     */
    private CropOptions getSquareCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(1).setAspectY(1);
        builder.setOutputX(480).setOutputY(480);
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    /**
     * Aspect and output both equal full screen width by half screen height; for a 1080×1920 screen
     * that is 1080×960.
     */
    private CropOptions getRectCropOptions() {
        int height = ScreenUtils.getScreenHeight(this) / 2;
        int width = ScreenUtils.getScreenWidth(this);
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(width).setAspectY(height);
        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    /**
     * 选取照片成功
     */
    @Override
    public void takeSuccess(TResult result) {
        String path = result.getImage().getOriginalPath();
        LogUtils.error("选取的图片路径为" + path);
        switch (picType) {
            case 1://选取门店照片成功
                shopImgUrl = path;
                Glide.with(this).load(new File(path)).into(imgLogo);
                uploadPic(shopImgUrl, 1);
                break;
            case 2://身份证正面照片
                idCardFrontUrl = path;
                Glide.with(this).load(new File(path)).into(imgSfzZm);
                uploadPic(idCardFrontUrl, 2);
                break;
            case 3://身份证反面照片
                idCardBackUrl = path;
                Glide.with(this).load(new File(path)).into(imgSfzFm);
                uploadPic(idCardBackUrl, 3);
                break;
            case 4://银行卡照片
                bankCardUrl = path;
                Glide.with(this).load(new File(path)).into(imgYhqh);
                uploadPic(bankCardUrl, 4);
                break;
            case 5://营业执照照片
                licenseUrl = path;
                Glide.with(this).load(new File(path)).into(imgYyzzZm);
                uploadPic(licenseUrl, 5);
                break;
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * Turns the system's answer into a permission type and hands it back to the library with the
     * saved invokeParam, so a call deferred for permission can continue.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 获取区域信息
     */
    private void loadDistricts() {
        HttpClient.getService(ApiService.class)
                .listArea()
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.handleFailure(call, response);
                        try {
                            LogUtils.error("查询区域结果" + response.message() + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void handleError(Call<ResponseBody> call, Throwable ex) {
                        super.handleError(call, ex);
                        LogUtils.error("查询区域失败" + ex.fillInStackTrace() + "---" + ex.getMessage());
                    }

                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String bodyStr = response.body().string();
                            DistrictBean districtBean = JsonUtils.parseJson(bodyStr, DistrictBean.class);
                            districtList = districtBean.getData();
                            // Appended in the same order as districtList, which keeps index i of
                            // both lists describing the same province.
                            for (int i = 0; i < districtList.size(); i++) {
                                cityList.add(districtList.get(i).getCitys());
                            }
                            //初始化地区选择器
                            showAddressPicker();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds a two-level province and city picker. The address text is written on every wheel
     * change through the select-change listener, while the confirm callback does nothing. The text
     * is "province city", taken from the shared index into districtList and cityList. The
     * bottom-anchored layout and slide animation are applied only when the picker has a dialog.
     */
    private void showAddressPicker() {
        //条件选择器初始化
        pickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
        })
                .setTitleText("")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(getResources().getColor(R.color.bg_f0f1f5))
                .setTitleBgColor(Color.DKGRAY)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setTextColorCenter(getResources().getColor(R.color.text66))
                .isRestoreItem(true)
                .isCenterLabel(true)
                .setLabels("", "", "")
                .isDialog(false)
                .setOptionsSelectChangeListener((options1, options2, options3) -> {
                    //返回的分别是三个级别的选中位置
                    String tx = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    txtAddress.setText(districtList.get(options1).getProvince()
                            + " " + cityList.get(options1).get(options2).getCity());
                })
                .build();
        // cityList.get(i) is passed as the child list of districtList.get(i), which is what the
        // index-based lookup in the change listener relies on.
        pickerView.setPicker(districtList, cityList);
        Dialog dialog = pickerView.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * 上传图片到文件服务器
     *
     * @param path 图片路径
     */
    private void uploadPic(String path, int type) {
        if (!TextUtils.isEmpty(path)) {
            UploadPicBean uploadPicBean = new UploadPicBean();
            uploadPicBean.setExt(BitmapUtil.getExtensionName(path));
            try {
                uploadPicBean.setFile(BitmapUtil.encodeBase64File(path));
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.error("md5-----" + e.getMessage());
            }
            // Every image slot sends the same type value; the slot is told apart only by the local
            // type argument.
            uploadPicBean.setType("1");
            uploadPicBean.setIdentifier("" + loginBean.getData().getIdentifier());
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(uploadPicBean));
            HttpClient.getService(ApiService.class)
                    .uploadFile(requestBody)
                    .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                        @Override
                        public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.handleFailure(call, response);

                        }

                        @Override
                        public void handleError(Call<ResponseBody> call, Throwable ex) {
                            super.handleError(call, ex);
                        }

                        @Override
                        public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                String result = response.body().string();
                                LogUtils.error("上传照片结果" + result);
                                UploadFileBack uploadFileBack = JsonUtils.parseJson(result, UploadFileBack.class);
                                if (uploadFileBack != null && uploadFileBack.getCode().equals("200")) {
                                    UploadFileBack.BackData data = uploadFileBack.getData();
                                    if (data != null) {
                                        String imgUrl = data.getImageUrl();
                                        // Same 1 to 5 slot mapping as picType in takeSuccess.
                                        switch (type) {
                                            case 1:
                                                shopImgUrl = imgUrl;
                                                break;
                                            case 2:
                                                idCardFrontUrl = imgUrl;
                                                break;
                                            case 3:
                                                idCardBackUrl = imgUrl;
                                                break;
                                            case 4:
                                                bankCardUrl = imgUrl;
                                                break;
                                            case 5:
                                                licenseUrl = imgUrl;
                                                break;
                                        }
                                    } else {
                                        ToastUtils.showShort(R.string.upload_pic_failed);
                                    }
                                } else if (uploadFileBack == null) {
                                    ToastUtils.showShort(R.string.upload_pic_failed);
                                } else {
                                    ToastUtils.showShort(uploadFileBack.getMessage());
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }


    //弹出时间选择菜单
    private void showTimePicker(TextView textView) {
        // Shows hours and minutes only (the boolean array enables year, month, day, hour, minute,
        // second in that order) in a bottom dialog. The chosen time is written to the given view
        // as "HH:mm", for example 9:05 becomes "09:05".
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //获取选中时间 毫秒数
                textView.setText(new SimpleDateFormat("HH:mm").format(date));
                long todayTime = DateUtil.getDateOffset(date, 0).getTime();
                long selectTime = date.getTime();
                long time = (selectTime - todayTime);
            }
        })
                //年月日时分秒的显示与否
                .setType(new boolean[]{false, false, false, true, true, false})
                .isDialog(true)
                .build();
        Dialog dialog = timePickerView.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        timePickerView.show();
    }

    /**
     * 获取商户资料
     */
    private void loadShopDetail() {
        GsonBuilder b = new GsonBuilder();//构建Gson对象
        Gson t = b.disableHtmlEscaping().create();
        PetTypesBean petTypesBean = new PetTypesBean();
        petTypesBean.setUserId("" + loginBean.getData().getIdentifier());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), t.toJson(petTypesBean));
        HttpClient.getService(ApiService.class)
                .getShopDetail(requestBody)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.handleFailure(call, response);

                    }

                    @Override
                    public void handleError(Call<ResponseBody> call, Throwable ex) {
                        super.handleError(call, ex);
                    }

                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String res = response.body().string();
                            LogUtils.error("医生资料--" + res);
                            PetShopDetail shopDetail = JsonUtils.parseJson(res, PetShopDetail.class);
                            if (shopDetail.getCode().equals("200")) {
                                PetShopDetail.DataBean data = shopDetail.getData();
                                if (data != null) {
                                    // From here on, submit includes shopId in its request.
                                    hasShop = true;
                                    shopId = data.getShopId() + "";
                                    txtShNick.setText(orEmpty(data.getShopName()));
                                    txtName.setText(orEmpty(data.getUserName()));
                                    txtSfz.setText(orEmpty(data.getIdCardNo()));
                                    txtPhone.setText(orEmpty(data.getMobile()));
                                    txtCard.setText(orEmpty(data.getCardNo()));
                                    txtKhzh.setText(orEmpty(data.getCard()));
                                    txtAddress.setText(orEmpty(data.getAddress1()));
                                    txtLocation.setText(data.getAddress());
                                    txtYyzzTime1.setText(orEmpty(data.getStart()));
                                    txtYyzzTime2.setText(orEmpty(data.getEnd()));
                                    etPersonalSrc.setText(orEmpty(data.getIntroduction()));
                                    // Stored as received, so URL values already pass submit's
                                    // "http" checks without a new upload.
                                    shopImgUrl = data.getShopImg();
                                    idCardFrontUrl = data.getIdCardUp();
                                    idCardBackUrl = data.getIdCardDown();
                                    bankCardUrl = data.getCardImg();
                                    licenseUrl = data.getPaperImg();
                                    // Only values containing "http" are loaded; anything else
                                    // leaves the placeholder image in the view.
                                    if (shopImgUrl != null && shopImgUrl.contains("http")) {
                                        GlideUtils.loadImage(MyApp.getContext(), shopImgUrl, new DrawableImageViewTarget(imgLogo) {
                                            @Override
                                            public void onResourceReady(Drawable resource, @Nullable Transition anim) {
                                                super.onResourceReady(resource, anim);

                                                imgLogo.setImageDrawable(resource);
                                            }
                                        });
                                    }
                                    if (idCardFrontUrl != null && idCardFrontUrl.contains("http")) {
                                        GlideUtils.loadImage(MyApp.getContext(), idCardFrontUrl, new DrawableImageViewTarget(imgSfzZm) {
                                            @Override
                                            public void onResourceReady(Drawable resource, @Nullable Transition anim) {
                                                super.onResourceReady(resource, anim);

                                                imgSfzZm.setImageDrawable(resource);
                                            }
                                        });
                                    }
                                    if (idCardBackUrl != null && idCardBackUrl.contains("http")) {
                                        GlideUtils.loadImage(MyApp.getContext(), idCardBackUrl, new DrawableImageViewTarget(imgSfzFm) {
                                            @Override
                                            public void onResourceReady(Drawable resource, @Nullable Transition anim) {
                                                super.onResourceReady(resource, anim);
                                                imgSfzFm.setImageDrawable(resource);
                                            }
                                        });
                                    }
                                    if (bankCardUrl != null && bankCardUrl.contains("http")) {
                                        GlideUtils.loadImage(MyApp.getContext(), bankCardUrl, new DrawableImageViewTarget(imgYhqh) {
                                            @Override
                                            public void onResourceReady(Drawable resource, @Nullable Transition anim) {
                                                super.onResourceReady(resource, anim);
                                                imgYhqh.setImageDrawable(resource);
                                            }
                                        });
                                    }
                                    if (licenseUrl != null && licenseUrl.contains("http")) {
                                        GlideUtils.loadImage(MyApp.getContext(), licenseUrl, new DrawableImageViewTarget(imgYyzzZm) {
                                            @Override
                                            public void onResourceReady(Drawable resource, @Nullable Transition anim) {
                                                super.onResourceReady(resource, anim);
                                                imgYyzzZm.setImageDrawable(resource);
                                            }
                                        });
                                    }
                                    // Converted into the TaskBeanBack shape so MainTaskActivity
                                    // receives prefilled services in the same form it returns;
                                    // status is turned into a string by concatenation.
                                    List<PetShopDetail.DataBean.ServiceListBean> serviceList = data.getServiceList();
                                    if (serviceList != null) {
                                        serviceTaskList = new ArrayList<>();
                                        for (int i = 0; i < serviceList.size(); i++) {
                                            TaskBeanBack.DataBean dataBean = new TaskBeanBack.DataBean();
                                            dataBean.setName(serviceList.get(i).getName());
                                            dataBean.setType(serviceList.get(i).getType());
                                            dataBean.setTimeMinute(serviceList.get(i).getTimeMinute());
                                            List<TaskBeanBack.DataBean.ListBean> listBeans = new ArrayList<>();
                                            for (int j = 0; j < serviceList.get(i).getList().size(); j++) {
                                                TaskBeanBack.DataBean.ListBean listBean = new TaskBeanBack.DataBean.ListBean();
                                                listBean.setDiscountPrice(serviceList.get(i).getList().get(j).getDiscountPrice());
                                                listBean.setPrice(serviceList.get(i).getList().get(j).getPrice());
                                                listBean.setService2Name(serviceList.get(i).getList().get(j).getService2Name());
                                                listBean.setServiceId(serviceList.get(i).getList().get(j).getServiceId());
                                                listBean.setStatus(serviceList.get(i).getList().get(j).getStatus() + "");
                                                listBeans.add(listBean);
                                            }
                                            dataBean.setList(listBeans);
                                            serviceTaskList.add(dataBean);
                                        }
                                        // Both strings are reset before the rebuild, so detail
                                        // data replaces anything built earlier; items with an
                                        // empty price are skipped, as in request 133.
                                        timeParams = "";
                                        serviceParams = "";
                                        for (PetShopDetail.DataBean.ServiceListBean parentItem : serviceList) {
                                            List<PetShopDetail.DataBean.ServiceListBean.ListBean> listBeans = parentItem.getList();
                                            if (listBeans != null) {
                                                for (int i = 0; i < listBeans.size(); i++) {
                                                    if (!TextUtils.isEmpty(listBeans.get(i).getPrice())) {
                                                        serviceParams = serviceParams + listBeans.get(i).getServiceId() + "="
                                                                + listBeans.get(i).getPrice() + "="
                                                                + (TextUtils.isEmpty(listBeans.get(i).getDiscountPrice()) ? "0" : listBeans.get(i).getDiscountPrice())
                                                                + ";";
                                                        String servieName = parentItem.getName();
                                                        // txtMainTask is not cleared before this loop, and a
                                                        // name already contained in the text is not appended
                                                        // again.
                                                        if (!txtMainTask.getText().toString().contains(servieName)) {
                                                            txtMainTask.setText(txtMainTask.getText().toString() + " " + servieName);
                                                        }
                                                        timeParams = timeParams + parentItem.getName() + "=" + parentItem.getType() + "="
                                                                + parentItem.getTimeMinute() + ";";
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                ToastUtils.showShort(shopDetail.getMessage());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
