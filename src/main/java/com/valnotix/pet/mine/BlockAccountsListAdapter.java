/*
 * Draws each blacklisted user as a row from the adapter_block_accounts layout, showing nickname,
 * grade and a round avatar. BaseQuickAdapter calls convert for each row, which passes the holder
 * and item on to fillItemView. The Context from the constructor is used only for loading and
 * clearing images.
 */
package com.valnotix.pet.mine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.valnotix.pet.R;
import com.valnotix.pet.message.bean.GetPrivateMsgBean;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * @ describe 黑名单type
 */
public class BlockAccountsListAdapter extends BaseQuickAdapter<GetPrivateMsgBean.PrivateData, AutoBaseHolder> {
    /**
     * Used by Glide to load avatars and to clear them from recycled rows.
     */
    private Context context;

    @Override
    protected void convert(AutoBaseHolder holder, GetPrivateMsgBean.PrivateData item) {
        fillItemView((AutoBaseHolder) holder, (GetPrivateMsgBean.PrivateData) item);
    }

    public BlockAccountsListAdapter(Context context) {
        super(R.layout.adapter_block_accounts);
        this.context = context;
    }

    protected void fillItemView(AutoBaseHolder holder, final GetPrivateMsgBean.PrivateData from) {
        TextView userName = holder.getView(R.id.tv_name);
        TextView userInfo = holder.getView(R.id.tv_grade);

        userName.setText(from.getNickname());
        userInfo.setText(from.getGrade());
        final CircleImageView headImage = holder.getView(R.id.imgHead);
        // Nothing is requested for a null or empty URL, and the image view is cleared.
        if (from.getHeadImageUrl() != null && !from.getHeadImageUrl().equals("")) {
            // The custom target sets the drawable on headImage again after the default handling
            // has run.
            GlideUtils.loadImage(context, from.getHeadImageUrl(), new DrawableImageViewTarget(headImage) {
                @Override
                public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable>
                        transition) {
                    super.onResourceReady(resource, transition);
                    headImage.setImageDrawable(resource);
                }
            });
        } else {
            // Clearing cancels any pending load for this recycled view, so an avatar requested for
            // an earlier row cannot land on this one.
            Glide.with(context).clear(headImage);
            headImage.setImageDrawable(null);
        }
    }
}
