/*
 * Shows a user's profile (avatar, nickname, identifier, sex, age and signature) received as a
 * serialized QueryUserBean, and lets the user edit and save it only when launched with the "state"
 * extra set to 1. Nickname, age and signature are edited on other screens started for a result
 * with request codes 71, 83 and 85, which onActivityResult writes back into the text views; sex is
 * picked in a bottom dialog that also sets the sex field. A new avatar goes through the photo
 * dialog, TakePhoto's crop, then takeSuccess, which uploads it through the presenter;
 * showUploadResult later stores the returned image id. The save button validates the screen and
 * posts a ModifyUserBean as JSON, finishing with result code 87 on success. takePhoto is created
 * in onCreate and must exist before the state-saving, permission and activity-result callbacks
 * run.
 */
package com.valnotix.pet.mine;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.ActivityModule;
import app.di.DaggerPetComponent;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.ChoseNumberActivity;
import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.devicemenu.InputInfoActivity;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.mine.apibean.ModifyUserBean;
import com.valnotix.pet.mine.apibean.QueryUserBean;
import com.valnotix.pet.mine.apibean.UploadFileBack;
import com.valnotix.pet.mine.apibean.UploadPicBean;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.ScreenUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.util.WindowUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.valnotix.pet.widget.button.StateButton;
import com.google.gson.Gson;
import com.hubert.tools.utils.BitmapUtil;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;

import pet.contract.UploadContract;

import pet.presenter.UploadPicPresenter;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import com.bumptech.glide.request.transition.Transition;

import com.timmy.tdialog.listener.OnBindViewListener;

import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import app.api.ApiService;

import java.io.File;
import java.io.IOException;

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
 * 个人信息编辑界面
 */
public class PersonalSrcEditActivity extends BaseActivity<UploadPicPresenter> implements UploadContract.UploadView, TakePhoto.TakeResultListener,InvokeListener {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and are null until that
     * call.
     */
    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout mToolbarBack;
    @BindView(R.id.top_left_img)
    ImageView mTopLeftImg;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.toolbar_txt_more)
    TextView mToolbarTxtMore;
    @BindView(R.id.peopleImg)
    CircleImageView mPeopleImg;
    @BindView(R.id.tNick)
    TextView mTNick;
    @BindView(R.id.imgPetNick)
    ImageView mImgPetNick;
    @BindView(R.id.txtNick)
    TextView mTxtNick;
    @BindView(R.id.imgNextPic)
    ImageView mImgNextPic;
    @BindView(R.id.tId)
    TextView mTId;
    @BindView(R.id.txtId)
    TextView mTxtId;
    @BindView(R.id.tSex)
    TextView mTSex;
    @BindView(R.id.imgSex)
    ImageView mImgSex;
    @BindView(R.id.txtSex)
    TextView mTxtSex;
    @BindView(R.id.tAge)
    TextView mTAge;
    @BindView(R.id.imgAge)
    ImageView mImgAge;
    @BindView(R.id.txtAge)
    TextView mTxtAge;
    @BindView(R.id.tSign)
    TextView mTSign;
    @BindView(R.id.imgSign)
    ImageView mImgSign;
    @BindView(R.id.txtSign)
    TextView mTxtSign;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.content)
    AutoLinearLayout mContent;
    @BindView(R.id.btn_add)
    StateButton mBtnAdd;

    /**
     * 性别弹出框
     */
    private TDialog sexDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personalsrc_edit;
    }

    @Override
    public void setPresenter(ActivityModule appComponent) {
        // Builds the Dagger component to inject the presenter that takeSuccess uses for the avatar
        // upload.
        DaggerPetComponent.builder().setComponent(appComponent).build().inject(this);
    }

    /**
     * 屏幕的高度
     */
    private int screenHeight = 0;
    /**
     * 软件盘弹起后所占高度阀值
     */
    private int keyboardHeight = 0;
    private float ratio = 0.6f;

    /**
     * Reads three extras: "state" (edit mode), "flag" (whether onDestroy posts a refresh event)
     * and "data" (the profile to show).
     */
    @Override
    public void bindView(View view, Bundle bundle) {


        //初始时是否允许编辑？
        editState = getIntent().getIntExtra("state", 0);
        //源标志
        sourceFlag = getIntent().getStringExtra("flag");
        // Any value other than 1, including a missing extra (default 0), makes the screen
        // read-only by disabling the text views and hiding the arrow icons and the save button.
        if (editState != 1) {
            //不包含编辑状态  不允许编辑
            mImgNextPic.setVisibility(View.INVISIBLE);
            mPeopleImg.setEnabled(false);
            mTNick.setEnabled(false);
            mImgPetNick.setVisibility(View.INVISIBLE);
            mTxtNick.setEnabled(false);
            mTId.setEnabled(false);
            mTSex.setEnabled(false);
            mImgSex.setVisibility(View.INVISIBLE);
            mTxtSex.setEnabled(false);
            mTAge.setEnabled(false);
            mImgAge.setVisibility(View.INVISIBLE);
            mTxtAge.setEnabled(false);
            mTSign.setEnabled(false);
            mImgSign.setVisibility(View.INVISIBLE);
            mTxtSign.setEnabled(false);
            mBtnAdd.setVisibility(View.INVISIBLE);
        }
        SpUtils spUtils = new SpUtils();
        // The identifier comes from the login response cached as JSON under "login". If nothing is
        // cached it stays "", and that empty value is what the upload and modify requests carry.
        LoginBackBean instance = JsonUtils.parseJson(spUtils.getString2("login"), LoginBackBean.class);
        if (instance != null) {
            identifier = instance.getData().getIdentifier();
        }
        // The status bar is made translucent only when the window already has FLAG_FULLSCREEN (see
        // isFullScreen).
        if (isFullScreen(this)) {
            WindowUtils.setTranslucentStatus(this);
        }
        //软键盘弹出监听UI处理
        screenHeight = getResources().getDisplayMetrics().heightPixels; //获取屏幕高度
        //阀值设置为屏幕高度的1/3
        keyboardHeight = screenHeight / 3;
        setStatusBarColor2(R.color.tab_bottom_select);
        mTopLeftImg.setImageResource(R.drawable.back_white);
        mToolbarBack.setOnClickListener(v -> finish());
        mToolbarTitle.setText(getResources().getString(R.string.per_src));
        inputInfoIntent = new Intent(this, InputInfoActivity.class);
        //获取传过来的用户信息
        userInfo = (QueryUserBean) getIntent().getSerializableExtra("data");
        if (userInfo != null) {
            QueryUserBean.UserData mData = userInfo.getData();
            if (mData != null) {
                headImageUrl = mData.getHeadImageUrl();
                // Appending "" turns the identifier into a String, so setText never takes it as a
                // resource id.
                mTxtId.setText(mData.getIdentifier() + "");
                mTxtNick.setText(mData.getNickname());
                mTxtAge.setText(mData.getAge());
                mTxtSex.setText(mData.getSex());
                mTxtSign.setText(mData.getSignon());
                // The avatar is requested only for a non-null, non-empty URL; otherwise the
                // layout's default image stays.
                if (mData.getHeadImageUrl() != null && !mData.getHeadImageUrl().equals("")) {
                    GlideUtils.loadImage(MyApp.getContext(), mData.getHeadImageUrl(), new DrawableImageViewTarget(mPeopleImg) {
                        @Override
                        public void onResourceReady(Drawable resource, @Nullable Transition transition) {
                            // The target calls the base handling and then sets the drawable on
                            // mPeopleImg directly as well.
                            applyDrawable(resource, transition);
                        }

                        public void applyDrawable(Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                            super.onResourceReady(drawable, transition);
                            mPeopleImg.setImageDrawable(drawable);
                        }
                    });
                }
            }
        }
    }


    /**
     * The touch listener returns true for every event, consuming all touches, so the user cannot
     * scroll the ScrollView by hand; only the keyboard animation below moves the content.
     */
    @Override
    public void initLazyView() {
        // 屏蔽ScrollView的触摸事件
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        //监听屏幕变化
        mScrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Requiring both bottoms to be non-zero skips the first layout pass. Example with
                // threshold 640: oldBottom 1800 and bottom 900 differ by 900, so the keyboard is
                // up; if mContent's bottom is 1200 it is moved up by 1200 − 900 = 300 px over 300
                // ms.
                if ((oldBottom != 0 && bottom != 0) && oldBottom - bottom > keyboardHeight) {
                    //键盘弹起了
                    Log.e("janedoe", "up------>" + (oldBottom - bottom));
                    int rightMargin = mContent.getBottom() - bottom;
                    if (rightMargin > 0) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(mContent, "translationY", 0, -rightMargin);
                        animator.setDuration(300);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.start();


                    }
                } else if ((oldBottom != 0 && bottom != 0) && bottom - oldBottom > keyboardHeight) {
                    //键盘收缩了
                    Log.e("janedoe", "down------>" + (bottom - oldBottom));
                    int off = mContent.getBottom() - oldBottom;
                    if (off > 0) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(mContent, "translationY", mContent.getTranslationY(), 0);
                        animator.setDuration(300);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.start();
                    }
                }
            }
        });
    }

    /**
     * Empty: this screen shows no loading state for the presenter.
     */
    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are bound before takePhoto is created, and TakePhoto restores any capture in
        // progress from savedInstanceState.
        ButterKnife.bind(this);
        // bindPresenter returns the permission-checking proxy, not the plain TakePhotoImpl.
        takePhoto = this.bindPresenter();
        takePhoto.onCreate(savedInstanceState);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both onSaveInstanceState overloads forward to takePhoto so a capture or crop in progress
        // survives the activity being recreated.
        takePhoto.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle persistentState) {
        super.onSaveInstanceState(outState, persistentState);
        takePhoto.onSaveInstanceState(outState);
    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only when opened with flag "MineFragment", a PostInfo with state "update_personal_info"
        // is posted on EventBus so subscribers can reload the profile. It is posted on every
        // destroy, whether or not anything was saved.
        if (sourceFlag != null && sourceFlag.equals("MineFragment")) {
            PostInfo postInfo = new PostInfo();
            postInfo.setState("update_personal_info");
            EventBus.getDefault().post(postInfo);
        }
    }

    /**
     * 判断是否全屏.
     */
    public boolean isFullScreen(Activity activity) {
        // Bitmask test: true only when the FLAG_FULLSCREEN bit is set in the window's layout
        // flags.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the system result into TakePhoto's permission type and resumes or drops the
        // call held in pendingInvoke.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, pendingInvoke, this);
    }

    /**
     * Holds the TakePhoto call that invoke deferred with WAIT, until onRequestPermissionsResult
     * resumes it.
     */
    InvokeParam pendingInvoke;

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // The proxy calls this before each TakePhoto operation. WAIT means permissions were
        // requested, so the call is kept and replayed from onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.pendingInvoke = invokeParam;
        }
        return type;
    }

    private TakePhoto takePhoto;
    private QueryUserBean userInfo;

    @Override
    public void takeSuccess(TResult result) {
        // This is the path of the picked or captured image that takePhoto returned after its crop
        // step.
        String originalPath = result.getImage().getOriginalPath();
        LogUtils.error("选取的图片路径为" + originalPath);
        // headImageUrl is set to the local path at once, so the photo check in initMultiStateView
        // passes even before the upload answers.
        headImageUrl = originalPath;
        UploadPicBean uploadPicBean = new UploadPicBean();
        //获取到后缀
        uploadPicBean.setExt(BitmapUtil.getExtensionName(originalPath));
        // If Base64 encoding fails, the exception is only printed and the upload still goes out
        // with no file set.
        try {
            uploadPicBean.setFile(BitmapUtil.encodeBase64File(originalPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        uploadPicBean.setType("1");
        uploadPicBean.setIdentifier(identifier);
        // The upload is asynchronous; imageId is only set later in showUploadResult, so a save
        // made before that sends no image id.
        presenter.uploadPic(uploadPicBean);
        headImageUrl = originalPath;

        // The preview is loaded from the local file right away, whatever the upload's outcome.
        Glide.with(this).load(new File(originalPath)).into(mPeopleImg);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        LogUtils.error("take photo----" + msg);
    }

    @Override
    public void takeCancel() {
        LogUtils.error("取消了选择图片");
    }

    /**
     * Lazily wraps a TakePhotoImpl in TakePhotoInvocationHandler so that every call first passes
     * through invoke() for permission checks.
     */
    private TakePhoto bindPresenter() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    /**
     * One Intent serves both the nickname and signature editors; its "info" and "code" extras are
     * overwritten before each launch.
     */
    private Intent inputInfoIntent;

    @OnClick({R.id.txtNick, R.id.imgSex, R.id.txtSex,
            R.id.txtAge, R.id.imgAge, R.id.imgSign,
            R.id.txtSign, R.id.imgNextPic, R.id.peopleImg,
            R.id.imgPetNick, R.id.btn_add})
    public void onClick(View view) {
        // The request codes used here (71 nickname, 83 age, 85 signature) must match the cases in
        // onActivityResult, or the results are dropped.
        switch (view.getId()) {
            //性别
            case R.id.txtSex:
            case R.id.imgSex:
                showSexDialog();
                break;
            case R.id.txtAge:
            case R.id.imgAge:
                Intent chose = new Intent(this, ChoseNumberActivity.class);
                // 83 is sent both as the "state" extra and as the request code; onActivityResult
                // reads the picked value from the "number" extra.
                chose.putExtra("state", 83);
                startActivityForResult(chose, 83);
                break;

            case R.id.txtSign:
            case R.id.imgSign:
                // The current text is passed as "info" so the editor opens prefilled, with "code"
                // telling it which field it is editing.
                inputInfoIntent.putExtra("info", mTxtSign.getText().toString());
                inputInfoIntent.putExtra("code", 85);
                startActivityForResult(inputInfoIntent, 85);
                break;

            case R.id.imgNextPic:
            case R.id.peopleImg:
                showPhotoDialog();
                break;
            case R.id.btn_add:
                // The save button; initMultiStateView validates the screen and sends the modify
                // request.
                initMultiStateView();
                break;
            case R.id.txtNick:
            case R.id.imgPetNick:
                inputInfoIntent.putExtra("info", mTxtNick.getText().toString());
                inputInfoIntent.putExtra("code", 71);
                startActivityForResult(inputInfoIntent, 71);
                break;


            default:
                break;
        }
    }


    /**
     * Checks run in order — photo, nickname, sex — and the first empty one shows its toast and
     * stops without any request.
     */
    private void initMultiStateView() {
        if (headImageUrl == null || headImageUrl.equals("")) {
            ToastUtils.showShort(R.string.empty_photo);
            return;
        }
        String txt = mTxtNick.getText().toString();
        if (TextUtils.isEmpty(txt)) {
            ToastUtils.showShort(R.string.empty_nick);
            return;
        }
        txt = mTxtSex.getText().toString();
        if (TextUtils.isEmpty(txt)) {
            ToastUtils.showShort(R.string.empty_sex);
            return;
        }

        ModifyUserBean modifyUserBean = new ModifyUserBean();
        modifyUserBean.setAge(mTxtAge.getText().toString());
        modifyUserBean.setIdentifier(identifier);
        modifyUserBean.setNickname(mTxtNick.getText().toString());
        // The request's sex comes from the sex field, which only the sex dialog assigns; the sex
        // text view is checked above only for emptiness.
        modifyUserBean.setSex(sex);
        modifyUserBean.setSignon(mTxtSign.getText().toString());
        if ((headImageUrl != null && !headImageUrl.equals("")) || (imageId != null && !imageId.equals(""))) {
            // imageId is attached only when an upload has already returned one; otherwise the
            // request goes out without an image id.
            if (imageId != null && !imageId.equals("")) {
                modifyUserBean.setImageId(imageId);
            }
        } else {
            //提示一下上传图片
            ToastUtils.showShort(R.string.upload_pic_t);
            return;
        }

        // The bean is serialized by Gson and sent as an application/json body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(modifyUserBean));
        HttpClient.getService(ApiService.class)
                .modifyUserInfo(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                LogUtils.error("修改个人信息" + response.message() + "\t" + response.code());

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                LogUtils.error("修改个人信息失败" + t.fillInStackTrace() + "---" + t.getMessage());
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The body is read as a string once; an IOException is only printed, and the
                    // screen stays open.
                    String json = response.body().string();
                    LogUtils.error("修改个人信息" + json + " sex=" + sex);
                    BaseBean jsonBean = JsonUtils.parseJson(json, BaseBean.class);
                    if (jsonBean != null) {
                        ToastUtils.showShort(jsonBean.getMessage());
                        // The screen closes only when the code is "200" and the message equals the
                        // localized success string. Then it returns result code 87 with an empty
                        // Intent; any other reply only shows its message as a toast.
                        if (jsonBean.getCode().equals("200")
                                && jsonBean.getMessage()
                                .equals(getString(R.string.success))) {
                            Intent intent = new Intent();
                            setResult(87, intent);
                            PersonalSrcEditActivity.this.finish();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 选择性别
     */
    private void showSexDialog() {
        // A full-width bottom dialog with no dim that can be dismissed by back or by an outside
        // tap.
        sexDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.persion_sex_dialog)
                .setWidth(ScreenUtils.getScreenWidth(this))
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .setTag("Dialog")
                .setDimAmount(0f)
                .setCancelable(true)
                .setCancelableOutside(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        //dialog消失
                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder holder) {
                        holder.getView(R.id.btn_man).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The displayed text comes from a string resource, while the sex
                                // field gets the fixed value that initMultiStateView sends to the
                                // server.
                                sexDialog.dismiss();
                                mTxtSex.setText(R.string.man);
                                sex = "男";
                            }
                        });
                        holder.getView(R.id.btn_woman).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sexDialog.dismiss();
                                mTxtSex.setText(R.string.woman);
                                sex = "女";
                            }
                        });
                    }
                }).create();
        sexDialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // takePhoto sees every result first so it can finish its own capture and crop flow; the
        // switch below then handles this screen's own request codes.
        takePhoto.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 83:
                // The age picker (request 83) returns its value in "number"; a missing extra
                // leaves the age unchanged.
                if (data != null) {
                    String number = data.getStringExtra("number");
                    if (number != null) {
                        mTxtAge.setText(number);
                    }
                }
                break;
            default:
                // For other codes, only a non-empty "info" is applied, to the nickname (71) or the
                // signature (85). An empty reply cannot clear a field, and results for other codes
                // are ignored here.
                if (data != null && data.getStringExtra("info") != null && !data.getStringExtra("info").equals("")) {
                    String info = data.getStringExtra("info");
                    switch (requestCode) {
                        case 71:
                            mTxtNick.setText(info);
                            break;
                        case 85:
                            mTxtSign.setText(info);
                            break;
                    }
                }
                break;
        }
    }


    @Override
    public void showUploadResult(UploadFileBack back) {
        // A null result only shows an error toast; imageId keeps its previous value, so the save
        // request omits or reuses the old id.
        if (back == null) {
            ToastUtils.showShort(R.string.ulpload_pic_err);
            return;
        }
        LogUtils.error("上传图片的结果" + back.getCode()
                + "  " + back.getMessage());
        UploadFileBack.BackData data = back.getData();
        // imageId is what initMultiStateView later attaches to the modify request.
        if (data != null) {
            //图片id
            imageId = data.getImageId();
        }
    }


    private int selectedIndex = -1;

    /**
     * 头像的路径
     */
    private String headImageUrl = null;

    private boolean isLoaded = false;

    /**
     * 用户的id
     */
    private String identifier = "";

    private TDialog pendingDialog;
    // 编辑状态
    private int editState;
    //改性别
    private String sex;
    //图片的id
    private String imageId;
    //源标志
    private String sourceFlag;

    private void discard(Object c) {

    }

    private TDialog cameraDialog;

    /**
     * Both buttons dismiss the dialog and create a target file under external storage in temp/pet
     * named by the current milliseconds, creating the folder if needed. The cropped image is
     * written there and then arrives in takeSuccess.
     */
    private void showPhotoDialog() {
        cameraDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.camera_chose_dialog)
                .setWidth(ScreenUtils.getScreenWidth(this))
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .setTag("Dialog")
                .setDimAmount(0f)
                .setCancelable(true)
                .setCancelableOutside(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        //dialog消失
                    }
                })
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder holder) {
                        //拍照
                        holder.getView(R.id.btn_take_photo).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cameraDialog.dismiss();
                                // The millisecond timestamp gives each capture its own file name,
                                // so an earlier temp image is not overwritten.
                                File file = new File(Environment.getExternalStorageDirectory(), "/temp/pet/" + System.currentTimeMillis() + ".jpg");
                                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                                Uri imageUri = Uri.fromFile(file);
                                takePhoto.onPickFromCaptureWithCrop(imageUri, buildCropOptions());
                            }
                        });

                        //相册选择
                        holder.getView(R.id.btn_chose_from_doc).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cameraDialog.dismiss();
                                File file = new File(Environment.getExternalStorageDirectory(), "/temp/pet/" + System.currentTimeMillis() + ".jpg");
                                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                                Uri imageUri = Uri.fromFile(file);
                                takePhoto.onPickFromGalleryWithCrop(imageUri, buildCropOptions());
                            }
                        });

                    }
                }).create();
        cameraDialog.show();
    }

    /**
     * 自定义裁切图片
     */
    private CropOptions buildCropOptions() {
        // The 1:1 aspect ratio and 480 × 480 output make every avatar a square 480 px image before
        // it is encoded and uploaded.
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(1).setAspectY(1);
        builder.setOutputX(480).setOutputY(480);
        builder.setWithOwnCrop(false);//如果不用自己的裁切工具就设为false;
        return builder.create();
    }

}
