/*
 * Drives a form for registering or updating a pet hospital listing, prefilled from the server and
 * posted back as JSON. At start it reads the saved login from SpUtils, fetches the area list to
 * build a province/city picker, and fetches any existing hospital detail to fill the fields and
 * the doctor grid. The logo is taken by camera or gallery with a crop, shown from the local file,
 * and uploaded as base64; the returned URL replaces the local path in shopImgUrl. Doctors are
 * added and edited in DoctorAddActivity, and results come back through onActivityResult. On submit
 * the fields are validated, the doctors are packed into one delimited string, and a 200 reply
 * opens a dialog whose dismissal closes the screen.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.ApiService;
import app.di.ActivityModule;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.community.petlove.bean.DistrictBean;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.mine.apibean.Department;
import com.valnotix.pet.mine.apibean.PetHospitalDetailBean;
import com.valnotix.pet.mine.apibean.PostPetMarketParam;
import com.valnotix.pet.mine.apibean.UploadFileBack;
import com.valnotix.pet.mine.apibean.UploadPicBean;
import com.valnotix.pet.mine.hospital.HospitalDoctorBean;
import com.valnotix.pet.mine.task.TaskBeanBack;
import com.valnotix.pet.util.DateUtil;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.ScreenUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.util.StringUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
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

public class HospitalInActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Both request codes launch DoctorAddActivity. The code tells onActivityResult whether the
     * result is a new doctor from the footer button or an edit or delete of an existing grid item.
     */
    private static final int REQUEST_CODE_ADDDOCTOR = 0x113;
    private static final int REQUEST_CODE_UPDATEDOCTOR = 0x115;
    /**
     * Success dialog, built only by initMultiStateView after the submit request returns code
     * "200".
     */
    TDialog resultDialog;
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
    Intent intent;
    @BindView(R.id.top_left_img)
    ImageView topLeftImg;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.txt_sh_nick)
    EditText txtShNick;
    @BindView(R.id.txt_name)
    EditText txtName;
    @BindView(R.id.txt_phone)
    EditText txtPhone;
    @BindView(R.id.txt_address)
    EditText txtAddress;
    @BindView(R.id.txt_location)
    EditText txtLocation;
    @BindView(R.id.et_personal_src)
    EditText etPersonalSrc;
    @BindView(R.id.txt_yyzz_time1)
    TextView txtYyzzTime1;
    @BindView(R.id.txt_yyzz_time2)
    TextView txtYyzzTime2;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Set to 1 just before the photo dialog opens from the logo view. The crop choice in
     * showPhotoDialog and the handling in takeSuccess and uploadPicture act on this value, and
     * only case 1 is handled.
     */
    private int photoType;
    private TakePhoto takePhoto;
    /**
     * Kept only when the permission check in invoke returns WAIT. It is handed back to
     * PermissionManager in onRequestPermissionsResult so that the held photo operation can go
     * ahead.
     */
    InvokeParam invokeParam;
    /**
     * Holds a local file path right after a pick in takeSuccess, and a server URL after a
     * successful upload or a detail load. submitHospital accepts only values that contain "http",
     * so a picked image whose upload has not succeeded blocks submission.
     */
    private String shopImgUrl;
    private LoginBackBean loginBean;
    /**
     * Backing list for the doctor grid. onActivityResult changes it in place, loadHospitalDetail
     * replaces it with a new list, and submitHospital serializes it.
     */
    private List<HospitalDoctorBean> doctors = new ArrayList<>();
    private DoctorAdapter doctorAdapter;
    /**
     * Becomes true only when loadHospitalDetail receives non-null data. Only then is shopId copied
     * into the submit parameters.
     */
    private boolean hasShopId=false;
    private String shopId;
    private String extraInfo;
    List<TaskBeanBack.DataBean.ListBean> taskList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_hospital_in;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText("医院入驻");
        toolbarTxtRight.setVisibility(View.VISIBLE);
        toolbarTxtRight.setTextColor(Color.BLACK);
        toolbarTxtRight.setText("入驻须知");
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener((v) -> {
            finish();
        });
        toolbarTxtRight.setOnClickListener((v) -> {
            ActivityUtils.startActivity(new Intent(this, MarketInNotifyActivity.class));
        });
        // cityList must exist before loadDistricts is called, because its success callback appends
        // to this list.
        cityList=new ArrayList<>();
        loadDistricts();
    }

    @Override
    public void initLazyView() {
        // The login JSON stored under "login" supplies the user identifier. uploadPicture,
        // loadHospitalDetail and submitHospital call loginBean.getData() with no null check, so
        // they all depend on this read succeeding.
        String json = new SpUtils().getString2("login");
        loginBean = JsonUtils.fromJson(json, LoginBackBean.class);
        // The adapter has to exist before loadHospitalDetail is started, because its callback
        // calls doctorAdapter.setNewData.
        setupDoctorList();

        loadHospitalDetail();
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /***** 创建TakePhoto对象 ******/
        takePhoto = getTakePhoto();
        // takePhoto is created right after super.onCreate. onSaveInstanceState and
        // onActivityResult dereference it without a null check.
        takePhoto.onCreate(savedInstanceState);
    }

    /**
     * Both save overloads forward to takePhoto, so a capture or crop still in progress keeps its
     * state if the activity is recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        takePhoto.onSaveInstanceState(outState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        takePhoto.onSaveInstanceState(outState);
    }

    /**
     * Null becomes ""; any other value goes through string concatenation, so a number 5 becomes
     * "5". This keeps the text "null" out of the prefilled fields.
     */
    private static String orEmpty(Object value) {
        return value == null ? "" : "" + value;
    }

    /**
     * 获取TakePhoto实例
     */
    private TakePhoto getTakePhoto() {
        // Created lazily and wrapped by TakePhotoInvocationHandler.of(this). Each TakePhoto call
        // therefore passes through invoke() for a permission check before it runs.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * The address field opens the picker only after loadDistricts has built cityPicker; a tap
     * before the areas have loaded does nothing.
     */
    @OnClick({R.id.btn_commit, R.id.img_logo, R.id.txt_address, R.id.txt_yyzz_time1, R.id.txt_yyzz_time2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                submitHospital();
                break;
            case R.id.img_logo:
                photoType = 1;
                showPhotoDialog();
                break;
            case R.id.txt_address:
                if (cityPicker != null) {
                    cityPicker.show();
                }
                break;
            case R.id.txt_yyzz_time1:
                showTimePicker(txtYyzzTime1);
                break;
            case R.id.txt_yyzz_time2:
                showTimePicker(txtYyzzTime2);
                break;
        }
    }

    /**
     * Shown after a successful submit. The dismiss listener finishes the activity, so closing the
     * dialog by its button, by back, or by an outside tap all leave the screen.
     */
    private void initMultiStateView() {
        resultDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_post_src)
                .setWidth(ScreenUtils.getScreenWidth(this) * 2 / 3)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .setTag("Dialog")
                .setDimAmount(0.5f)
                .setCancelable(true)
                .setCancelableOutside(true)
                .setOnDismissListener((DialogInterface.OnDismissListener) (dialog) -> {
                    finish();
                })
                .setOnBindViewListener((com.timmy.tdialog.listener.OnBindViewListener) holder -> {
                    //进行相关View操作的回调
                    View viewById = holder.getView(R.id.txt_know);
                    viewById.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            resultDialog.dismiss();
                        }
                    });
                })
                .create();
        resultDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to takePhoto first so that it can handle its own capture and crop
        // returns. The doctor request codes are then matched below.
        takePhoto.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // A "delete_position" extra means an existing doctor is being replaced: that index is
            // removed and the new item is appended. For example, [A,B,C] with position 1 and item
            // B' becomes [A,C,B'].
            case REQUEST_CODE_ADDDOCTOR:
                if (data != null) {
                    HospitalDoctorBean item = (HospitalDoctorBean) data.getSerializableExtra("data");
                    if (item != null) {
                        if (doctors != null) {
                            int position = data.getIntExtra("delete_position", -1);
                            if (position != -1) {
                                doctors.remove(position);
                            }
                            doctors.add(item);
                            doctorAdapter.setNewData(doctors);
                            doctorAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            // An empty "update" extra means the doctor at the position is deleted. Otherwise the
            // entry is removed and the returned item is appended at the end, as in the add case.
            case REQUEST_CODE_UPDATEDOCTOR:
                if (data != null) {
                    String update = data.getStringExtra("update");
                    int position = data.getIntExtra("delete_position", -1);
                    if (position != -1) {
                        if (TextUtils.isEmpty(update)) {
                            doctors.remove(position);
                            doctorAdapter.setNewData(doctors);
                            doctorAdapter.notifyDataSetChanged();
                        } else {
                            HospitalDoctorBean updateItem = (HospitalDoctorBean) data.getSerializableExtra("data");
                            doctors.remove(position);
                            if (updateItem != null) {
                                doctors.add(updateItem);
                                doctorAdapter.setNewData(doctors);
                                doctorAdapter.notifyDataSetChanged();

                            }
                        }
                    }
                }

                break;
        }

    }

    private TDialog pickerDialog;

    /**
     * Bottom dialog with a camera button and a gallery button. Each button dismisses the dialog,
     * then targets a new jpg named by the current millisecond time under /temp/pet/ in external
     * storage, creating the folders if needed.
     */
    private void showPhotoDialog() {
        pickerDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.camera_chose_dialog)
                .setWidth(ScreenUtils.getScreenWidth(this))
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .setTag("Dialog")
                .setDimAmount(0.0f)
                .setCancelable(true)
                .setCancelableOutside(true)
                .setOnDismissListener((DialogInterface.OnDismissListener) dialog -> {
                }).setOnBindViewListener((com.timmy.tdialog.listener.OnBindViewListener) holder -> {
                    //进行相关View操作的回调
                    holder.getView(R.id.btn_take_photo).setOnClickListener((v) -> {
                        pickerDialog.dismiss();
                        //将拍照的图片保存在手机中，并获得Uri对象
                        File file = new File(Environment.getExternalStorageDirectory(), "/temp/pet/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                        Uri imageUri = Uri.fromFile(file);
                        // For the logo (photoType 1), both camera and gallery use the square
                        // 480-pixel crop. Any other type crops camera shots to the screen-based
                        // size and takes gallery picks uncropped.
                        if (photoType == 1) {
                            takePhoto.onPickFromCaptureWithCrop(imageUri, buildLogoCropOptions());
                        } else {
                            takePhoto.onPickFromCaptureWithCrop(imageUri, buildCropOptions());
                        }
                    });
                    holder.getView(R.id.btn_chose_from_doc).setOnClickListener((v) -> {
                        pickerDialog.dismiss();
                        File file = new File(Environment.getExternalStorageDirectory(), "/temp/pet/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                        Uri imageUri = Uri.fromFile(file);
                        if (photoType == 1) {
                            takePhoto.onPickFromGalleryWithCrop(imageUri, buildLogoCropOptions());
                        } else {
                            takePhoto.onPickFromGallery();
                        }
                    });
                })
                .create();
        pickerDialog.show();
    }

    /**
     * Square crop: aspect 1:1 and output 480×480 pixels. setWithOwnCrop(false) means TakePhoto's
     * own crop tool is not used.
     */
    private CropOptions buildLogoCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();

        builder.setAspectX(1).setAspectY(1);
        builder.setOutputX(480).setOutputY(480);
        builder.setWithOwnCrop(false);
        return builder.create();

    }

    /**
     * Aspect 1:1 but output sized from the screen: full width by half the height. A 1080×1920
     * screen gives 1080×960.
     */
    private CropOptions buildCropOptions() {
        int ratioX = 1;
        int ratioY = 1;
        int height = ScreenUtils.getScreenHeight(this) / 2;
        int width = ScreenUtils.getScreenWidth(this);


        CropOptions.Builder builder = new CropOptions.Builder();

        builder.setAspectX(ratioX).setAspectY(ratioY);
        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(false);
        return builder.create();

    }

    /**
     * Uses the original path of the result. For the logo it shows a preview from the local file at
     * once, then starts the upload; the upload callback later swaps shopImgUrl to the server URL.
     */
    @Override
    public void takeSuccess(TResult result) {
        //获得图片的路径
        String path = result.getImage().getOriginalPath();
        LogUtils.error("选取的图片路径为" + path);
        switch (photoType) {
            case 1:
                shopImgUrl = path;
                Glide.with(this).load(new File(path)).into(imgLogo);
                uploadPicture(shopImgUrl, photoType);
                break;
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
        // PermissionManager turns the raw grant arrays into a permission type. It then uses the
        // invokeParam saved in invoke to carry on with, or drop, the held photo call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Called through the proxy before each TakePhoto operation. WAIT means a runtime
        // permission request is pending, so the call is saved until the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Stays null until loadDistricts succeeds, which is why the address click checks it.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView cityPicker;



    /**
     * City lists kept index-aligned with districts: cityList.get(i) holds the cities of
     * districts.get(i). The picker relies on this pairing.
     */
    List<List<DistrictBean.DisData.Citys>> cityList;
    private List<DistrictBean.DisData> districts;
    /**
     * Called once from bindView. A failure is only logged. On success every province's city list
     * is appended to cityList in the same order as districts, and then the picker is built.
     */
    private void loadDistricts() {
        ApiService service = HttpClient.getService(ApiService.class);
        Call<ResponseBody> call = service.listArea();
        call.enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> apiResponse) {
                super.handleFailure(call, apiResponse);
                String string = null;
                try {
                    // The error body is read only so that it can be logged with the response
                    // message.
                    string = apiResponse.errorBody().string();
                    LogUtils.error("查询区域结果" + apiResponse.message() + string);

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
                    String string = response.body().string();
                    DistrictBean bean = JsonUtils.fromJson(string, DistrictBean.class);
                    districts = bean.getData();
                    for (int i = 0; i < districts.size(); i++) {
                        cityList.add(districts.get(i).getCitys());
                    }
                    showAddressPicker();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Two-level picker, provinces then cities, starting at province 0 and city 1. The confirm
     * callback is empty: txtAddress is rewritten on every scroll change instead, so the field
     * shows the last scrolled choice.
     */
    private void showAddressPicker() {
        cityPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(HospitalInActivity.this, (options1, options2, options3, v) -> {

        })
                .setTitleText("")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(getResources().getColor(R.color.bg_f0f1f5))
                .setTitleBgColor(Color.DKGRAY)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(0xFFFFFFFF)
                .setSubmitColor(0xFFFFFFFF)
                .setTextColorCenter(getResources().getColor(R.color.text66))
                .isRestoreItem(true)
                .isCenterLabel(true)
                .setLabels("", "", "")
                .isDialog(false)
                .setOptionsSelectChangeListener((options1, options2, options3) -> {
                    //返回的分别是三个级别的选中位置
                    String tx = "options1: " + options1 + "\n"
                            + "options2: " + options2 + "\n"
                            + "options3: " + options3;
                    // For example, options1=2 and options2=0 give the province name of
                    // districts[2], a space, then the first city of that province.
                    txtAddress.setText(districts.get(options1).getProvince() + " " + cityList.get(options1).get(options2).getCity());
                })
                .build();

        cityPicker.setPicker(districts, cityList);
        final Dialog mDialog = cityPicker.getDialog();
        // This block runs only if the picker has a dialog. It pins the content to the bottom at
        // full width and sets a slide animation.
        if (mDialog != null) {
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
     * Base64-encodes the file and posts it as JSON with type "1" and the user identifier. If
     * encoding throws, the error is logged and the request still goes out without the file field.
     */
    private void uploadPicture(String shopImgUrl, int pictureType) {
        UploadPicBean uploadPicBean = new UploadPicBean();
        String extensionName = BitmapUtil.getExtensionName(shopImgUrl);
        uploadPicBean.setExt(extensionName);
        try {
            String fileBase64 = null;
            fileBase64 = BitmapUtil.encodeBase64File(shopImgUrl);
            uploadPicBean.setFile(fileBase64);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("md5-----" + e.getMessage());
        }
        uploadPicBean.setType("1");
        uploadPicBean.setIdentifier(loginBean.getData().getIdentifier() + "");
        Gson gson = new Gson();

        RequestBody json = RequestBody.create(MediaType.parse("application/json"), gson.toJson(uploadPicBean));
        ApiService service = HttpClient.getService(ApiService.class);
        Call<ResponseBody> call = service.uploadFile(json);
        call.enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> apiResponse) {
                super.handleFailure(call, apiResponse);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String res = response.body().string();
                    LogUtils.error("上传照片结果" + res);
                    UploadFileBack fileBack = JsonUtils.fromJson(res, UploadFileBack.class);
                    // The code is compared as the string "200". A non-200 reply shows the server
                    // message, and an unparsable reply or missing data shows the upload-failed
                    // string.
                    if (fileBack != null && fileBack.getCode().equals("200")) {

                        UploadFileBack.BackData data = fileBack.getData();
                        if (data != null) {
                            String imgUrl = data.getImageUrl();
                            switch (pictureType) {
                                case 1:
                                    // Replaces the local path with the server URL. This is what
                                    // lets submitHospital's "http" check pass.
                                    HospitalInActivity.this.shopImgUrl = imgUrl;
                                    break;
                            }

                        } else {
                            ToastUtils.showShort(R.string.upload_pic_failed);
                        }
                    } else if (fileBack != null) {
                        ToastUtils.showShort(fileBack.getMessage());
                    } else {
                        ToastUtils.showShort(R.string.upload_pic_failed);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Shared by the start-time and end-time fields: the chosen time is written as HH:mm into the
     * TextView passed in, so 9:05 becomes "09:05".
     */
    private void showTimePicker(TextView txt_time) {
        //时间选择器
        com.bigkoo.pickerview.view.TimePickerView pvTime = new com.bigkoo.pickerview.builder.TimePickerBuilder(HospitalInActivity.this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                txt_time.setText(new SimpleDateFormat("HH:mm").format(date));
                Date date2= DateUtil.offsetDate(date, 0);
                long time = date.getTime() - date2.getTime();

            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .isDialog(true)
                .build();


        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        pvTime.show();
    }

    /**
     * Four-column grid. Tapping an item opens DoctorAddActivity with that doctor, state "delete"
     * and its position, under the update code.
     */
    private void setupDoctorList() {
        doctorAdapter = new DoctorAdapter(HospitalInActivity.this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(HospitalInActivity.this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(doctorAdapter);

        doctorAdapter.setOnItemClickListener((adapter, view, position) -> {

            HospitalDoctorBean item = (HospitalDoctorBean) adapter.getData().get(position);


            Intent intent = new Intent(HospitalInActivity.this, DoctorAddActivity.class);
            intent.putExtra("data", item);
            intent.putExtra("state", "delete");
            intent.putExtra("delete_position", position);
            startActivityForResult(intent, REQUEST_CODE_UPDATEDOCTOR);

        });

        // Any existing footer is removed first so that a repeat call cannot stack add buttons. The
        // footer flows as a grid cell after the last doctor.
        doctorAdapter.removeAllFooterView();
        doctorAdapter.addFooterView(createDoctorFooter((v) -> {
            Intent intent = new Intent(HospitalInActivity.this, DoctorAddActivity.class);
            // The add screen receives the whole current doctor list. The cast holds because
            // doctors is always an ArrayList.
            intent.putExtra("data", (Serializable) doctors);
            startActivityForResult(intent, REQUEST_CODE_ADDDOCTOR);
        }), -1, LinearLayout.HORIZONTAL);
        doctorAdapter.setFooterViewAsFlow(true);
    }

    /**
     * Inflated with the RecyclerView's parent only for its layout params and not attached to it.
     * The click listener is on the iv_add image, not the whole footer.
     */
    private View createDoctorFooter(View.OnClickListener onClickListener) {

        View rootView = getLayoutInflater().inflate(R.layout.footer_doctoradd_layout, (ViewGroup) recyclerView.getParent(), false);
        ImageView imageView = rootView.findViewById(R.id.iv_add);
        imageView.setOnClickListener(onClickListener);
        return rootView;
    }


    /**
     * 获取医院详情
     */
    private void loadHospitalDetail() {
        // With HTML escaping turned off, Gson writes characters such as = and < literally instead
        // of as unicode escapes.
        Gson build = new GsonBuilder()
                .disableHtmlEscaping()
                .create();

        PetTypesBean petTypesBean = new PetTypesBean();
        petTypesBean.setUserId("" + loginBean.getData().getIdentifier());
        RequestBody json1 = RequestBody.create(MediaType.parse("application/json"), build.toJson(petTypesBean));
        ApiService service = HttpClient.getService(ApiService.class);
        Call<ResponseBody> call = service.getHospitalShopDetail(json1);
        call.enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> apiResponse) {
                super.handleFailure(call, apiResponse);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String string = response.body().string();
                    LogUtils.error("医院详情---" + string);
                    PetHospitalDetailBean bean = JsonUtils.fromJson(string, PetHospitalDetailBean.class);
                    if (bean != null && bean.getCode().equals("200")) {
                        PetHospitalDetailBean.DataBean data = bean.getData();
                        if (data != null) {
                            hasShopId=true;
                            shopId=""+data.getShopId();
                            shopImgUrl=data.getShopImg();
                            if (shopImgUrl != null && shopImgUrl.contains("http")) {
                                GlideUtils.loadImage(MyApp.getContext(), shopImgUrl, new com.bumptech.glide.request.target.DrawableImageViewTarget(imgLogo) {


                                    @Override
                                    public void onResourceReady(Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                                        showDrawable(resource, transition);
                                    }

                                    public void showDrawable(Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                        super.onResourceReady(resource, transition);
                                        imgLogo.setImageDrawable(resource);
                                    }

                                });

                            }
                            txtShNick.setText(orEmpty(data.getShopName()));
                            txtName.setText(orEmpty(data.getUserName()));
                            txtPhone.setText(orEmpty(data.getMobile()));
                            txtAddress.setText(orEmpty(data.getAddress1()));
                            txtLocation.setText(orEmpty(data.getAddress()));
                            etPersonalSrc.setText(orEmpty(data.getIntroduction()));
                            txtYyzzTime1.setText(orEmpty(data.getStart()));
                            txtYyzzTime2.setText(orEmpty(data.getEnd()));

                            // If the service list is empty or null, doctors keeps its current
                            // contents and is still handed to the adapter below.
                            List<PetHospitalDetailBean.DataBean.ServiceListBean> serviceList = data.getServiceList();
                            if(serviceList!=null&&serviceList.size()>0){
                                doctors = new ArrayList<>();
                                for (PetHospitalDetailBean.DataBean.ServiceListBean serviceListBean : serviceList) {

                                    HospitalDoctorBean item = new HospitalDoctorBean();
                                    // Each value is turned into a string by concatenation, so a
                                    // null field becomes the text "null". Both serviceTime and
                                    // minute are filled from the same serviceTime value.
                                    item.setDoctorId(""+serviceListBean.getDoctorId());
                                    item.setServiceTime(""+serviceListBean.getServiceTime());
                                    item.setMinute(""+serviceListBean.getServiceTime());
                                    item.setAge(""+serviceListBean.getAge());
                                    item.setName(""+serviceListBean.getName());
                                    item.setHeadImg(""+serviceListBean.getHeadImg());


                                    List<Department.DataBean> selectList=new ArrayList<>();
                                    for (PetHospitalDetailBean.DataBean.ServiceListBean.SkillListBean skillListBean : serviceListBean.getSkillList()) {
                                        // Only skills with status 1 are kept as the doctor's
                                        // selected services.
                                        if(skillListBean.getStatus()==1){

                                            Department.DataBean selectBean=new Department.DataBean();
                                            selectBean.setServiceId(skillListBean.getServiceId());
                                            selectBean.setServiceName(skillListBean.getServiceName());
                                            selectBean.setStatus(skillListBean.getStatus());
                                            selectList.add(selectBean);
                                        }

                                    }
                                    item.setSelectBean(selectList);
                                    doctors.add(item);
                                }
                            }

                            doctorAdapter.setNewData(doctors);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private String emptyTextA="";
    private String emptyTextB="";
    /**
     * 提交入驻数据
     *
     */
    private void submitHospital() {
        if(TextUtils.isEmpty(shopImgUrl)||!shopImgUrl.contains("http")){
            ToastUtils.showShort("请上传门店照片");
            return;
        }
        if(TextUtils.isEmpty(txtShNick.getText())){
            ToastUtils.showShort("请填写商户名称");
            return;
        }
        if(TextUtils.isEmpty(txtName.getText())){
            ToastUtils.showShort("请填写姓名");
            return;
        }
        if(TextUtils.isEmpty(txtPhone.getText())){
            ToastUtils.showShort("请填写联系方式");
            return;
        }
        if(!StringUtils.isPhoneNumber(txtPhone.getText().toString())){
            ToastUtils.showShort("联系方式格式不对，请检查");
            return;
        }


        if(TextUtils.isEmpty(txtAddress.getText())){
            ToastUtils.showShort("请填写地区");
            return;
        }
        if(TextUtils.isEmpty(txtLocation.getText())){
            ToastUtils.showShort("请填写详细地址");
            return;
        }

        if(TextUtils.isEmpty(etPersonalSrc.getText())){
            ToastUtils.showShort("请填写医院的相关介绍");
            return;
        }

        PostPetMarketParam postPetMarketParam = new PostPetMarketParam();
        postPetMarketParam.setUserId(""+loginBean.getData().getIdentifier());
        postPetMarketParam.setUserName(txtName.getText().toString());
        postPetMarketParam.setShopName(txtShNick.getText().toString());
        postPetMarketParam.setMobile(txtPhone.getText().toString());
        postPetMarketParam.setShopImg(shopImgUrl);
        postPetMarketParam.setAddress1(txtAddress.getText().toString());
        postPetMarketParam.setAddress(txtLocation.getText().toString());
        postPetMarketParam.setStart(txtYyzzTime1.getText().toString());
        postPetMarketParam.setEnd(txtYyzzTime2.getText().toString());
        postPetMarketParam.setIntroduction(etPersonalSrc.getText().toString());
        // shopId is sent only when a shop was loaded by loadHospitalDetail.
        if(hasShopId){
            postPetMarketParam.setShopId(shopId);
        }

        // Each doctor is packed as headImg=name=age=minute=serviceIds=doctorId followed by ";",
        // with service ids joined by "-". For example, a doctor with head "h.png", name "A", age
        // 3, minute 30, services 4 and 7 and no id gives "h.png=A=3=30=4-7=0;". With no services
        // selected, the ids part is empty: "...=30==0;".
        String doctorStr="";
        if(doctors!=null&&doctors.size()>0){
            for (HospitalDoctorBean doctor : doctors) {
                doctorStr+=doctor.getHeadImg()+"="+doctor.getName()+"="+doctor.getAge()+"="+doctor.getMinute()+"=";
                List<Department.DataBean> selectBean = doctor.getSelectBean();
                String deprumentIds="";
                if(selectBean!=null&&selectBean.size()>0){
                    for (Department.DataBean dataBean : doctor.getSelectBean()) {
                        deprumentIds+=dataBean.getServiceId()+"-";
                    }
                    // Drops the trailing "-". This runs only after at least one id has been
                    // appended, so the length is at least 1.
                    deprumentIds=deprumentIds.substring(0,deprumentIds.length()-1);
                }
                if(!TextUtils.isEmpty(doctor.getDoctorId())){
                    doctorStr+=deprumentIds+"="+doctor.getDoctorId()+";";
                }else {
                    // A doctor without an id is sent with id 0.
                    doctorStr+=deprumentIds+"="+0+";";
                }
            }

            // The doctor field is set once every doctor has been added.
            postPetMarketParam.setDoctor(doctorStr);
        }

        Gson build = new GsonBuilder()
                .disableHtmlEscaping()
                .create();

        // Logs the full request JSON before the same object is serialized again for the body.
        com.valnotix.pet.util.LogUtils.e("logcat","参数详情---" + build.toJson(postPetMarketParam));

        RequestBody json1 = RequestBody.create(MediaType.parse("application/json"), build.toJson(postPetMarketParam));
        ApiService service = HttpClient.getService(ApiService.class);
        Call<ResponseBody> call = service.addHospitalPetShop(json1);
        call.enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> apiResponse) {
                super.handleFailure(call, apiResponse);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The server message is shown as a toast for any parsed reply. Only code "200"
                // also opens the success dialog, which finishes the activity when dismissed.
                try {
                    String string = response.body().string();
                    LogUtils.error("医院入驻提交资料--" + string);
                    BaseBean baseBean = JsonUtils.fromJson(string, BaseBean.class);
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


}
