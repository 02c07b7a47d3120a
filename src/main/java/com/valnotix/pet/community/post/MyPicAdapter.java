/*
 * Adapter that shows a list of media paths, each as a tile with a close button. Each bind wires
 * the close button to report its path through OnPicRemoveListener, then picks the image branch or
 * the video branch by the mediaType passed in. Images load through Glide, either from a URL or
 * from a local file. Videos get a thumbnail drawable that is also saved to external storage, plus
 * a tap handler that opens the video in an external player.
 */
package com.valnotix.pet.community.post;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.util.BitmapUtils;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.video.VideoThumbnailUtils;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.List;

public class MyPicAdapter extends BaseQuickAdapter<String, AutoBaseHolder> {

    private OnPicRemoveListener removeListener;

    /**
     * Fixed for the adapter's life; 0 takes the image branch and any other value takes the video
     * branch.
     */
    private int mediaType;    //当前的媒体类型：
                                //0：图片
                                //1:视频

    public MyPicAdapter(@Nullable List<String> data, OnPicRemoveListener removeListener, int mediaType) {
        super(R.layout.adapter_my_pic, data);
        this.removeListener = removeListener;
        this.mediaType = mediaType;
    }

    /**
     * Builds an adapter with no data, no remove listener and mediaType left at 0, so any items
     * render as images.
     */
    public MyPicAdapter(int WIDTH){
        super(R.layout.adapter_my_pic);
    }

    @Override
    protected void convert(AutoBaseHolder helper, String item) {
        bindImage(helper, item);
    }


    protected void bindImage(AutoBaseHolder helper, final String path){
        helper.getView(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeListener.onRemove(path);
            }
        });
        final ImageView view = helper.getView(R.id.iv_img);
        if (path!=null){
            if (mediaType == 0){                        //图片
                if (path.contains("http")){             //网络
                    GlideUtils.loadImage(MyApp.getContext(), path, new DrawableImageViewTarget(view) {
                        @Override
                        public void onResourceReady(Drawable resource, @Nullable Transition transition) {
                            setDrawable(resource, transition);
                        }

                        // Runs the base handling first and then also sets the drawable on the view
                        // directly.
                        public void setDrawable(Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                            super.onResourceReady(drawable, transition);
                            view.setImageDrawable(drawable);
                        }
                    });
                }else{                                 //本地
                    Glide.with(MyApp.getContext())
                            .load(new File(path))
                            .into(view);
                }
            }else{                              //视频
                Bitmap bitmap = VideoThumbnailUtils.createVideoThumbnail(path);     //视频缩略图
                BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                bitmapDrawable.setDither(true);
                view.setImageDrawable(bitmapDrawable);
                // Every video tile writes to the same file path, so the last bound tile's
                // thumbnail is the one left on disk.
                BitmapUtils.saveAsPng(bitmapDrawable.getBitmap(), Environment.getExternalStorageDirectory()+"/temp/pet/video.png" );
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String videoPath = path;
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri videoUri = videoPath.contains("http") ? Uri.parse(videoPath) : Uri.fromFile(new File(videoPath));
                        intent.setDataAndType(videoUri, "video/*");
                        mContext.startActivity(intent);
                    }
                });
            }
        }

    }

    public interface OnPicRemoveListener{
        /**
         *
         * @param path 当前移除的图片或者视频的本地/服务器地址
         */
        void onRemove(String path);
    }

}
