/*
 * Collects the type, name, SIM number and picture for a device bean received in the launching
 * intent, then posts the bean on the default EventBus and closes. Each text field is edited in
 * InputInfoActivity: the click handler sends one value as both the "code" extra and the request
 * code, and onActivityResult uses that request code to route the returned "info" string to the
 * matching view. The picture comes from the gallery through a TakePhoto instance wrapped by
 * TakePhotoInvocationHandler. Its permission checks pass through invoke() and
 * onRequestPermissionsResult, and the chosen file path waits in picPath until save.
 */
package com.valnotix.pet.devicemenu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.di.ActivityModule;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.devicemenu.bean.DeviceBean;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.button.StateButton;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;

import de.greenrobot.event.EventBus;
import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * 添加设备的信息: ImeiAddActivity 把带 imei 和 deviceId 的 DeviceBean 放在 "data" 里传来,
 * 这里填写类型、名称、SIM 卡号和图片, 保存时发出 "add_device" 事件 (MainActivity 加入设备列表)
 * 每一项在 InputInfoActivity 里编辑, code 0x20/0x21/0x22 同时是请求码
 */
public class DeviceInfoAddActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.imgNextPic)
    ImageView imgNextPic;
    @BindView(R.id.txtDeviceType)
    TextView txtDeviceType;
    @BindView(R.id.imgDeviceType)
    ImageView imgDeviceType;
    @BindView(R.id.etDeviceType)
    TextView etDeviceType;
    @BindView(R.id.txtDeviceName)
    TextView txtDeviceName;
    @BindView(R.id.imgDeviceName)
    ImageView imgDeviceName;
    @BindView(R.id.etDeviceName)
    TextView etDeviceName;
    @BindView(R.id.txtImei)
    TextView txtImei;
    @BindView(R.id.etImei)
    TextView etImei;
    @BindView(R.id.txtSim)
    TextView txtSim;
    @BindView(R.id.imgSim)
    ImageView imgSim;
    @BindView(R.id.etSim)
    TextView etSim;
    @BindView(R.id.btn_add)
    StateButton btnAdd;
    @BindView(R.id.content)
    AutoLinearLayout content;
    @BindView(R.id.deviceImg)
    CircleImageView deviceImg;

    /**
     * Read from the "data" extra in initLazyView. Save fills its remaining fields in place and
     * posts this same object.
     */
    private DeviceBean deviceBean;
    /**
     * A single intent reused for every field. Its "code" extra is overwritten before each launch,
     * so InputInfoActivity sees only the value put last.
     */
    private Intent inputInfoIntent;
    private TakePhoto takePhoto;
    /**
     * A TakePhoto call that invoke() parked because the permission check answered WAIT. It is
     * handed to PermissionManager.handlePermissionsResult once the user responds.
     */
    InvokeParam invokeParam;
    /**
     * Local path of the picked image, set by takeSuccess. It stays null if no picture was chosen,
     * and save stores whatever value it holds.
     */
    private String picPath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_info_add;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding through the invocation handler makes each TakePhoto call go through invoke() for
        // a permission check before it runs.
        takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        // Lets TakePhoto restore the state it wrote in onSaveInstanceState, for example when the
        // activity is recreated while the gallery is open.
        takePhoto.onCreate(savedInstanceState);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        topbar.setBackgroundColor(getResources().getColor(R.color.tab_bottom_select));
        // Clears the bar's default left and right items so that the only left item is the white
        // back button added next.
        topbar.removeAllLeftViews();
        topbar.removeAllRightViews();
        topbar.addLeftImageButton(R.drawable.back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> finish());
        setupLightTopBar(topbar, getResources().getString(R.string.add_device), false);
        inputInfoIntent = new Intent(this, InputInfoActivity.class);
    }

    @Override
    public void initLazyView() {
        // The IMEI is only displayed. etImei has no click handler, and save leaves the bean's IMEI
        // as it arrived.
        deviceBean = (DeviceBean) getIntent().getSerializableExtra("data");
        etImei.setText(deviceBean.getImei());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with takePhoto.onCreate, so a pending pick survives recreation.
        takePhoto.onSaveInstanceState(outState);
    }

    @OnClick({R.id.imgNextPic, R.id.deviceImg, R.id.imgDeviceType, R.id.etDeviceType, R.id.imgDeviceName, R.id.etDeviceName, R.id.imgSim, R.id.etSim, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgNextPic://图片
            case R.id.deviceImg:
                // Opens the gallery. The answer comes back through onActivityResult into
                // takePhoto, which then calls takeSuccess, takeFail or takeCancel.
                takePhoto.onPickFromGallery();
                break;
            case R.id.imgDeviceType://设备类型
            case R.id.etDeviceType:
                // The same number is used as extra and request code, so the result can be matched
                // to its field. For example, tapping the SIM row launches with 0x22, and the text
                // that comes back lands in etSim.
                inputInfoIntent.putExtra("code", 0x20);
                startActivityForResult(inputInfoIntent, 0x20);
                break;
            case R.id.imgDeviceName://设备名称
            case R.id.etDeviceName:
                inputInfoIntent.putExtra("code", 0x21);
                startActivityForResult(inputInfoIntent, 0x21);
                break;
            case R.id.imgSim://SIM卡号
            case R.id.etSim:
                inputInfoIntent.putExtra("code", 0x22);
                startActivityForResult(inputInfoIntent, 0x22);
                break;
            case R.id.btn_add://保存
                // The name is the only required field. Type and SIM may be saved as empty strings,
                // and the picture path as null.
                if (TextUtils.isEmpty(etDeviceName.getText().toString())) {
                    ToastUtils.showShort(R.string.not_empty_dev_name);
                } else {
                    deviceBean.setDeviceType(etDeviceType.getText().toString());
                    deviceBean.setDeviceName(etDeviceName.getText().toString());
                    deviceBean.setSim(etSim.getText().toString());
                    deviceBean.setDevicePicUrl(picPath);
                    // The bean leaves through this event rather than a result intent, so the
                    // screen finishes without calling setResult.
                    PostInfo<DeviceBean> postInfo = new PostInfo<>();
                    postInfo.setState("add_device");
                    postInfo.setObj(deviceBean);
                    EventBus.getDefault().post(postInfo);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to TakePhoto first so that a gallery pick is handled there. A gallery
        // result carries no "info" string, so the check below returns for it.
        takePhoto.onActivityResult(requestCode, resultCode, data);
        // 取消编辑时 "info" 为空, 不改原值
        if (data == null || TextUtils.isEmpty(data.getStringExtra("info"))) {
            return;
        }
        String result = data.getStringExtra("info");
        // Any other request code leaves all fields unchanged.
        switch (requestCode) {
            case 0x20:
                etDeviceType.setText(result);
                break;
            case 0x21:
                etDeviceName.setText(result);
                break;
            case 0x22:
                etSim.setText(result);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the user's answer into a permission type, and PermissionManager then continues or
        // drops the parked invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Called before each TakePhoto method. The call is stored only when the user still has to
        // be asked (WAIT), so that a later grant can carry it out.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Keeps the original image path for save and shows that file in the round avatar.
        picPath = result.getImage().getOriginalPath();
        Glide.with(this).load(new File(picPath)).into(deviceImg);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // A failed pick is only logged. picPath keeps its previous value.
        LogUtils.error("take photo----" + msg);
    }

    @Override
    public void takeCancel() {
        // Cancelling also keeps any earlier picture.
        LogUtils.error("取消了选择图片");
    }
}
