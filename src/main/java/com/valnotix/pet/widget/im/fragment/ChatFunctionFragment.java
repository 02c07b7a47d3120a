package com.valnotix.pet.widget.im.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.OnClick;

import com.amap.api.maps.LocationSource;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseFragment;
import com.valnotix.pet.widget.im.enity.MessageInfo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.di.ActivityModule;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

/**
 * 聊天底部More 位置
 */
public class ChatFunctionFragment extends BaseFragment {

    /**
     * 请求相机
     */
    private static final int CAMERA_REQUEST_CODE = 2;
    /**
     * 打开相册
     */
    private static final int GALLERY_REQUEST_CODE = 3;

    /**
     * These request codes are matched in onRequestPermissionsResult; they must differ from each
     * other to route the result.
     */
    private static final int PERMISSION_CAMERA_REQUEST_CODE = 0x06;
    private static final int PERMISSION_STORAGE_REQUEST_CODE = 0x07;

    /**
     * 拍照存放地址
     */
    private File photoFile;
    /**
     * 拍照获取地址
     */
    private Uri photoUri;
    /**
     * Remembers which button was tapped, because the picker may open later from the permission
     * callback, and that call reads this flag.
     */
    boolean useCamera = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_function;
    }

    @Override
    public void setPresenter(ActivityModule component) {

    }

    @Override
    public void bindView(View v, Bundle savedInstanceState) {

    }

    @Override
    public void initLazyView() {
    }

    /**
     * Both buttons need WRITE_EXTERNAL_STORAGE first. Without it the request is made and nothing
     * opens now; the picker opens from onRequestPermissionsResult once the grant arrives.
     */
    @OnClick(value = {R.id.chat_function_photo, R.id.chat_function_photograph})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chat_function_photo://从相册获取
                // Set before the permission check so the asynchronous grant path reopens the
                // gallery, not the camera.
                useCamera = false;
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            PERMISSION_STORAGE_REQUEST_CODE);
                } else {
                    openPictureSelector(1, useCamera);
                }
                break;
            case R.id.chat_function_photograph://拍照
                // Set before the permission check so the grant path opens the camera.
                useCamera = true;
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            PERMISSION_STORAGE_REQUEST_CODE);
                } else {
                    openPictureSelector(1, useCamera);
                }
                break;
        }
    }

    /**
     * Creates the photo folder, an empty timestamped file in it, and then asks for CAMERA before
     * starting the system camera. It is reached only from a granted PERMISSION_CAMERA_REQUEST_CODE
     * result.
     */
    private void lazyLoad2() {
        File path = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.take_photo));
        if (!path.exists()) {
            // mkdir creates only the last folder level, which sits directly under external
            // storage.
            path.mkdir();
        }
        // The name is the current time in milliseconds, e.g. 1500000000000.jpg, so photos taken at
        // different moments get different names.
        photoFile = new File(path, System.currentTimeMillis() + ".jpg");
        // Any old file of the same name is replaced with an empty one. Failures are printed and
        // ignored, and the camera is still requested.
        try {
            if (photoFile.exists()) {
                photoFile.delete();
            }
            photoFile.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions
                .requestEach(Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    if (permission.granted) {
                        //用户允许提供该权限
                        photoUri = Uri.fromFile(photoFile);

                        // 调用系统相机
                        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The camera app writes the full-size image to this file URI instead of
                        // returning only a thumbnail.
                        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        startActivityForResult(intentCamera, CAMERA_REQUEST_CODE);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        //用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                    }
                });

    }

    /**
     * 打开PictureSelector图片选择
     *
     * @param maxSelectNum 最大选择张数
     * @param camera       是否仅使用拍照功能
     */
    private void openPictureSelector(int maxSelectNum, boolean camera) {

        // Both chains below are identical except for openCamera versus openGallery and enableCrop
        // true versus false. A change to a shared setting must be made in both.
        PictureSelector selector = PictureSelector.create(this);
        if (camera) {
            selector.openCamera(PictureMimeType.ofImage())
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(true)// 是否可预览视频 true or false
                    .enablePreviewAudio(true) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效 float
                    .setOutputCameraPath("/Pet")// 自定义拍照保存路径,可不填
                    .enableCrop(true)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .glideOverride(500, 500)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                    .isGif(false)// 是否显示gif图片 true or false
                    .compressSavePath(Environment.getExternalStorageDirectory() + "/temp/pet/")//压缩图片保存地址
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                    .cropCompressQuality(90)// 裁剪压缩质量 默认100 int
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                    .videoQuality(0)// 视频录制质量 0 or 1 int
                    .videoMaxSecond(60)// 显示多少秒以内的视频or音频也可适用 int
                    .videoMinSecond(2)// 显示多少秒以内的视频or音频也可适用 int
                    .recordVideoSecond(60)//录制视频秒数 int
                    .isDragFrame(true) // 是否可拖动裁剪框
                    .forResult(189); //结果回调onActivityResult code
        } else {
            // The gallery path turns off cropping, so its results are never cut.
            selector.openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                    .previewImage(true)// 是否可预览图片 true or false
                    .previewVideo(true)// 是否可预览视频 true or false
                    .enablePreviewAudio(true) // 是否可播放音频 true or false
                    .isCamera(true)// 是否显示拍照按钮 true or false
                    .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                    .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                    .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效 float
                    .setOutputCameraPath("/Pet")// 自定义拍照保存路径,可不填
                    .enableCrop(false)// 是否裁剪 true or false
                    .compress(true)// 是否压缩 true or false
                    .glideOverride(500, 500)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                    .isGif(false)// 是否显示gif图片 true or false
                    .compressSavePath(Environment.getExternalStorageDirectory() + "/temp/pet/")//压缩图片保存地址
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                    .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                    .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                    .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                    .openClickSound(false)// 是否开启点击声音 true or false
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                    .cropCompressQuality(90)// 裁剪压缩质量 默认100 int
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .synOrAsy(true)//同步true或异步false 压缩 默认同步
                    .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                    .videoQuality(0)// 视频录制质量 0 or 1 int
                    .videoMaxSecond(60)// 显示多少秒以内的视频or音频也可适用 int
                    .videoMinSecond(2)// 显示多少秒以内的视频or音频也可适用 int
                    .recordVideoSecond(60)//录制视频秒数 int
                    .isDragFrame(true) // 是否可拖动裁剪框
                    .forResult(189); //结果回调onActivityResult code
        }
    }


    /**
     * Results are dispatched by request code. Only grantResults[0] is read because each request
     * above asks for a single permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //grantResults[0]是第一个权限允许授权的结果，一次申请一个权限则监听grantResults[0]就行
        if (requestCode == PERMISSION_CAMERA_REQUEST_CODE) {
            // grantResults can be empty when the request is interrupted, so the length is checked
            // before indexing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //允许授权,说明用户接受提供该权限
                lazyLoad2();
            } else {
                //拒绝授权,提示用户授权可以干嘛不授权会有啥不好
                ToastUtils.showShort(R.string.sys_permission);
            }
        }

        if (requestCode == PERMISSION_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //允许授权,说明用户接受提供该权限
                openPictureSelector(1, useCamera);
            } else {
                //拒绝授权,提示用户授权可以干嘛不授权会有啥不好
                ToastUtils.showShort(R.string.sys_permission);
            }
        }

        // The superclass still receives every result after this class's handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Looks up the file path stored in the DATA column for a content URI. Returns null when the
     * query yields no row.
     */
    public String getRealPathFromUri(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(contentUri, proj, null, null, null);
        String path = null;
        // A cursor starts before the first row, so it must be moved before reading; a false result
        // leaves the path null.
        if (cursor.moveToFirst()) { //这行代码必须有
            // Throws IllegalArgumentException if the provider lacks the DATA column.
            int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            path = cursor.getString(index);
        }
        cursor.close();
        return path;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, and only request code 189, the one passed to
        // forResult, is handled.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果回调
                case 189:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // With an empty selection the path stays "". With several items, the last
                    // one's path is kept; SINGLE mode normally gives one.
                    String path="";
                    for (int i = 0; i < selectList.size(); i++) {
                        //例如 LocalMedia 里面返回三种path
                        //1.media.getPath(); 为原图path
                        //2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                        //3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                        //如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                        if (selectList.get(i).isCompressed() && selectList.get(i).isCut()) {
                            path = selectList.get(i).getCompressPath();
                        } else if (selectList.get(i).isCompressed()) {
                            path = selectList.get(i).getCompressPath();
                        } else if (selectList.get(i).isCut()) {
                            path = selectList.get(i).getCutPath();
                        } else {
                            path = selectList.get(i).getPath();
                        }
                    }

                    // Only imageUrl is filled in on this MessageInfo before it goes to EventBus.
                    MessageInfo info = new MessageInfo();
                    info.setImageUrl(path);
                    EventBus.getDefault().post(info);
                    // Exceptions from the transaction are printed and swallowed, so the case still
                    // completes.
                    try {
                        getFragmentManager().beginTransaction().hide(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }


    }


    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    /**
     * LocationSource callbacks are accepted and ignored in this fragment.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }
}
