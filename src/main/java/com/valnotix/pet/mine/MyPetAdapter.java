/*
 * Lists pets using adapter_my_pet for each row. convert hands each item to bindPetItem, which
 * writes the pet's nickname and loads its head image into a round avatar view, either from the
 * network or from a local file.
 */
package com.valnotix.pet.mine;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.mine.apibean.QueryPetBack;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.List;

public class MyPetAdapter extends BaseQuickAdapter<QueryPetBack.Pets, AutoBaseHolder> {

    @Override
    protected void convert(AutoBaseHolder helper, QueryPetBack.Pets item) {
        // The casts match the declared parameter types, so convert only forwards to bindPetItem.
        bindPetItem((AutoBaseHolder) helper,(QueryPetBack.Pets) item);
    }

    /**
     * The list goes to BaseQuickAdapter, which displays its items; the annotation marks null as
     * accepted.
     */
    public MyPetAdapter(@Nullable List data) {
        super(R.layout.adapter_my_pet, data);
    }

    protected void bindPetItem(AutoBaseHolder holder,QueryPetBack.Pets item) {
        TextView tv_pet_name = holder.getView(R.id.tv_pet_name);
        tv_pet_name.setText(item.getNickname());
        CircleImageView avatar = holder.getView(R.id.iv_pet_avatar);
        // With a null image URL the avatar keeps whatever drawable the reused row view already
        // had.
        if (item.getHeadImageUrl() != null) {
            // A value containing "http" is fetched as a remote image through GlideUtils. Any other
            // value, such as "/sdcard/p.jpg", is read by Glide as a local file path.
            if (item.getHeadImageUrl().contains("http"))
                GlideUtils.loadImage(MyApp.getContext(), item.getHeadImageUrl(), new DrawableImageViewTarget(avatar){

                    @Override
                    public void onResourceReady(Drawable resource, @Nullable Transition transition) {
                        showDrawable(resource,transition);
                    }

                    // Lets the base target apply the drawable, then also sets it on the avatar
                    // view directly.
                    public void showDrawable(Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        super.onResourceReady(drawable,transition);
                        avatar.setImageDrawable(drawable);
                    }
                });
            else
                Glide.with(MyApp.getContext()).load(new File(item.getHeadImageUrl())).into(avatar);

        }
    }
}
