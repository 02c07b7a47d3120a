/*
 * Shows reply pictures as thumbnails, each with a close button that passes the item's string to a
 * DeleteListener. Strings that contain "http" are loaded through GlideUtils; any other string is
 * read as a local file path. Both load paths use the application context rather than an activity.
 */
package com.valnotix.pet.comment;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.io.File;
import java.util.List;

public class MyReplyPicAdapter extends BaseQuickAdapter<String, AutoBaseHolder> {

    /**
     * Receives the string of the item whose close button was tapped; only the two-argument
     * constructor sets it.
     */
    private DeleteListener listener;

    public MyReplyPicAdapter(@Nullable List<String> data, DeleteListener listener) {
        super(R.layout.adapter_reply_pic, data);
        this.listener = listener;
    }

    /**
     * Uses the adapter_my_pic layout and starts with no data.
     */
    public MyReplyPicAdapter(int adapter_my_pic) {
        super(R.layout.adapter_my_pic);
    }

    @Override
    protected void convert(AutoBaseHolder helper, String item) {
        convertPic((AutoBaseHolder) helper, item);
    }

    protected void convertPic(AutoBaseHolder helper, String item) {
        ImageView close = (ImageView) helper.getView(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(item);
            }
        });

        ImageView img = helper.getView(R.id.iv_img);
        // A null item skips image loading; the close button is still wired above.
        if (item != null) {
            // remote pictures go through the shared loader, local files are loaded directly
            if (item.contains("http")) {
                GlideUtils.loadImage(MyApp.getContext(), item, new DrawableImageViewTarget(img) {
                    @Override
                    public void onResourceReady(Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        img.setImageDrawable(resource);
                    }
                });
            } else {
                // Any string without "http", for example a path returned by a picker, is wrapped
                // in a File and loaded from disk.
                Glide.with(MyApp.getContext()).load(new File(item)).into(img);
            }
        }
    }

    public interface DeleteListener {
        void onDelete(String uid);
    }
}
