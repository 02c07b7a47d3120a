/*
 * Shows a card form for the DeviceBean passed in the launching intent's "data" extra and fills
 * each text row from it. The user edits rows one at a time through InputInfoActivity. Tapping a
 * row starts that activity for a result with a request code from 2 to 9, and the same number goes
 * in its "code" extra; onActivityResult uses that code to pick which TextView gets the returned
 * "info" string. Save checks four required rows, copies all eight texts back into the bean, posts
 * it on the default EventBus under state "add_card", and finishes. Picture taps go through a
 * TakePhoto proxy: permissions pass through invoke and onRequestPermissionsResult, and a picked
 * gallery image is loaded into imgCard with Glide.
 */
package com.valnotix.pet.devicemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.ActivityModule;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import de.greenrobot.event.EventBus;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.devicemenu.bean.DeviceBean;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.button.StateButton;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * Acts as both the TakePhoto result listener and the InvokeListener the TakePhoto proxy consults,
 * so pick results and permission checks both come back to this activity.
 */
public class ElecCardActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Read from the intent in initLazyView; save writes the edited texts into this same instance
     * before posting it.
     */
    private DeviceBean deviceBean;

    /**
     * Each view field is assigned by ElecCardActivity_ViewBinding, which throws if the layout
     * lacks the id or the view has another class, and is set back to null on unbind.
     */
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.imgElecPicNext)
    ImageView imgElecPicNext;
    @BindView(R.id.txtUserName)
    TextView txtUserName;
    @BindView(R.id.imgUsername)
    ImageView imgUsername;
    /**
     * The et* views are plain TextViews, not editors: their text changes only in initLazyView and
     * onActivityResult.
     */
    @BindView(R.id.etUserName)
    TextView etUserName;
    @BindView(R.id.txtPetNickName)
    TextView txtPetNickName;
    @BindView(R.id.imgPetNickName)
    ImageView imgPetNickName;
    @BindView(R.id.etPetNickName)
    TextView etPetNickName;
    @BindView(R.id.txtPetId)
    TextView txtPetId;
    @BindView(R.id.imgPetId)
    ImageView imgPetId;
    @BindView(R.id.etPetId)
    TextView etPetId;
    @BindView(R.id.txtPhone)
    TextView txtPhone;
    @BindView(R.id.imgPhone)
    ImageView imgPhone;
    @BindView(R.id.etPhone)
    TextView etPhone;
    @BindView(R.id.txtWeixin)
    TextView txtWeixin;
    @BindView(R.id.imgWeixin)
    ImageView imgWeixin;
    @BindView(R.id.etWeixin)
    TextView etWeixin;
    @BindView(R.id.txtQq)
    TextView txtQq;
    @BindView(R.id.imgQq)
    ImageView imgQq;
    @BindView(R.id.etQq)
    TextView etQq;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.imgAddress)
    ImageView imgAddress;
    @BindView(R.id.etAddress)
    TextView etAddress;
    @BindView(R.id.txtNote)
    TextView txtNote;
    @BindView(R.id.imgNote)
    ImageView imgNote;
    @BindView(R.id.etNote)
    TextView etNote;
    @BindView(R.id.btn_save)
    StateButton btnSave;
    @BindView(R.id.content)
    AutoLinearLayout content;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.imgCard)
    CircleImageView imgCard;

    /**
     * A single intent is reused for every row; each tap overwrites its "code" extra before
     * launching, so a value from an earlier tap never carries over.
     */
    private Intent inputInfoIntent;
    /**
     * Built by bindPresenter in onCreate; the save-state and activity-result hooks forward to it,
     * so they rely on onCreate having run first.
     */
    private TakePhoto takePhoto;
    /**
     * Holds the pending TakePhoto call that invoke stores while a permission request is
     * outstanding; onRequestPermissionsResult hands it to PermissionManager.
     */
    InvokeParam invokeParam;
    /**
     * Set in onCreate from the same "data" extra that initLazyView reads.
     */
    private DeviceBean initialDevice;

    @Override
    public int getLayoutId() {
        return R.layout.activity_elec_card;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    /**
     * Clears the top bar's default items, adds a white back button that finishes the activity,
     * then applies the light style with the card title.
     */
    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        topbar.setBackgroundColor(getResources().getColor(R.color.tab_bottom_select));
        topbar.removeAllLeftViews();
        topbar.removeAllRightViews();
        topbar.addLeftImageButton(R.drawable.back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(view_ -> finish());
        setupLightTopBar(topbar, getResources().getString(R.string.elec_card),false);
    }

    /**
     * Expects a DeviceBean under "data". Each null property is shown as an empty string, so a
     * missing name, nickname, id or address leaves its row blank and save will refuse it until the
     * row is filled.
     */
    @Override
    public void initLazyView() {
        deviceBean = (DeviceBean) getIntent().getSerializableExtra("data");
        etUserName.setText(deviceBean.getUserName() == null ? "" : deviceBean.getUserName());
        etPetNickName.setText(deviceBean.getNickName() == null ? "" : deviceBean.getNickName());
        etPetId.setText(deviceBean.getId() == null ? "" : deviceBean.getId());
        etPhone.setText(deviceBean.getPhone() == null ? "" : deviceBean.getPhone());
        etWeixin.setText(deviceBean.getWeixin() == null ? "" : deviceBean.getWeixin());
        etQq.setText(deviceBean.getQq() == null ? "" : deviceBean.getQq());
        etAddress.setText(deviceBean.getCardAddress() == null ? "" : deviceBean.getCardAddress());
        etNote.setText(deviceBean.getNote() == null ? "" : deviceBean.getNote());

    }

    @Override
    public void showLoading() {

    }

    /**
     * Binds the views and prepares the shared InputInfoActivity intent. It then builds the
     * TakePhoto proxy and lets it restore its own state from savedInstanceState. The proxy must
     * exist before any later hook forwards to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        inputInfoIntent = new Intent(this, InputInfoActivity.class);
        initialDevice = (DeviceBean) getIntent().getSerializableExtra("data");
        takePhoto = bindPresenter();
        takePhoto.onCreate(savedInstanceState);
    }

    /**
     * Forwards to TakePhoto so it can store its own state in the same bundle that onCreate later
     * hands back to it.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        takePhoto.onSaveInstanceState(outState);
    }

    /**
     * Does the same forwarding for the persistable variant; only outState is passed on.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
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
    }

    /**
     * 判断当前是否全屏显示
     *
     * @param activity Activity对象
     */
    public boolean isFullScreen(Activity activity) {
        // Masks the window flags with FLAG_FULLSCREEN, so the result is true only when that bit is
        // set, whatever other flags are present.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * Turns the grant result into a TPermissionType; PermissionManager then resumes or drops the
     * call that invoke stored in invokeParam.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 使用PermissionManager提供的方法处理权限申请结果，一句话搞定权限申请
        PermissionManager.handlePermissionsResult(ElecCardActivity.this, type, invokeParam, this);
    }

    /**
     * The TakePhoto proxy calls this before each operation; it returns the permission state for
     * the method being invoked.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a request is outstanding, so the call is kept for onRequestPermissionsResult;
        // any other state is returned without storing anything.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;//这里需要保留下参数
        }
        return type;
    }


    /**
     * The arrow image and the text of each row share one case, so tapping either starts the same
     * edit. Both picture views open the gallery.
     */
    @OnClick({R.id.imgElecPicNext, R.id.imgCard, R.id.imgUsername, R.id.etUserName, R.id.imgPetNickName, R.id.etPetNickName, R.id.imgPetId, R.id.etPetId, R.id.imgPhone, R.id.etPhone, R.id.imgWeixin, R.id.etWeixin, R.id.imgQq, R.id.etQq, R.id.imgAddress, R.id.etAddress, R.id.imgNote, R.id.etNote, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgElecPicNext://图片
                takePhoto.onPickFromGallery();
                break;
            case R.id.imgCard://图片
                takePhoto.onPickFromGallery();
                break;
            case R.id.imgUsername://昵称
            case R.id.etUserName:
                // The number 2 is used both as the "code" extra and as the request code; case 2 in
                // onActivityResult relies on that match to fill etUserName.
                inputInfoIntent.putExtra("code", 2);
                startActivityForResult(inputInfoIntent, 2);
                break;
            case R.id.imgPetNickName://狗名
            case R.id.etPetNickName:
                inputInfoIntent.putExtra("code", 3);
                startActivityForResult(inputInfoIntent, 3);
                break;
            case R.id.imgPetId://宠物id
            case R.id.etPetId:
                inputInfoIntent.putExtra("code", 4);
                startActivityForResult(inputInfoIntent, 4);
                break;
            case R.id.imgPhone://号码
            case R.id.etPhone:
                inputInfoIntent.putExtra("code", 5);
                startActivityForResult(inputInfoIntent, 5);
                break;
            case R.id.imgWeixin://微信
            case R.id.etWeixin:
                inputInfoIntent.putExtra("code", 6);
                startActivityForResult(inputInfoIntent, 6);
                break;
            case R.id.imgQq://QQ
            case R.id.etQq:
                inputInfoIntent.putExtra("code", 7);
                startActivityForResult(inputInfoIntent, 7);
                break;
            case R.id.imgAddress://地址
            case R.id.etAddress:
                inputInfoIntent.putExtra("code", 8);
                startActivityForResult(inputInfoIntent, 8);
                break;
            case R.id.imgNote://备注
            case R.id.etNote:
                inputInfoIntent.putExtra("code", 9);
                startActivityForResult(inputInfoIntent, 9);
                break;
            // Only user name, nickname, id and address are required. They are checked in that
            // order, so the first blank one shows its toast and nothing is saved; phone, Weixin,
            // QQ and note may stay empty.
            case R.id.btn_save://保存
                if (TextUtils.isEmpty(etUserName.getText().toString())) {
                    ToastUtils.showShort(R.string.empty_username);
                } else if (TextUtils.isEmpty(etPetNickName.getText().toString())) {
                    ToastUtils.showShort(R.string.empty_nick_name);
                } else if (TextUtils.isEmpty(etPetId.getText().toString())) {
                    ToastUtils.showShort(R.string.empty_pet_id);
                } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
                    ToastUtils.showShort(R.string.empty_address);
                } else {
                    // Writes into the bean taken from the intent, so the posted object keeps any
                    // other properties it already had.
                    deviceBean.setUserName(etUserName.getText().toString());
                    deviceBean.setNickName(etPetNickName.getText().toString());
                    deviceBean.setId(etPetId.getText().toString());
                    deviceBean.setPhone(etPhone.getText().toString());
                    deviceBean.setWeixin(etWeixin.getText().toString());
                    deviceBean.setQq(etQq.getText().toString());
                    deviceBean.setNote(etNote.getText().toString());
                    deviceBean.setCardAddress(etAddress.getText().toString());
                    // Subscribers get the bean inside a PostInfo tagged "add_card"; the activity
                    // finishes right after posting.
                    PostInfo postInfo = new PostInfo();
                    postInfo.setState("add_card");
                    postInfo.setObj(deviceBean);
                    EventBus.getDefault().post(postInfo);
                    finish();
                }
                break;
        }
    }

    /**
     * Passes every result to TakePhoto first, so gallery picks reach takeSuccess; after that, a
     * non-empty "info" extra is treated as row text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        takePhoto.onActivityResult(requestCode, resultCode, data);
        // A missing intent or a null or empty "info" returns early, so a blank entry never clears
        // a value already shown.
        if (data == null || data.getStringExtra("info") == null || data.getStringExtra("info").equals("")) {
            return;
        }
        String result = data.getStringExtra("info");
        // Request codes match those set in onViewClicked; any other code, such as one TakePhoto
        // uses, matches no case and changes nothing.
        switch (requestCode) {
            case 2://昵称
                etUserName.setText(result);
                break;
            case 3://狗名
                etPetNickName.setText(result);
                break;
            case 4://宠物id
                etPetId.setText(result);
                break;
            case 5://号码
                etPhone.setText(result);
                break;
            case 6://微信
                etWeixin.setText(result);
                break;
            case 7://QQ
                etQq.setText(result);
                break;
            case 8://地址
                etAddress.setText(result);
                break;
            case 9://备注
                etNote.setText(result);
                break;
        }
    }

    /**
     * Loads the picked image's original file path into imgCard; this only updates the view.
     */
    @Override
    public void takeSuccess(TResult result) {
        String picPath = result.getImage().getOriginalPath();
        LogUtils.error("选取的图片路径为" + picPath);

        //使用Glide加载图片
        Glide.with(this)
                .load(new File(picPath))
                .into(imgCard);
    }

    /**
     * Only logs the failure message; the form is left as it was.
     */
    @Override
    public void takeFail(TResult result, String msg) {
        LogUtils.error("take photo----" + msg);
    }

    /**
     * A cancelled pick is logged and imgCard keeps its current picture.
     */
    @Override
    public void takeCancel() {
        LogUtils.error("取消了选择图片");
    }

    /**
     * Wraps a TakePhotoImpl in a proxy so every call passes through invoke for its permission
     * check first. The null check keeps one instance for the activity.
     */
    private TakePhoto bindPresenter() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }
}
