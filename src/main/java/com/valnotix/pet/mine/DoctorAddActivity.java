/*
 * Lets the user add a new hospital doctor, or edit an existing one, with a photo, name, age,
 * service time and departments, and hands the result back to the calling screen through setResult.
 * When the "state" extra equals "delete", bindView fills the fields from the serialized
 * HospitalDoctorBean, and submitting returns that same bean with code 276 and its delete_position.
 * In any other state a new bean is returned with 276, while the toolbar's right text returns 278
 * with the bean and position. A photo goes through TakePhoto: showPhotoDialog starts capture or
 * gallery with crop, takeSuccess shows the local file and calls uploadPic, and the upload callback
 * swaps imagePath for the server URL. Submission passes only once imagePath contains "http".
 * Departments are chosen through DepartmentActivity with request code 279.
 */
package com.valnotix.pet.mine;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.mine.apibean.Department;
import com.valnotix.pet.mine.apibean.UploadFileBack;
import com.valnotix.pet.mine.apibean.UploadPicBean;
import com.valnotix.pet.mine.hospital.HospitalDoctorBean;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.ScreenUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hubert.tools.utils.BitmapUtil;
import com.timmy.tdialog.TDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import app.di.ActivityModule;
import app.api.ApiService;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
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

public class DoctorAddActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Kept in a field so the dialog's own button handlers can dismiss it before starting a pick.
     */
    private TDialog photoDialog;

    /**
     * Proxy created in onCreate; onActivityResult and both onSaveInstanceState overloads use it
     * without a null check.
     */
    private TakePhoto takePhoto;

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
    @BindView(R.id.img_doctor)
    CircleImageView imgDoctor;
    @BindView(R.id.txt_name)
    EditText txtName;
    @BindView(R.id.txt_age)
    EditText txtAge;
    @BindView(R.id.txt_servicetime)
    EditText txtServicetime;
    @BindView(R.id.txt_scks)
    EditText txtScks;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Chooses the crop options in showPhotoDialog and the branch in takeSuccess; the shown code
     * only ever sets it to 1.
     */
    private int picType = 1; //1头像

    /**
     * Passed to DepartmentActivity as its starting list; assigned only in edit mode, so it is null
     * when adding.
     */
    private List<Department.DataBean> departments;
    /**
     * Selection checked on submit and stored in the returned bean; bindView guarantees it is
     * non-null afterwards.
     */
    private List<Department.DataBean> selectedDepartments;
    /**
     * Holds the local file path right after a pick, then the server URL once the upload succeeds;
     * submit tells the two apart by "http".
     */
    private String imagePath;
    /**
     * 当前上下文状态
     */
    private String state;
    /**
     * Bean received in edit mode; it stays null in add mode, so the toolbar delete result then
     * carries null data.
     */
    private HospitalDoctorBean hospitalDoctor;

    //当前前删除位置
    private int deletePosition = -1;
    /**
     * Parsed in initLazyView from the stored "login" JSON; uploadPic reads its identifier.
     */
    private LoginBackBean loginBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_add;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle bundle) {
        setStatusBarColor2(R.color.white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText("添加医生");
        toolbarTxtRight.setVisibility(View.VISIBLE);
        toolbarTxtRight.setTextColor(Color.BLACK);
        toolbarTxtRight.setText("删除");
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(v -> finish()); //回退
        // Delete returns code 278 with the edited bean and the position received from the caller
        // (or -1), without validating any field.
        toolbarTxtRight.setOnClickListener(v -> {
            //点击删除
            Intent intent = new Intent();
            intent.putExtra("data", hospitalDoctor);
            intent.putExtra("delete_position", deletePosition);
            setResult(278, intent);
            finish();
        });

        // Only the exact value "delete" switches the screen into edit mode; a missing extra leaves
        // it in add mode.
        state = getIntent().getStringExtra("state");
        deletePosition = getIntent().getIntExtra("delete_position", -1);
        if (state != null && state.equals("delete")) {
            //修改状态
            hospitalDoctor = (HospitalDoctorBean) getIntent().getSerializableExtra("data");
            // Both selectedDepartments and departments point at the bean's own select list, not at
            // copies.
            selectedDepartments = hospitalDoctor.getSelectBean();
            imagePath = hospitalDoctor.getHeadImg();
            //加载医生图像
            if (imagePath != null && imagePath.contains("http")) {
                GlideUtils.loadImage(MyApp.getContext(), imagePath,
                        new DrawableImageViewTarget(imgDoctor) {
                            @Override
                            public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                super.onResourceReady(resource, transition);
                                imgDoctor.setImageDrawable(resource);
                            }
                        });
            }
            txtName.setText("" + hospitalDoctor.getName());
            txtAge.setText("" + hospitalDoctor.getAge());
            txtServicetime.setText("" + hospitalDoctor.getMinute());
            departments = hospitalDoctor.getSelectBean();

            if (departments != null && departments.size() > 0) {
                // Joins the names with a leading space before each one, e.g. "Surgery" and
                // "Dental" give " Surgery Dental".
                String department = "";
                for (Department.DataBean bean : departments) {
                    department = department + " " + bean.getServiceName();
                }
                txtScks.setText(department);
            }
        }
        // Makes the submit check's size() call possible in add mode, where no bean supplied a
        // list.
        if (selectedDepartments == null) {
            selectedDepartments = new ArrayList<>();
        }
    }

    @Override
    public void initLazyView() {
        loginBean = JsonUtils.parseJson(new SpUtils().getString2("login")
                , LoginBackBean.class);
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The TakePhoto proxy must exist before any saved state is restored or any activity result
        // arrives.
        takePhoto = bindPresenter();
        takePhoto.onCreate(savedInstanceState);


    }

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
     * Wrapping TakePhotoImpl in the invocation handler routes each TakePhoto call through invoke()
     * for a permission check first; it is built only once.
     */
    private TakePhoto bindPresenter() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Checks run in a fixed order: uploaded photo URL, name, age, service time, departments. The
     * first failure shows a toast and stops, and only when all pass is a bean built and returned.
     */
    private void initMultiStateView() {
        if (!TextUtils.isEmpty(imagePath) && imagePath.contains("http")) {
            if (TextUtils.isEmpty(txtName.getText())) {
                ToastUtils.showShort("请填写姓名");
            } else if (TextUtils.isEmpty(txtAge.getText())) {
                ToastUtils.showShort("请填写年龄");
            } else if (TextUtils.isEmpty(txtServicetime.getText())) {
                ToastUtils.showShort("请填写服务时间");
            } else if (selectedDepartments == null || selectedDepartments.size() == 0) {
                ToastUtils.showShort("请选择擅长科室");
            } else {

                // Edit mode updates the received bean in place and adds the "update" marker and
                // position, so the caller can replace the entry at that index.
                if (state != null && state.equals("delete")) {
                    //修改状态
                    if (hospitalDoctor == null) {
                        hospitalDoctor = new HospitalDoctorBean();
                    }
                    hospitalDoctor.setHeadImg(imagePath);
                    hospitalDoctor.setMinute("" + txtServicetime.getText().toString());
                    hospitalDoctor.setName("" + txtName.getText().toString());
                    hospitalDoctor.setAge("" + txtAge.getText().toString());
                    hospitalDoctor.setCategory("" + txtScks.getText().toString());
                    hospitalDoctor.setSelectBean(selectedDepartments);

                    Intent intent = new Intent();
                    intent.putExtra("update", "update");
                    intent.putExtra("delete_position", deletePosition);
                    intent.putExtra("data", hospitalDoctor);
                    setResult(276, intent);
                    finish();
                } else {
                    //添加状态
                    HospitalDoctorBean doctor = new HospitalDoctorBean();
                    doctor.setHeadImg(imagePath);
                    doctor.setMinute("" + txtServicetime.getText().toString());
                    doctor.setName("" + txtName.getText().toString());
                    doctor.setAge("" + txtAge.getText().toString());
                    doctor.setCategory("" + txtScks.getText().toString());
                    doctor.setSelectBean(selectedDepartments);


                    // Add mode sends only the bean, with no "update" or delete_position, under the
                    // same code 276 as an edit.
                    Intent intent = new Intent();
                    intent.putExtra("data", doctor);
                    setResult(276, intent);
                    finish();
                }

            }
        } else {
            ToastUtils.showShort("请上传医生照片");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TakePhoto gets every result first so it can finish camera, gallery and crop flows; only
        // request 279 is handled here.
        takePhoto.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 279:
                //科室列表返回
                if (data != null) {
                    if (data.getSerializableExtra("data") != null) {
                        selectedDepartments = new ArrayList<>();
                        // The returned list replaces the previous selection entirely, and the text
                        // is rebuilt with the same joining as in bindView.
                        selectedDepartments = (List<Department.DataBean>) data.getSerializableExtra("data");

                        String department = "";
                        for (Department.DataBean bean : selectedDepartments) {
                            department = department + " " + bean.getServiceName();
                        }
                        txtScks.setText(department);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Full-width sheet at the bottom with no dimming, closable by touching outside; each button
     * dismisses it before starting its pick.
     */
    private void showPhotoDialog() {
        photoDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.camera_chose_dialog)
                .setWidth(ScreenUtils.getScreenWidth(this))
                .setHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .setTag("Dialog")
                .setDimAmount(0f)
                .setCancelable(true)
                .setCancelableOutside(true)
                .setOnDismissListener(dialogInterface -> {

                })
                .setOnBindViewListener(holder -> {
                    holder.getView(R.id.btn_take_photo).setOnClickListener((view) -> {
                        photoDialog.dismiss();
                        // 拍照
                        File file = new File(Environment.getExternalStorageDirectory(),
                                "/temp/pet/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                        Uri imageUri = Uri.fromFile(file);
                        // picType 1 gives a square crop; any other value uses the half-screen
                        // crop.
                        if (picType == 1) {
                            takePhoto.onPickFromCaptureWithCrop(imageUri, getSquareCropOptions());
                        } else {
                            takePhoto.onPickFromCaptureWithCrop(imageUri, getHalfHeightCropOptions());
                        }
                    });
                    holder.getView(R.id.btn_chose_from_doc).setOnClickListener((view) -> {
                        photoDialog.dismiss();
                        // 从相册选择
                        File file = new File(Environment.getExternalStorageDirectory(),
                                "/temp/pet/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                        Uri imageUri = Uri.fromFile(file);
                        if (picType == 1) {
                            takePhoto.onPickFromGalleryWithCrop(imageUri, getSquareCropOptions());
                        } else {
                            // For types other than 1 the gallery pick skips cropping and the
                            // prepared file is not used.
                            takePhoto.onPickFromGallery();
                        }
                    });
                })
                .create();

        photoDialog.show();
    }

    /**
     * Square crop at 480×480, using the system crop screen rather than TakePhoto's own because
     * setWithOwnCrop is false.
     */
    private CropOptions getSquareCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(1).setAspectY(1);
        builder.setOutputX(480).setOutputY(480);
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    /**
     * The aspect stays 1:1 but the output is screen width by half screen height, e.g. a 1080×1920
     * screen gives 1080×960.
     */
    private CropOptions getHalfHeightCropOptions() {
        int height = ScreenUtils.getScreenHeight(this) / 2;
        int width = ScreenUtils.getScreenWidth(this);
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(1).setAspectY(1);
        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uses the original (uncompressed) path from the first image of the result.
        String imagePathTemp = result.getImage().getOriginalPath();
        LogUtils.error("选取的图片路径为" + imagePathTemp);
        switch (picType) {
            case 1:
                //头像
                this.imagePath = imagePathTemp;
                // The local file is shown at once; until the upload callback replaces imagePath,
                // submitting shows the missing-photo toast.
                Glide.with(this).load(new File(this.imagePath)).into(imgDoctor);
                uploadPic(imagePath, 1);
                break;
            default:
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
        // PermissionManager uses the invokeParam stored by invoke() to resume the TakePhoto call
        // that was waiting on this permission.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Set by invoke() only when a permission request is still waiting, for use in
     * onRequestPermissionsResult.
     */
    InvokeParam invokeParam;

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Called by the invocation handler before each TakePhoto method. It returns the check
        // result and keeps the parameters when the result is WAIT.
        PermissionManager.TPermissionType permissionType = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(permissionType)) {
            this.invokeParam = invokeParam;
        }
        return permissionType;
    }


    /**
     * 上传照片
     */
    private void uploadPic(String path, int type) {
        // The JSON body carries the file extension, the Base64 file content, type "1" and the user
        // identifier. If encoding throws, the file is left unset and the request is still sent.
        UploadPicBean upload = new UploadPicBean();
        upload.setExt(BitmapUtil.getExtensionName(path));
        try {
            upload.setFile(BitmapUtil.encodeBase64File(path));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("md5-----" + e.getMessage());
        }
        upload.setType("1");
        // Depends on initLazyView having loaded loginBean; a missing login record would fail here.
        upload.setIdentifier("" + loginBean.getData().getIdentifier());

        RequestBody body = RequestBody
                .create(MediaType.parse("application/json"), new Gson().toJson(upload));
        HttpClient
                .getService(ApiService.class)
                .uploadFile(body)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {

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
                            String result1 = response.body().string();
                            LogUtils.error("上传照片结果" + result1);
                            UploadFileBack upload = (UploadFileBack) JsonUtils
                                    .parseJson(result1, UploadFileBack.class);
                            if (upload != null) {
                                // Only code "200" with data updates imagePath with the returned
                                // URL for type 1. Other codes show the server message, and a body
                                // read error is only printed.
                                if (upload.getCode().equals("200")) {
                                    UploadFileBack.BackData userData = upload.getData();
                                    if (userData != null) {
                                        String picPath = userData.getImageUrl();
                                        switch (type) {
                                            case 1:
                                                imagePath = picPath;
                                                break;
                                            default:
                                                break;
                                        }
                                    } else {
                                        ToastUtils.showShort(R.string.upload_pic_failed);
                                    }
                                } else {
                                    ToastUtils.showShort(upload.getMessage());
                                }

                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Single handler for the three views wired in the binding class: photo, department field and
     * commit button.
     */
    @OnClick({R.id.img_doctor, R.id.txt_scks, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_doctor:
                picType = 1;
                showPhotoDialog();
                break;
            case R.id.txt_scks:
                //选择医生擅长科室
                Intent intent = new Intent(this, DepartmentActivity.class);
                // In add mode this passes null, so the picker opens without a preselection.
                intent.putExtra("data", (Serializable) departments);
                startActivityForResult(intent, 279);
                break;
            case R.id.btn_commit:
                initMultiStateView();
                break;
            default:
                break;
        }
    }
}
