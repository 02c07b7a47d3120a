/*
 * Binds device members to rows with a nickname and a round avatar, and opens PersonalPageActivity
 * when a row is tapped, passing the member's user id as the "accessId" extra. Avatars load through
 * GlideUtils only when the URL is non-null and non-empty; otherwise the row's image is cleared.
 */
package com.valnotix.pet.device.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.device.bean.DevMembersData;
import com.valnotix.pet.mine.PersonalPageActivity;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;


public class MembersListAdapter extends BaseQuickAdapter<DevMembersData.MemberData, AutoBaseHolder> {


    private Context context;
    private String userId;


    public MembersListAdapter(Context context, String userId) {
        super(R.layout.adapter_memberlist);
        this.context = context;
        this.userId = userId;
    }

    @Override
    protected void convert(AutoBaseHolder helper, DevMembersData.MemberData item) {

        bindMember(helper, item);
    }


    protected void bindMember(AutoBaseHolder holder, DevMembersData.MemberData data) {

        holder.getView(R.id.layout_root).setOnClickListener((v) -> {
            Intent intent = new Intent(context, PersonalPageActivity.class);
            // The extra carries the tapped member's id, not the adapter's userId.
            intent.putExtra("accessId",data.getUserId());
            ActivityUtils.startActivity(intent);

        });
        TextView nameText = holder.getView(R.id.tv_name);
        nameText.setText(data.getNickName());
        CircleImageView logo = holder.getView(R.id.iv_image_logo);
        if (data.getImgUrl() != null && !data.getImgUrl().equals("")) {
            GlideUtils.loadImage(context, data.getImgUrl(), new DrawableImageViewTarget(logo) {
                @Override
                public void onResourceReady(Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                    // onResourceReady routes to onDrawableReady, which lets the base target set
                    // the drawable and then sets it again on the captured logo view.
                    onDrawableReady(resource, transition);
                }

                public void onDrawableReady(Drawable drawable, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                    super.onResourceReady(drawable, transition);
                    logo.setImageDrawable(drawable);
                }
            });

        } else {
            // Clearing the Glide request and the drawable keeps a recycled row from showing the
            // previous member's avatar or receiving its late load.
            Glide.with(context).clear(logo);
            logo.setImageDrawable(null);
        }

    }
}
