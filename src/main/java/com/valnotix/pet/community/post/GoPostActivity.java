/*
 * A chooser screen for starting a post, with options for text, a set of picked images, a camera
 * photo and a video, plus close. Text hands back a result carrying action 0. Image and video open
 * PictureSelector pickers whose results return to onActivityResult under request codes 189 and 2.
 * The photo option goes through a TakePhoto instance whose success lands in takeSuccess. Each
 * successful pick starts AddPostActivity with the chosen path or paths and finishes this screen.
 * TakePhoto is wrapped so its calls are checked for permissions through invoke, and a call left
 * waiting continues from onRequestPermissionsResult.
 */
package com.valnotix.pet.community.post;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.ActivityModule;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.util.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * 打开发帖页面
 */

public class GoPostActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {


    @BindView(R.id.ll_text)
    LinearLayout mLlText;
    @BindView(R.id.ll_image)
    LinearLayout mLlImage;
    @BindView(R.id.ll_photo)
    LinearLayout mLlPhoto;
    @BindView(R.id.ll_video)
    LinearLayout mLlVideo;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.layout)
    LinearLayout mLayout;

    /**
     * Reused for every result this screen sets; only the text option fills it.
     */
    private Intent resultIntent;

    /**
     * Serves both as the result code the text option hands back and as the request code checked in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CAMERA = 119;

    /**
     * Created in bindView. onSaveInstanceState and onActivityResult call it directly, so they rely
     * on bindView having run first.
     */
    private TakePhoto takePhoto;
    /**
     * Set by invoke when a TakePhoto call must wait for permission, then handed to
     * PermissionManager together with the permission result.
     */
    InvokeParam invokeParam;
    /**
     * Target for the camera-photo result; takeSuccess adds the "path" extra to this one instance.
     */
    private Intent addPostIntent;

    // 视频路径的Uri
    private Uri videoUri;
    /**
     * Request code used only by recordVideo's capture intent.
     */
    private static final int RC_SELECT_VIDEO = 128;
    /**
     * Request code for the RECORD_AUDIO request made before the video picker opens.
     */
    private static final int MY_PERMISSIONS_RECORD_AUDIO = 130;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        resultIntent = new Intent();
        addPostIntent = new Intent(this, AddPostActivity.class);
    }

    @Override
    public void bindView(View self, Bundle savedInstanceState) {
        // Getting the instance before calling its onCreate lets TakePhoto restore capture state
        // kept in savedInstanceState.
        takePhoto = bindPresenter();
        takePhoto.onCreate(savedInstanceState);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.post_activity_ani);
        // Each child of mLayout plays the same animation in layout order. Each starts 0.1 of the
        // animation's duration after the one before it.
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        controller.setDelay(0.1f);
        mLayout.setLayoutAnimation(controller);

    }

    @Override
    public void initLazyView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_add_tiezi;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    /**
     * 点击回调方法
     */
    @OnClick({R.id.ll_text, R.id.ll_image, R.id.ll_photo, R.id.ll_video, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_text:
                // 添加文字
                resultIntent.putExtra("action", 0);
                // The result code sent is REQUEST_CODE_CAMERA (119), not RESULT_OK, with "action"
                // 0 in the data.
                setResult(REQUEST_CODE_CAMERA, resultIntent);
                finish();

                break;
            case R.id.ll_image:
                //  添加图片
                openImagePicker();

                break;
            case R.id.ll_photo:
                // 拍摄
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/pet/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();//创建文件夹

                Uri imageUri = Uri.fromFile(file);
                // After the capture comes a crop using the options from initMultiStateView; the
                // result arrives in takeSuccess.
                takePhoto.onPickFromCaptureWithCrop(imageUri, initMultiStateView());

                break;
            case R.id.ll_video:
                // 视频
                if (ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(GoPostActivity.this,
                            new String[]{Manifest.permission.RECORD_AUDIO},
                            MY_PERMISSIONS_RECORD_AUDIO);
                } else {
                    openVideoPicker();
                }

                break;
            case R.id.iv_close:
                finish();
                break;
        }

    }


    /**
     * Builds the photo option's crop settings: a 1:1 aspect with output scaled to 800 by 800.
     */
    private CropOptions initMultiStateView() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(1);
        builder.setAspectY(1);
        builder.setOutputX(800).setOutputY(800);
        builder.setWithOwnCrop(false);        //是否用TakePhoto的裁剪
        return builder.create();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets TakePhoto keep its pending capture data if the activity is recreated.
        takePhoto.onSaveInstanceState(outState);
    }

    @Override
    public void takeSuccess(TResult result) {
        String path = result.getImage().getOriginalPath();
        LogUtils.error("路径为" + path);
        // A null path leaves this screen open and starts nothing.
        if (path != null) {
            addPostIntent.putExtra("path", path);
            ActivityUtils.startActivity(this, addPostIntent);
            finish();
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

        switch (requestCode) {

            case MY_PERMISSIONS_RECORD_AUDIO:
                // For this request code the picker opens whatever grantResults holds, denial
                // included.
                openVideoPicker();
                break;
        }


        // Every permission result also reaches TakePhoto's PermissionManager, which uses the saved
        // invokeParam so a TakePhoto call held back by invoke can continue.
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
     * 获取TakePhoto实例
     */
    private TakePhoto bindPresenter() {
        // Lazy creation means repeated calls share one proxied TakePhotoImpl, which reports to
        // this activity as both context and result listener.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    /**
     * Starts the system video recorder, asking for high-quality output written to the file from
     * createVideoFile. The result returns under RC_SELECT_VIDEO.
     */
    private void recordVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

        try {
            videoUri = Uri.fromFile(createVideoFile());
        } catch (IOException e) {
            e.printStackTrace();
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);

        // 设置视频录制质量,0为最低质量，1为最高
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

        startActivityForResult(intent, RC_SELECT_VIDEO);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first, because its capture and crop flows also return
        // through this method.
        takePhoto.onActivityResult(requestCode, resultCode, data);

        if (data != null) {

            // Under request code 119 the "action" extra decides the step. 0 opens AddPostActivity
            // for text, 1 picks from the gallery, and 2 captures into a new timestamped file. -1
            // or any other value does nothing.
            if (requestCode == REQUEST_CODE_CAMERA) {
                int position = data.getIntExtra("action", -1);

                switch (position) {

                    case 0:
                        AddPostActivity.start(this, "TEXT");
                        break;
                    case 1:
                        takePhoto.onPickFromGallery();
                        break;
                    case 2:
                        File file = new File(Environment.getExternalStorageDirectory(), "/temp/pet/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();//创建文件夹
                        Uri imageUri = Uri.fromFile(file);
                        takePhoto.onPickFromCapture(imageUri);

                        break;
                }
            }

        }

        // Request code 2 is the video picker and 189 the image picker; 119 is left out because it
        // was handled above.
        if (resultCode == RESULT_OK && requestCode != REQUEST_CODE_CAMERA) {

            if (requestCode == 2) {

                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // The video picker allows exactly one selection, so the first item is the chosen
                // video.
                String path = selectList.get(0).getPath();

                Intent pathVideo = new Intent(GoPostActivity.this, AddPostActivity.class);

                pathVideo.putExtra("path_video", path);
                // AddPostActivity receives the video path together with a "state" of "video".
                pathVideo.putExtra("state", "video");
                ActivityUtils.startActivity(pathVideo);
                finish();


            } else if (requestCode == 189) {

                List<LocalMedia> selectListAll = PictureSelector.obtainMultipleResult(data);

                List<String> selectList = new ArrayList<String>();

                for (int i = 0; i < selectListAll.size(); i++) {
                    // Each image adds one path: the compressed file when compression ran, cropped
                    // or not, otherwise the original. For example, one compressed and one plain
                    // pick give {compressPath1, path2}.
                    if (selectListAll.get(i).isCompressed() && selectListAll.get(i).isCut()) {
                        selectList.add(selectListAll.get(i).getCompressPath());
                    } else if (selectListAll.get(i).isCompressed()) {
                        selectList.add(selectListAll.get(i).getCompressPath());
                    } else {
                        selectList.add(selectListAll.get(i).getPath());
                    }

                }

                Intent paths = new Intent(GoPostActivity.this, AddPostActivity.class);
                // Sent as a Serializable extra, which works because ArrayList implements
                // Serializable.
                paths.putExtra("paths", (Serializable) selectList);
                ActivityUtils.startActivity(paths);
                finish();

            }

        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, from any option, plays the activity_close_down exit with no enter
        // animation for the screen beneath.
        overridePendingTransition(0, R.anim.activity_close_down);
    }

    /**
     * Create a new video file.
     */
    private File createVideoFile() throws IOException {

        // Stays null when external storage is not mounted or the folder cannot be made, and the
        // caller receives that null.
        File videoFile = null;

        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File pictures = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
            File dir = new File(pictures, "CameraDemo");
            if (!dir.exists() && !dir.mkdirs()) {
                Log.d("GoPostActivity", "failed to create directory");
            } else {
                // Names follow Video_yyyyMMddHHmmss.mp4 inside the public Movies folder's
                // CameraDemo directory.
                String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
                        .format(new Date());
                String fileName = "Video_" + timeStamp;
                videoFile = new File(dir + File.separator + fileName + ".mp4");
            }
        } else {

            ToastUtils.showShort(R.string.no_dscard);

        }

        return videoFile;
    }

    private void openVideoPicker() {

        // Selects one video, lists only clips within the 5 to 360 second range, caps in-picker
        // recording at 20 seconds, and returns under request code 2.
        PictureSelector.create(GoPostActivity.this)
                .openGallery(PictureMimeType.ofVideo())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(1)// 单选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/Pet")// 自定义拍照保存路径
                .glideOverride(500, 500)
                .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验 true or false
                .videoQuality(1)// 视频录制质量 0 or 1 int
                .videoMaxSecond(360)// 显示多少秒以内的视频or音频也可适用 int
                .videoMinSecond(5)// 显示多少秒以上的视频or音频也可适用 int
                .synOrAsy(false)//同步false或异步true 压缩
                .recordVideoSecond(20)
                .forResult(2);
    }

    /**
     * 打开图片选择器
     */
    private void openImagePicker() {
        // Picks up to 9 images with no camera, GIFs or cropping, compressed into /temp/pet/ on
        // external storage. The result returns under request code 189.
        PictureSelector.create(GoPostActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/Pet")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(500, 500)
                .withAspectRatio(1, 1)//裁剪比例
                .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .compressSavePath(Environment.getExternalStorageDirectory() + "/temp/pet/") //压缩图片保存地址
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验 true or false
                .cropCompressQuality(90)// 裁剪压缩质量 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步false或异步true 压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .videoQuality(0)// 视频录制质量 0 or 1 int
                .videoMaxSecond(20)// 显示多少秒以内的视频or音频也可适用 int
                .videoMinSecond(2)// 显示多少秒以上的视频or音频也可适用 int
                .recordVideoSecond(20)//视频秒数录制 int
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .forResult(189);       //结果回调onActivityResult code
    }

}
