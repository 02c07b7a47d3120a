/*
 * Shows each FavorUsersBean as a round avatar in the adapter_like_item layout. convert passes
 * every row to bindItem, which loads the head image through GlideUtils or clears the view when
 * there is no URL. bindItem then makes the avatar open PersonalPageActivity with the user's id as
 * "accessId".
 */
package com.valnotix.pet.community.attention.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.community.attention.bean.FavorUsersBean;
import com.valnotix.pet.mine.PersonalPageActivity;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class PostLikeAdapter extends BaseQuickAdapter<FavorUsersBean, BaseViewHolder> {
    private Activity activity;

    @Override
    protected void convert(BaseViewHolder helper, FavorUsersBean item) {
        bindItem(helper, item);
    }

    /**
     * The adapter starts with no data; rows come from items later set on the base adapter.
     */
    public PostLikeAdapter(Activity activity) {
        super(R.layout.adapter_like_item);
        this.activity = activity;

    }

    /**
     * Loading and navigation use the base adapter's mContext. A null or empty URL clears the
     * avatar's current drawable.
     */
    protected void bindItem(BaseViewHolder helper, final FavorUsersBean item) {
        final CircleImageView avatar = helper.getView(R.id.likeUserImg);
        if (item.getHeadImageUrl() != null && !item.getHeadImageUrl().equals("")) {
            // onResourceReady forwards to applyDrawable, which lets the Glide target apply the
            // drawable and any transition and then sets the same drawable on the avatar directly.
            GlideUtils.loadImage(mContext, item.getHeadImageUrl(), new DrawableImageViewTarget(avatar) {
                @Override
                public void onResourceReady(Drawable resource, @Nullable Transition transition) {
                    applyDrawable(resource, transition);
                }

                public void applyDrawable(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                    avatar.setImageDrawable(resource);
                }
            });
        } else {
            // Clearing first cancels any load still pending for the reused view, so an earlier
            // row's image cannot land after the nulling.
            Glide.with(mContext).clear(avatar);
            avatar.setImageDrawable(null);
        }
        // Set on every bind so a reused avatar opens this row's user, not the one it showed
        // before.
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonalPageActivity.class);
                intent.putExtra("accessId",item.getUserId());
                ActivityUtils.startActivity(intent);
            }
        });
    }


}
