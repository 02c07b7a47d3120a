/*
 * Fills each adapter_hos_doc_list row with one doctor of a hospital: avatar, name, years of
 * practice and services, plus an appointment button. convert hands every row to bindDoctor, which
 * uses the activity and shopId given at construction to start AppointActivity with that hospital
 * id and the tapped doctor.
 */
package com.valnotix.pet.appointment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.valnotix.pet.util.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class HospitalDoctorAdapter extends BaseQuickAdapter<HospitalDetailBean.DataBean.DoctorListBean, AutoBaseHolder> {

    private Activity activity;
    private String name;
    private int shopId;

    public HospitalDoctorAdapter(Activity activity, int shopId, String name) {
        super(R.layout.adapter_hos_doc_list);
        this.activity = activity;
        this.name = name;
        this.shopId = shopId;
    }


    @Override
    protected void convert(AutoBaseHolder helper, HospitalDetailBean.DataBean.DoctorListBean item) {
        bindDoctor((AutoBaseHolder) helper, item);
    }

    /**
     * Rows are recycled, so every view here is given a value on each bind, either set from the
     * item or cleared, to keep no state from the previous doctor.
     */
    protected void bindDoctor(AutoBaseHolder helper, HospitalDetailBean.DataBean.DoctorListBean item) {
        CircleImageView logo = (CircleImageView) helper.getView(R.id.img_logo);
        ImageView ivAppoint = (ImageView) helper.getView(R.id.img_appoint);
        TextView txtName = (TextView) helper.getView(R.id.txt_name);
        TextView txtCategory = (TextView) helper.getView(R.id.txt_category);
        TextView txtAge = (TextView) helper.getView(R.id.txt_age);

        // A new listener is set on each bind and captures this item, so a reused row opens the
        // appointment for the doctor it currently shows.
        ivAppoint.setOnClickListener(view -> {
            Intent intent = new Intent(activity, AppointActivity.class);
            intent.putExtra("shopId", shopId);
            intent.putExtra("data", item);
            ActivityUtils.startActivity(intent);
        });

        // Only values containing "http" are loaded. Otherwise the avatar view is cleared.
        if (item.getHead() != null && item.getHead().contains("http")) {
            GlideUtils.loadImage(MyApp.getContext(), item.getHead(), new DrawableImageViewTarget(logo) {
                @Override
                public void onResourceReady(Drawable resource, @Nullable Transition transition) {
                    // Forwards to onDrawableReady, which lets the base target set the drawable and
                    // then sets it on logo once more.
                    onDrawableReady(resource, transition);
                }

                public void onDrawableReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                    logo.setImageDrawable(resource);
                }
            });
        } else {
            // Clearing cancels any load still pending for this view from an earlier item, so an
            // old avatar cannot land on it later.
            Glide.with(MyApp.getContext()).clear(logo);
            logo.setImageDrawable(null);
        }
        txtName.setText(item.getUserName());
        // The age value follows the prefix as is, e.g. 5 gives 医龄:5.
        txtAge.setText("医龄:" + item.getAge());
        List<String> serviceList = item.getServiceList();
        String service = "";
        // Each entry is followed by a space, e.g. ["A", "B"] gives "A B ". With a null or empty
        // list, the category text is cleared.
        if (serviceList != null && serviceList.size() > 0) {
            for (String value : serviceList) {
                service = service + value + " ";
            }
            txtCategory.setText("擅长：" + service);
        } else {
            txtCategory.setText("");
        }

    }
}
