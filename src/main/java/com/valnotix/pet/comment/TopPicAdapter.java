/*
 * Grid adapter that shows post images. Each item is cast to BackPostBean.ImagesData, and its
 * imageSrc is loaded through GlideUtils into the ShowMaxImageView of a top_item_pic row. A custom
 * Glide target then sets the loaded drawable on that view.
 */
package com.valnotix.pet.comment;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.valnotix.pet.R;
import com.valnotix.pet.community.attention.bean.BackPostBean;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.widget.ShowMaxImageView;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class TopPicAdapter extends BaseQuickAdapter {


    /**
     *
     * @param holder A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Both casts assume the adapter creates AutoBaseHolder rows and holds only ImagesData
        // items; anything else throws ClassCastException.
        AutoBaseHolder baseHolder = (AutoBaseHolder) holder;

        loadImage(baseHolder, (BackPostBean.ImagesData) item);

    }

    public TopPicAdapter(@Nullable List data) {
        // The list is raw, so its element type is enforced only by the cast in convert.
        super(R.layout.top_item_pic, data);

    }


    protected void loadImage(AutoBaseHolder baseHolder, BackPostBean.ImagesData item) {

        ShowMaxImageView view = (ShowMaxImageView) baseHolder.getView(R.id.pic_item);

        GlideUtils.loadImage(mContext, item.getImageSrc(), new DrawableImageViewTarget(view) {
            @Override
            public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {

                // Ready drawables go through setDrawable. It first lets DrawableImageViewTarget
                // apply the drawable and any transition, then also sets the drawable on the view
                // directly.
                setDrawable(resource, transition);
            }

            public void setDrawable(Drawable d, @Nullable Transition<? super Drawable> transition) {

                super.onResourceReady(d, transition);
                view.setImageDrawable(d);
            }
        });

    }
}
