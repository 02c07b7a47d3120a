/*
 * Lists doctors as a name plus a round avatar. convert passes each row to bindDoctor, which
 * chooses how to load the avatar from the head image string. A value containing "http" goes
 * through GlideUtils as a remote image. Any other non-null value is opened with Glide as a local
 * file path.
 */
package com.valnotix.pet.mine;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.mine.hospital.HospitalDoctorBean;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class DoctorAdapter extends BaseQuickAdapter<HospitalDoctorBean, AutoBaseHolder> {
    private Activity context;

    @Override
    protected void convert(AutoBaseHolder baseViewHolder, HospitalDoctorBean aBoolean) {
        bindDoctor(baseViewHolder, aBoolean);
    }

    public DoctorAdapter(Activity context) {
        super(R.layout.adapter_my_doctor);
        this.context = context;
    }

    protected void bindDoctor(AutoBaseHolder helper, HospitalDoctorBean bean) {
        TextView tv_pet_name = helper.getView(R.id.tv_pet_name);
        tv_pet_name.setText(bean.getName());
        CircleImageView avatarView = helper.getView(R.id.iv_pet_avatar);
        // With a null head image, no load starts and the avatar view is left as it was.
        if (bean.getHeadImg() != null) {
            // This is a substring test, so https addresses and any string with "http" anywhere in
            // it take the remote path.
            if (bean.getHeadImg().contains("http")) {
                GlideUtils.loadImage(MyApp.getContext(), bean.getHeadImg(), new DrawableImageViewTarget(avatarView) {
                    @Override
                    public void onResourceReady(Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        super.onResourceReady(drawable, transition);
                        avatarView.setImageDrawable(drawable);

                    }
                });
            } else {
                // Glide is given the application context, so this request follows the app's
                // lifecycle rather than the activity's.
                Glide.with(MyApp.getContext()).load(new File(bean.getHeadImg())).into(avatarView);
            }
        }
 }
}
