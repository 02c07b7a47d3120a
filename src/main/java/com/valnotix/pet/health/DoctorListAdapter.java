/*
 * Fills each row of a doctor list from a HealthBean.DataBean, using BaseQuickAdapter with the
 * adapter_doctor_list_item layout. convert hands each row to bindItem. bindItem looks up the row's
 * views and wires the row and ask-icon clicks to open DoctorDetailActivity or DoctorChatActivity
 * with the item as the "data" extra. It then loads or clears the avatar, writes the text fields
 * and maps the point score onto five star images. Listeners and the avatar are rewritten on each
 * bind because holders are reused for other items.
 */
package com.valnotix.pet.health;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class DoctorListAdapter extends BaseQuickAdapter<HealthBean.DataBean, AutoBaseHolder> {
    /**
     * Used as the Intent origin when a row or the ask icon launches the next screen.
     */
    private Activity context;
    private String tag;

    @Override
    protected void convert(AutoBaseHolder helper, HealthBean.DataBean item) {
        bindItem((AutoBaseHolder) helper, (HealthBean.DataBean) item);
    }

    public DoctorListAdapter(Activity context, @Nullable List<HealthBean.DataBean> data, String tag) {
        // Every row uses adapter_doctor_list_item, so each id looked up in bindItem must exist in
        // that layout.
        super(R.layout.adapter_doctor_list_item, data);
        this.context = context;
        this.tag = tag;
    }


    protected void bindItem(AutoBaseHolder helper, HealthBean.DataBean item ) {
        final CircleImageView logo = (CircleImageView) helper.getView(R.id.img_logo);
        final TextView name =  (TextView) helper.getView(R.id.txt_name);
        final TextView medicineStyle =  (TextView) helper.getView(R.id.txt_role);
        final TextView address =  (TextView) helper.getView(R.id.txt_location);
        final TextView personalData =  (TextView) helper.getView(R.id.txt_des);
        final TextView point =  (TextView) helper.getView(R.id.txt_score);
        final TextView distance =  (TextView) helper.getView(R.id.txt_distance);
        //最新标签
        final ImageView newDoct =  (ImageView) helper.getView(R.id.img_state);
        final ImageView ask =  (ImageView) helper.getView(R.id.img_ask);
        View root = helper.getView(R.id.layout_root);
        // Listeners are set again on each bind and capture this item, so a reused row opens the
        // doctor it shows now, not the one it showed before.
        root.setOnClickListener((v -> {
            Intent view = new Intent(context, DoctorDetailActivity.class);
            // The whole item is sent under the key "data"; the ask icon below uses the same key
            // for the chat screen.
            view.putExtra("data", item);
            ActivityUtils.startActivity(view);
        }));
        ask.setOnClickListener((v -> {
            Intent view = new Intent(context, DoctorChatActivity.class);
            view.putExtra("data", item);
            ActivityUtils.startActivity(view);
        }));
        ImageView imgStart1 = (ImageView)helper.getView(R.id.img_start1);
        ImageView imgStart2 = (ImageView)helper.getView(R.id.img_start2);
        ImageView imgStart3 = (ImageView)helper.getView(R.id.img_start3);
        ImageView imgStart4 = (ImageView)helper.getView(R.id.img_start4);
        ImageView imgStart5 = (ImageView)helper.getView(R.id.img_start5);
        // Only a non-null address containing "http" is loaded. Otherwise the logo is cleared.
        if (item.getHeadImg() != null && item.getHeadImg().contains("http")){
            GlideUtils.loadImage(MyApp.getContext(), item.getHeadImg() , new DrawableImageViewTarget(logo) {
                @Override
                public void onResourceReady(Drawable resource, @Nullable Transition transition) {
                    // Goes through showDrawable, which lets the base target apply the resource and
                    // transition and then sets the same drawable on the avatar directly.
                    showDrawable(resource,transition);
                }
                public void showDrawable(Drawable resource, @Nullable Transition<? super Drawable> b){
                    super.onResourceReady(resource,b);
                    logo.setImageDrawable(resource);
                }
            });
        } else {
            // Clearing through Glide cancels any load still pending for this view, so an earlier
            // item's avatar cannot land on a reused row after it has been blanked.
            Glide.with(MyApp.getContext()).clear(logo);
            logo.setImageDrawable(null);
        }
        name.setText(item.getName());
        address.setText(item.getLocation());
        medicineStyle.setText(item.getCategory());
        // Appends " km" to getDistance exactly as returned; nothing here rounds or converts the
        // unit.
        distance.setText(item.getDistance()+" km");
        personalData.setText(item.getPersonalData());
        double pointNum = item.getPoint();
        // A double prints in Java's default form, so a score of 4 shows as "4.0" and 3.75 shows as
        // "3.75".
        point.setText(pointNum+"");
        // Stars are filled in whole-point bands counted down from 5. A score of 3.7 fails the
        // first two tests and lands in the 3.0 to 4.0 band, which gives three doc_comment_star
        // images and two star_gray. Any score of 5.0 or more fills all five, and any score below
        // 1.0 shows all five gray.
        if (pointNum >= 5.0d){
            imgStart1.setImageResource(R.drawable.doc_comment_star);
            imgStart2.setImageResource(R.drawable.doc_comment_star);
            imgStart3.setImageResource(R.drawable.doc_comment_star);
            imgStart4.setImageResource(R.drawable.doc_comment_star);
            imgStart5.setImageResource(R.drawable.doc_comment_star);
        }else if (pointNum < 5.0d && pointNum >= 4.0d){
            imgStart1.setImageResource(R.drawable.doc_comment_star);
            imgStart2.setImageResource(R.drawable.doc_comment_star);
            imgStart3.setImageResource(R.drawable.doc_comment_star);
            imgStart4.setImageResource(R.drawable.doc_comment_star);
            imgStart5.setImageResource(R.drawable.star_gray);
        }else if (pointNum < 4.0d && pointNum >= 3.0d){
            imgStart1.setImageResource(R.drawable.doc_comment_star);
            imgStart2.setImageResource(R.drawable.doc_comment_star);
            imgStart3.setImageResource(R.drawable.doc_comment_star);
            imgStart4.setImageResource(R.drawable.star_gray);
            imgStart5.setImageResource(R.drawable.star_gray);
        }else if (pointNum < 3.0d && pointNum >= 2.0d){
            imgStart1.setImageResource(R.drawable.doc_comment_star);
            imgStart2.setImageResource(R.drawable.doc_comment_star);
            imgStart3.setImageResource(R.drawable.star_gray);
            imgStart4.setImageResource(R.drawable.star_gray);
            imgStart5.setImageResource(R.drawable.star_gray);
        }else if (pointNum < 2.0d && pointNum >= 1.0d){
            imgStart1.setImageResource(R.drawable.doc_comment_star);
            imgStart2.setImageResource(R.drawable.star_gray);
            imgStart3.setImageResource(R.drawable.star_gray);
            imgStart4.setImageResource(R.drawable.star_gray);
            imgStart5.setImageResource(R.drawable.star_gray);
        }else if (pointNum < 1.0d){
            imgStart1.setImageResource(R.drawable.star_gray);
            imgStart2.setImageResource(R.drawable.star_gray);
            imgStart3.setImageResource(R.drawable.star_gray);
            imgStart4.setImageResource(R.drawable.star_gray);
            imgStart5.setImageResource(R.drawable.star_gray);
        }
    }

}
