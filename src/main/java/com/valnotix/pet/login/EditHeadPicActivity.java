/*
 * Lets the user pick one image and shows it as the head picture. Tapping edit_img_layout runs
 * bindPresenter, which opens the PictureSelector gallery (camera, square circular crop,
 * compression) with request code 189. onActivityResult turns each returned item into a path, keeps
 * the last one, and loads it into mImgHead through GlideUtils. bindView sets a light top bar with
 * a right "skip" button and a left "next step" button.
 */
package com.valnotix.pet.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.ActivityModule;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.autolayout.AutoLinearLayout;

import com.bumptech.glide.request.target.ImageViewTarget;

import java.util.List;

/**
 * description: 编辑头像
 */
public class EditHeadPicActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.img_head)
    CircleImageView mImgHead;
    @BindView(R.id.edit_img_layout)
    AutoLinearLayout mEditImgLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds against the window after super.onCreate, so the layout must already be
        // set by then.
        ButterKnife.bind(this);//绑定ButterKnife

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_head_pic;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {

        // The bar is then stripped of its default side views, so only the two text buttons added
        // below remain on the sides.
        setupLightTopBar(mTopbar, getResources().getString(R.string.sync_head_pic), true);
        mTopbar.removeAllLeftViews();
        mTopbar.removeAllRightViews();
        // Both text buttons get the same id, R.id.skip, so their id does not tell them apart.
        mTopbar.addRightTextButton(getString(R.string.skip), R.id.skip);
        mTopbar.addLeftTextButton(getString(R.string.next_step), R.id.skip);

        // The casts at indices 1 and 2 run only when the bar has exactly three children. With any
        // other count the buttons keep their default color and listeners.
        if (mTopbar.getChildCount() == 3) {
            TextView textView = (TextView) mTopbar.getChildAt(1);
            textView.setTextColor(Color.WHITE);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            TextView skipView = (TextView) mTopbar.getChildAt(2);
            skipView.setTextColor(Color.WHITE);
            skipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    @Override
    public void initLazyView() {

    }

    @Override
    public void showLoading() {

    }


    @OnClick(R.id.edit_img_layout)
    public void onViewClicked() {
        bindPresenter();
    }

    /**
     * Kept across results; each successful pick overwrites it, and a cancelled pick leaves the
     * earlier path in place.
     */
    String imagePath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks return no result code of RESULT_OK and are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // This value must match the code passed to forResult in bindPresenter, or the
                // result is never handled here.
                case 189:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Each item overwrites imagePath, so with several items only the last is
                    // shown. maxSelectNum(1) normally limits the list to one.
                    for (int i = 0; i < selectList.size(); i++) {
                        // The compressed path wins whether or not the image was cropped. The
                        // cropped path is used when cropped but not compressed, and the original
                        // path only when neither happened.
                        if (selectList.get(i).isCompressed() && selectList.get(i).isCut()) {
                            imagePath = selectList.get(i).getCompressPath();
                        } else if (selectList.get(i).isCompressed()) {
                            imagePath = selectList.get(i).getCompressPath();
                        } else if (selectList.get(i).isCut()) {
                            imagePath = selectList.get(i).getCutPath();
                        } else {
                            imagePath = selectList.get(i).getPath();
                        }
                    }


                    // A null or empty path means nothing usable came back, so the current picture
                    // stays.
                    if (imagePath != null && !imagePath.equals("")) {
                        GlideUtils.loadImage(this, imagePath, new ImageViewTarget(mImgHead) {
                            @Override
                            protected void setResource(@NonNull Object o) {
                                // The raw ImageViewTarget hands over an Object. The cast assumes
                                // GlideUtils delivers a Drawable and would throw on anything else.
                                Drawable drawable = (Drawable) o;
                                setDrawable(drawable);
                            }

                            @Override
                            public void setDrawable(@NonNull Drawable resource) {
                                super.setDrawable(resource);
                                // After the ImageViewTarget handling, the drawable is also set
                                // directly on mImgHead.
                                mImgHead.setImageDrawable(resource);
                            }
                        });
                    }


                    break;
                default:
                    break;
            }
        }

    }

    private void bindPresenter() {


        // The result code 189 given to forResult is the one onActivityResult checks. The square
        // crop and compression settings decide which path fields onActivityResult finds filled.
        PictureSelector.create(EditHeadPicActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(2)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 照片保存格式
                .isZoomAnim(true)// 图片点击缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride(160, 160)将无效
                .setOutputCameraPath("/Pet")// 自定义拍照保存路径
                /**
                 * 裁剪相关
                 **/
                .enableCrop(true)// 是否裁剪
                .compress(true) // 是否压缩
                .glideOverride(500, 500)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .compressSavePath(Environment.getExternalStorageDirectory() + "/temp/pet/")//压缩图片保存地址
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(90)// 裁剪压缩质量 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .videoQuality(0)// 视频录制质量 0 or 1 int
                .videoMaxSecond(20)// 显示多少秒以内的视频or音频也可适用 int
                .videoMinSecond(2)// 显示多少秒以内的视频or音频也可适用 int
                .recordVideoSecond(20)//视频秒数录制 int
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .forResult(189);//结果回调onActivityResult code

    }
}
