/*
 * Sectioned contact list adapter in which every entry is a ContactBean.ContactData, drawn either
 * as a group header showing its header text or as a row with name, grade and round avatar. The
 * base class is used raw and passes SectionEntity or Object, so both callbacks cast to ContactData
 * and then hand off to a typed method that subclasses can override.
 */
package com.valnotix.pet.message.community;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.valnotix.pet.R;
import com.valnotix.pet.message.bean.ContactBean;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.util.List;

public class ContactListAdapter extends BaseSectionQuickAdapter {

    public ContactListAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionEntity item) {
        // The cast throws ClassCastException for any entry that is not a ContactData, so the data
        // list must hold only that type.
        ContactBean.ContactData lists = (ContactBean.ContactData) item;
        convertHeadData(helper, lists);
    }

    protected void convertHeadData(BaseViewHolder helper, ContactBean.ContactData lists) {
        helper.setText(R.id.tv_group_name, lists.header);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        ContactBean.ContactData lists = (ContactBean.ContactData) item;
        convertItem(holder, lists);
    }

    /**
     * 填充联系人布局值
     *
     * @param holder
     * @param lists
     */
    protected void convertItem(final BaseViewHolder holder, final ContactBean.ContactData lists) {

        // logo is final so that the anonymous Glide target below can reach it.
        final CircleImageView logo = holder.getView(R.id.iv_image_logo);
        TextView name = holder.getView(R.id.tv_name);
        TextView tvRank = holder.getView(R.id.tv_rank);
        name.setText(lists.getName());
        tvRank.setText(lists.getGrade());

        // The avatar loads only for a non-null, non-empty URL. Otherwise any pending load is
        // cleared and the image view is emptied.
        if (lists.getHeadImageUrl() != null && !lists.getHeadImageUrl().equals("")) {
            // The load goes through GlideUtils into a DrawableImageViewTarget wrapping logo, and
            // onResourceReady sets the drawable on logo again after the base class has applied it.
            GlideUtils.loadImage(mContext, lists.getHeadImageUrl(), new DrawableImageViewTarget(logo) {
                @Override
                public void onResourceReady(Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                    logo.setImageDrawable(resource);
                }
            });
        } else {
            Glide.with(mContext).clear(logo);
            logo.setImageDrawable(null);
        }

    }

}
