/*
 * Runs a sign-up form for a doctor: text fields filled by child screens, a province/city picker
 * built from a server area list, and five photos that are each uploaded as soon as they are
 * picked. A click on a photo view stores a code in imageType, which decides both the crop shape
 * and which URL field and preview the picked file goes to. uploadImage then swaps that field's
 * local path for the server URL, and bindPresenter checks all five URL fields and every text field
 * before it posts the form as JSON. On success, a dialog appears and closing it ends the activity.
 */
package com.valnotix.pet.mine;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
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

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.community.petlove.bean.DistrictBean;
import com.valnotix.pet.devicemenu.InputInfoActivity;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.mine.apibean.PostPetMarketParam;
import com.valnotix.pet.mine.apibean.UploadFileBack;
import com.valnotix.pet.mine.apibean.UploadPicBean;
import com.valnotix.pet.util.StringUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.util.ScreenUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hubert.tools.utils.BitmapUtil;
import com.timmy.tdialog.TDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import app.api.ApiService;
import app.di.ActivityModule;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.timmy.tdialog.listener.OnBindViewListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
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

public class DoctorInActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Created only after loadDistricts succeeds, so it stays null until the area list has arrived
     * or if that request fails.
     */
    private OptionsPickerView cityPicker;
    /**
     * Parallel to districts: entry i holds the city list of province i, which is the shape
     * setPicker needs for two linked columns.
     */
    List<List<DistrictBean.DisData.Citys>> cityOptions;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView toolbarTxt;
    @BindView(R.id.toolbar_txt_more)
    TextView toolbarTxtMore;
    @BindView(R.id.toolbar_txt_right)
    TextView toolbarTxtRight;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.top_left_img)
    ImageView topLeftImg;
    @BindView(R.id.img_logo)
    CircleImageView imgLogo;
    @BindView(R.id.txt_name)
    EditText txtName;
    @BindView(R.id.txt_sfz)
    EditText txtSfz;
    @BindView(R.id.txt_zl)
    EditText txtZl;
    @BindView(R.id.txt_zc)
    EditText txtZc;
    @BindView(R.id.txt_location)
    EditText txtLocation;
    @BindView(R.id.txt_address)
    EditText txtAddress;
    @BindView(R.id.txt_szyy)
    EditText txtSzyy;
    @BindView(R.id.et_grsc)
    EditText etGrsc;
    @BindView(R.id.img_sfz_zm)
    ImageView imgSfzZm;
    @BindView(R.id.img_sfz_fm)
    ImageView imgSfzFm;
    @BindView(R.id.img_mdzp)
    ImageView imgMdzp;
    @BindView(R.id.img_yszz_zm)
    ImageView imgYszzZm;
    @BindView(R.id.et_personal_src)
    EditText etPersonalSrc;
    @BindView(R.id.img_sfz_zm0)
    ImageView imgSfzZm0;
    @BindView(R.id.img_sfz_fm0)
    ImageView imgSfzFm0;
    @BindView(R.id.img_mdzp0)
    ImageView imgMdzp0;
    @BindView(R.id.img_yszz_zm0)
    ImageView imgYszzZm0;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.img_right)
    ImageView imgRight;

    Intent intent;
    private TDialog pickerDialog;

    /**
     * Written by each photo click and read later in showPhotoDialog and takeSuccess, so the picked
     * file goes to whichever view was tapped last.
     */
    private int imageType;//1表示logo，2表示身份证正面，3表示身份证反面，4表示门店照片，5表示医师执照

    /**
     * Each of these five fields first holds the local file path set in takeSuccess and is replaced
     * by the server URL once its upload succeeds; bindPresenter uses the presence of "http" to
     * tell the two apart.
     */
    private String logoUrl;
    private String idCardFrontUrl;
    private String idCardBackUrl;
    private String doorUrl;
    private String licenseUrl;

    /**
     * Read from preferences in initLazyView; uploadImage and bindPresenter dereference it for the
     * user identifier, so it has to be set before either runs.
     */
    private LoginBackBean loginBean;
    /**
     * A proxy made by getTakePhoto, so its pick calls pass through invoke for a permission check
     * first.
     */
    private TakePhoto takePhoto;
    /**
     * Kept only while a permission request is waiting, so onRequestPermissionsResult can resume
     * the call that triggered it.
     */
    InvokeParam invokeParam;

    private List<DistrictBean.DisData> districts;
    TDialog successDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_in;
    }

    @Override
    public void setPresenter(ActivityModule module) {
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText("医生入驻");
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(v -> finish());

        // The list must exist before loadDistricts starts, because its success callback appends to
        // it.
        cityOptions = new ArrayList<>();

        loadDistricts();


    }

    /**
     * Each text field opens a child screen with a request code, and onActivityResult matches that
     * code to pick the field to fill. Photo views set imageType before they open the picker.
     */
    @OnClick({R.id.txt_sfz, R.id.btn_commit, R.id.txt_name, R.id.img_logo, R.id.txt_location
            , R.id.txt_zl, R.id.txt_zc, R.id.txt_address, R.id.txt_szyy, R.id.img_sfz_zm
            , R.id.img_sfz_fm, R.id.img_mdzp, R.id.img_yszz_zm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_sfz: {
                intent = new Intent(DoctorInActivity.this, InputInfoActivity.class);
                intent.putExtra("code", 0x103);
                startActivityForResult(intent, 0x103);
                break;
            }

            case R.id.txt_name: {
                intent = new Intent(DoctorInActivity.this, InputInfoActivity.class);
                intent.putExtra("code", 0x101);
                startActivityForResult(intent, 0x101);
                break;
            }


            case R.id.txt_zl: {
                intent = new Intent(DoctorInActivity.this, InputInfoActivity.class);
                intent.putExtra("code", 0x105);
                startActivityForResult(intent, 0x105);
                break;
            }
            case R.id.txt_zc: {
                // Unlike the other text fields, txtZc is filled from DoctorTypeActivity, which is
                // sent no "code" extra.
                intent = new Intent(DoctorInActivity.this, DoctorTypeActivity.class);
                startActivityForResult(intent, 0x107);
                break;
            }
            case R.id.txt_address: {
                intent = new Intent(DoctorInActivity.this, InputInfoActivity.class);
                intent.putExtra("code", 0x109);
                startActivityForResult(intent, 0x109);
                break;
            }
            case R.id.txt_szyy: {
                intent = new Intent(DoctorInActivity.this, InputInfoActivity.class);
                intent.putExtra("code", 0x111);
                startActivityForResult(intent, 0x111);
                break;
            }

            case R.id.btn_commit: {
                // Despite its name, this call validates the form and submits it.
                bindPresenter();
                break;
            }

            case R.id.img_logo: {
                imageType = 1;
                showPhotoDialog();
                break;
            }

            case R.id.txt_location: {
                // 地区数据未加载完成时选择器尚未创建
                if (cityPicker != null) {
                    cityPicker.show();
                }
                break;
            }

            case R.id.img_sfz_zm: {
                imageType = 2;
                showPhotoDialog();
                break;
            }
            case R.id.img_sfz_fm: {
                imageType = 3;
                showPhotoDialog();
                break;
            }
            case R.id.img_mdzp: {
                imageType = 4;
                showPhotoDialog();
                break;
            }
            case R.id.img_yszz_zm: {
                imageType = 5;
                showPhotoDialog();
                break;
            }


        }
    }

    /**
     * Returns at the first failing check and shows one toast for it, so at most one message
     * appears per tap. The photo checks run before the text checks.
     */
    private void bindPresenter() {
        // A photo whose upload has not yet succeeded still holds a local path such as
        // "/storage/emulated/0/temp/pet/123.jpg", which contains no "http", so submission is
        // blocked until the server URL arrives.
        if (TextUtils.isEmpty(logoUrl) || !logoUrl.contains("http")) {
            ToastUtils.showShort("请上传图像");
            return;
        }
        if (TextUtils.isEmpty(idCardFrontUrl) || !idCardFrontUrl.contains("http")) {
            ToastUtils.showShort("请上传身份证正面照片");
            return;
        }
        if (TextUtils.isEmpty(idCardBackUrl) || !idCardBackUrl.contains("http")) {
            ToastUtils.showShort("请上传身份证反面照片");
            return;
        }
        if (TextUtils.isEmpty(doorUrl) || !doorUrl.contains("http")) {
            ToastUtils.showShort("请上传门店照片");
            return;
        }
        if (TextUtils.isEmpty(licenseUrl) || !licenseUrl.contains("http")) {
            ToastUtils.showShort("请上传医师执照照片");
            return;
        }

        if (TextUtils.isEmpty(txtName.getText())) {
            ToastUtils.showShort("请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(txtSfz.getText())) {
            ToastUtils.showShort("请填写身份证");
            return;
        }
        if (TextUtils.isEmpty(txtZl.getText())) {
            ToastUtils.showShort("请填写资历");
            return;
        }
        if (TextUtils.isEmpty(txtZc.getText())) {
            ToastUtils.showShort("请填写职称");
            return;
        }
        if (TextUtils.isEmpty(txtLocation.getText())) {
            ToastUtils.showShort("请选择地区");
            return;
        }
        if (TextUtils.isEmpty(txtAddress.getText())) {
            ToastUtils.showShort("请填写详细地址");
            return;
        }
        if (TextUtils.isEmpty(txtSzyy.getText())) {
            ToastUtils.showShort("请填写所在医院");
            return;
        }
        if (TextUtils.isEmpty(etGrsc.getText())) {
            ToastUtils.showShort("请填写个人擅长信息");
            return;
        }
        if (TextUtils.isEmpty(etPersonalSrc.getText())) {
            ToastUtils.showShort("请填写个人资料");
            return;
        }


        //调用接口发表
        PostPetMarketParam param = new PostPetMarketParam();

        // The identifier is joined with "" so it is sent as a string whatever type getIdentifier
        // returns.
        param.setUserId(loginBean.getData().getIdentifier() + "");
        param.setHeadImg(logoUrl + "");
        param.setName(txtName.getText().toString());
        param.setIdCard(txtSfz.getText().toString());
        param.setYear(txtZl.getText().toString());
        param.setCategoryName(txtZc.getText().toString());
        param.setHospitalName(txtSzyy.getText().toString());
        param.setSkill(etGrsc.getText().toString());
        param.setPersonalData(etPersonalSrc.getText().toString());
        param.setAddress1(txtLocation.getText().toString());
        param.setAddress(txtAddress.getText().toString());
        param.setIdCardUp(idCardFrontUrl + "");

        // Coordinates come from shared preferences; any empty or missing value is sent as "0"
        // instead.
        String currLat = new SpUtils().getValue("lat");
        String currLng = new SpUtils().getValue("lng");

        if (!StringUtils.isNotEmpty(currLat)) {
            param.setLatitude("0");
        } else {
            param.setLatitude(currLat);
        }
        if (!StringUtils.isNotEmpty(currLng)) {
            param.setLongitude("0");
        } else {
            param.setLongitude(currLng);
        }

        param.setIdCardDown(idCardBackUrl + "");
        param.setBusiness(licenseUrl + "");
        param.setDoorImg(doorUrl + "");


        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        com.valnotix.pet.util.LogUtils.e("参数---" + gson.toJson(param));
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(param));
        // Posts the form without blocking; the callback runs later, after this method has already
        // returned.
        HttpClient.getService(ApiService.class).addDoctor(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.handleFailure(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    String result = response.body().string();
                    LogUtils.error("医生入驻提交资料--" + result);

                    BaseBean baseBean = JsonUtils.parseJson(result, BaseBean.class);
                    // Compares the code as the string "200". Only that case opens the success
                    // dialog, while the server message is shown as a toast in every parsed case.
                    if (baseBean.getCode().equals("200")) {
                        initMultiStateView();
                    }
                    ToastUtils.showShort(baseBean.getMessage());

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    private void initMultiStateView() {
        // Width is two thirds of the screen, so 1080 px gives 720 px. The dismiss listener closes
        // the activity however the dialog is closed: the button, back, or a tap outside.
        successDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_post_src)
                .setWidth(ScreenUtils.getScreenWidth(this) * 2 / 3)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .setTag("Dialog")
                .setDimAmount(0.5f)
                .setCancelable(true)
                .setCancelableOutside(true)
                .setOnDismissListener((DialogInterface.OnDismissListener) dialogInterface -> {
                    DoctorInActivity.this.finish();
                })
                .setOnBindViewListener((OnBindViewListener) viewHolder -> {
                    viewHolder.getView(R.id.txt_know).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            successDialog.dismiss();
                        }
                    });
                })
                .create();
        successDialog.show();
    }

    @Override
    public void initLazyView() {
        // The login record is stored as JSON under "login" and parsed back into LoginBackBean
        // here.
        loginBean = JsonUtils.parseJson(new SpUtils().getString("login"), LoginBackBean.class);
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate runs first. takePhoto is then created and given the saved state, so a
        // pick that was in progress before the activity was recreated can still finish.
        takePhoto = getTakePhoto();
        takePhoto.onCreate(savedInstanceState);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both save overloads pass state to takePhoto, so its pending capture data survives
        // whichever one the system calls.
        takePhoto.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        takePhoto.onSaveInstanceState(outState);
    }

    private TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first passed to takePhoto so it can finish a camera or gallery pick. The
        // switch below handles only the form request codes and ignores the rest.
        takePhoto.onActivityResult(requestCode, resultCode, data);

        // Each case fills its field only when the child screen returned a non-null "data" extra. A
        // cancelled child with no data leaves the field as it was.
        switch (requestCode) {
            case 0x101:
                if (data != null && data.getStringExtra("data") != null) {
                    txtName.setText(data.getStringExtra("data"));
                }
                break;
            case 0x103:
                if (data != null && data.getStringExtra("data") != null) {
                    txtSfz.setText(data.getStringExtra("data"));
                }
                break;
            case 0x105:
                if (data != null && data.getStringExtra("data") != null) {
                    txtZl.setText(data.getStringExtra("data"));
                }
                break;
            case 0x107:
                if (data != null && data.getStringExtra("data") != null) {
                    txtZc.setText(data.getStringExtra("data"));
                }
                break;
            case 0x109:
                if (data != null && data.getStringExtra("data") != null) {
                    txtAddress.setText(data.getStringExtra("data"));
                }
                break;
            case 0x111:
                if (data != null && data.getStringExtra("data") != null) {
                    txtSzyy.setText(data.getStringExtra("data"));
                }
                break;
            default:
                break;
        }
    }


    private void showPhotoDialog() {
        // The sheet spans the full screen width at the bottom with no dimming. Each button
        // dismisses it before it starts a pick.
        pickerDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.camera_chose_dialog)
                .setWidth(ScreenUtils.getScreenWidth(this))
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .setTag("Dialog")
                .setDimAmount(0.0f)
                .setCancelable(true)
                .setCancelableOutside(true)
                .setOnDismissListener((DialogInterface.OnDismissListener) dialogInterface -> {

                })
                .setOnBindViewListener((OnBindViewListener) viewHolder -> {
                    viewHolder.getView(R.id.btn_take_photo).setOnClickListener(view -> {
                        pickerDialog.dismiss();
                        // Each pick gets a new file named by the current time in milliseconds
                        // under temp/pet on external storage. Missing parent folders are created
                        // first so the crop output has somewhere to go.
                        File file = new File(Environment.getExternalStorageDirectory(), "/temp/pet/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                        Uri imageUri = Uri.fromFile(file);
                        // The logo (type 1) gets a square crop; every other photo gets the
                        // screen-shaped rectangle.
                        if (imageType == 1) {
                            takePhoto.onPickFromCaptureWithCrop(imageUri, getSquareCropOptions());
                        } else {
                            takePhoto.onPickFromCaptureWithCrop(imageUri, getRectCropOptions());
                        }

                    });
                    viewHolder.getView(R.id.btn_chose_from_doc).setOnClickListener(view -> {
                        pickerDialog.dismiss();
                        File file = new File(Environment.getExternalStorageDirectory(), "/temp/pet/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                        Uri imageUri = Uri.fromFile(file);
                        // From the gallery, only the logo is cropped. Other photos are taken as
                        // picked, and the imageUri built above is left unused for them.
                        if (imageType == 1) {
                            takePhoto.onPickFromGalleryWithCrop(imageUri, getSquareCropOptions());
                        } else {
                            takePhoto.onPickFromGallery();
                        }

                    });

                })
                .create();
        pickerDialog.show();
    }


    /**
     * A 1:1 crop scaled to 480 by 480 pixels, using the system cropper rather than the library's
     * own.
     */
    private CropOptions getSquareCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(1).setAspectY(1);
        builder.setOutputX(480).setOutputY(480);
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    //裁剪输出尺寸：屏幕宽度 × 屏幕高度的一半
    private CropOptions getRectCropOptions() {
        // On a 1080 by 1920 screen this gives height 960, an aspect of 1080:960 and an output of
        // 1080 by 960.
        int height = ScreenUtils.getScreenHeight(this) / 2;
        int width = ScreenUtils.getScreenWidth(this);
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(width).setAspectY(height);
        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(false);
        return builder.create();
    }


    @Override
    public void takeSuccess(TResult result) {
        // The original path is used for the preview and the upload alike, whatever crop was
        // applied.
        String path = result.getImage().getOriginalPath();
        LogUtils.error("选取的图片路径为" + path);
        // Each case stores the path, shows a preview from the local file, and starts the upload.
        // The type passes into the upload as a constant, so a later change of imageType cannot
        // send the URL to the wrong field.
        switch (imageType) {
            case 1: {
                logoUrl = path;
                Glide.with(this).load(new File(path)).into(imgLogo);
                uploadImage(logoUrl, 1);
                break;
            }
            case 2: {
                idCardFrontUrl = path;
                Glide.with(this).load(new File(path)).into(imgSfzZm);
                uploadImage(idCardFrontUrl, 2);
                break;
            }

            case 3: {
                idCardBackUrl = path;
                Glide.with(this).load(new File(path)).into(imgSfzFm);
                uploadImage(idCardBackUrl, 3);
                break;
            }

            case 4: {
                doorUrl = path;
                Glide.with(this).load(new File(path)).into(imgMdzp);
                uploadImage(doorUrl, 4);
                break;
            }
            case 5: {
                licenseUrl = path;
                Glide.with(this).load(new File(path)).into(imgYszzZm);
                uploadImage(licenseUrl, 5);
                break;
            }
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the library act on the user's answer, using the invokeParam saved in invoke to
        // carry on with the pending pick.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Called by the takePhoto proxy before each pick method. WAIT means a permission request
        // is still open, so the parameters are kept until the result comes back.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    private void loadDistricts() {

        // Runs once from bindView. Nothing retries it, so if it fails, the location field cannot
        // be filled during this activity's lifetime.
        HttpClient.getService(ApiService.class).listArea().enqueue(new BaseRetrofitCallback<ResponseBody>() {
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
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                LogUtils.error("查询区域失败" + t.fillInStackTrace() + "---" + t.getMessage());

            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {


                try {
                    String result = response.body().string();

                    DistrictBean districtBean = JsonUtils.parseJson(result, DistrictBean.class);
                    districts = districtBean.getData();

                    // Builds cityOptions in the same order as districts; the picker's second
                    // column relies on both indexes lining up.
                    for (int i = 0; i < districts.size(); i++) {
                        cityOptions.add(districts.get(i).getCitys());
                    }

                    // Called only after both lists are complete, which is why the picker can be
                    // null before this point.
                    showCityPicker();

                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
        });

    }


    /**
     * Builds the picker and hands it the province list and the city lists per province. It is
     * shown later from the txtLocation click.
     */
    private void showCityPicker() {

        // 省、市两级地区选择器
        cityPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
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
                .setOptionsSelectChangeListener((options1, option2, options3) -> {
                    //返回的分别是三个级别的选中位置
                    String text = "options1: " + options1 + "\noptions2: " + option2 + "\noptions3: " + options3;
                    // Joins province and city with a space. With options1 = 2 and option2 = 0, it
                    // takes the province of districts[2] and the first city in cityOptions[2].
                    txtLocation.setText(districts.get(options1).getProvince() + " " + cityOptions.get(options1).get(option2).getCity());
                }).build();


        // The dialog may be null when the picker is not built as a dialog, so the layout and
        // animation changes below run only when one exists.
        cityPicker.setPicker(districts, cityOptions);
        Dialog mDialog = cityPicker.getDialog();
        if (null != mDialog) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            cityPicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }


    }

    /**
     * Sends the image as base64 JSON along with its file extension and the user's identifier. A
     * successful reply writes the returned URL into the field chosen by type; any other reply
     * leaves the local path in place.
     */
    private void uploadImage(String imgPath, final int type) {

        UploadPicBean uploadPicBean = new UploadPicBean();
        uploadPicBean.setExt(BitmapUtil.getExtensionName(imgPath));
        try {
            // If reading or encoding the file throws, the error is only logged and the request
            // goes ahead.
            uploadPicBean.setFile(BitmapUtil.encodeBase64File(imgPath));

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("md5-----" + e.getMessage());
        }
        uploadPicBean.setType("1");
        uploadPicBean.setIdentifier(loginBean.getData().getIdentifier() + "");


        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(uploadPicBean));

        HttpClient.getService(ApiService.class).uploadFile(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.handleFailure(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);

            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    String backResult = response.body().string();
                    LogUtils.error("上传照片结果" + backResult);
                    UploadFileBack backBean = JsonUtils.parseJson(backResult, UploadFileBack.class);

                    // A reply that will not parse gives the app's upload-failed string; a
                    // non-"200" code shows the server's own message.
                    if (backBean == null || !backBean.getCode().equals("200")) {
                        ToastUtils.showShort(backBean == null ? DoctorInActivity.this.getString(R.string.upload_pic_failed) : backBean.getMessage());

                    } else {


                        UploadFileBack.BackData data_info = backBean.getData();

                        // A "200" reply with no data block is still treated as a failed upload.
                        if (data_info != null) {
                            String imgUrl = data_info.getImageUrl();

                            // A type outside 1 to 5 matches no case, so the URL is dropped.
                            switch (type) {
                                case 1: {
                                    logoUrl = imgUrl;
                                    break;
                                }
                                case 2: {
                                    idCardFrontUrl = imgUrl;
                                    break;
                                }
                                case 3: {
                                    idCardBackUrl = imgUrl;
                                    break;
                                }

                                case 4: {
                                    doorUrl = imgUrl;
                                    break;
                                }
                                case 5: {
                                    licenseUrl = imgUrl;
                                    break;
                                }


                            }

                        } else {
                            ToastUtils.showShort(R.string.upload_pic_failed);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
        });


    }


}
