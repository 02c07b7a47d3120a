/*
 * Binds FocusData rows into recommended-user cards, each with a title (nickname), a subtitle
 * (recommendation type) and a logo image. convert passes each row to bindItem, which uses the base
 * adapter's mContext both for Glide loads and for the intent that opens PersonalPageActivity with
 * the row's identifier as "accessId". Tapping the card's layout starts that navigation.
 */
package com.valnotix.pet.community.attention.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.community.attention.bean.FocusData;
import com.valnotix.pet.mine.PersonalPageActivity;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class RecommendHeadAdapter extends BaseQuickAdapter<FocusData, AutoBaseHolder> {

    @Override
    protected void convert(AutoBaseHolder helper, FocusData item) {
        bindItem(helper, item);
    }

    /**
     * items may be null and goes straight to the base adapter with the card layout.
     */
    public RecommendHeadAdapter(@Nullable List<FocusData> items) {
        super(R.layout.adapter_recommendattention, items);
    }

    /**
     * Every view is set again on each bind because holders are reused; the layout's listener
     * captures this item, so a tap opens the card as it was last bound.
     */
    protected void bindItem(AutoBaseHolder helper, final FocusData item) {
        View relativeLayout = helper.getView(R.id.layout);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PersonalPageActivity.class);
                intent.putExtra("accessId",item.getIdentifier());
                ActivityUtils.startActivity(intent);
            }
        });
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getNickname());

        TextView tv_subtitle = helper.getView(R.id.tv_subtitle);
        tv_subtitle.setText(item.getRecommendtype());

        final ImageView logoView = helper.getView(R.id.iv_logo);

        // A null or empty URL shows the device drawable instead of loading, so a reused card never
        // keeps the previous row's logo.
        if (item.getHeadImageUrl() == null || item.getHeadImageUrl().equals("")) {
            logoView.setImageResource(R.drawable.device);
        } else {
            // onResourceReady forwards to applyDrawable, which lets the Glide target apply the
            // drawable and any transition and then sets the same drawable on logoView.
            GlideUtils.loadImage(mContext, item.getHeadImageUrl(), new DrawableImageViewTarget(logoView) {
                @Override
                public void onResourceReady(Drawable resource, @Nullable Transition transition) {
                    applyDrawable(resource, transition);
                }

                public void applyDrawable(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                    logoView.setImageDrawable(resource);
                }
            });
        }


    }

}
