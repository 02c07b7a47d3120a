/*
 * Fills each adapter_hospital_list_item row with one hospital: logo, name, introduction, distance,
 * opening hours, a score with five star images and the img_tj badge. convert hands every row to
 * bindHospital, which also makes the row root open HospitalDetailActivity with the item as its
 * data extra. Views are reused between rows, so each bind sets the badge visibility, the stars and
 * the logo in every case rather than only when they change.
 */
package com.valnotix.pet.appointment;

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
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class HospitalListAdapter extends BaseQuickAdapter<PetHospitalBean.DataBean, AutoBaseHolder> {

    private Activity activity;
    private String label;

    public HospitalListAdapter(Activity activity, String label) {
        super(R.layout.adapter_hospital_list_item);
        this.activity = activity;
        this.label = label;
    }


    @Override
    protected void convert(AutoBaseHolder helper, PetHospitalBean.DataBean item) {
        bindHospital((AutoBaseHolder) helper, item);
    }

    protected void bindHospital(AutoBaseHolder helper, PetHospitalBean.DataBean item) {
        ImageView logo = (ImageView) helper.getView(R.id.img_logo);
        TextView txtName = (TextView) helper.getView(R.id.txt_name);
        TextView txtCategory = (TextView) helper.getView(R.id.txt_category);
        TextView txtTime = (TextView) helper.getView(R.id.txt_time);
        TextView txtScore = (TextView) helper.getView(R.id.txt_score);
        TextView txtDis = (TextView) helper.getView(R.id.txt_distance);
        ImageView imgTj = (ImageView) helper.getView(R.id.img_tj);
        // Type "0" hides the badge and any other value shows it; getType must not return null
        // here, since equals is called on it. Both branches are needed because a reused row may
        // keep the previous item's visibility.
        if (item.getType().equals("0")) {
            imgTj.setVisibility(View.GONE);
        } else {
            imgTj.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on each bind and captures this item, so a tap opens the
        // hospital the row currently shows.
        helper.getView(R.id.layout_root).setOnClickListener(view -> {
            Intent i = new Intent(activity, HospitalDetailActivity.class);
            i.putExtra("data", item);
            ActivityUtils.startActivity(i);
        });
        ImageView img_start1 = (ImageView) helper.getView(R.id.img_start1);
        ImageView img_start2 = (ImageView) helper.getView(R.id.img_start2);
        ImageView img_start3 = (ImageView) helper.getView(R.id.img_start3);
        ImageView img_start4 = (ImageView) helper.getView(R.id.img_start4);
        ImageView img_start5 = (ImageView) helper.getView(R.id.img_start5);
        // Only values containing "http" are loaded. Otherwise the logo view is cleared.
        if (item.getShopImg() != null && item.getShopImg().contains("http")) {
            GlideUtils.loadImage(MyApp.getContext(), item.getShopImg(), new DrawableImageViewTarget(logo) {
                @Override
                public void onResourceReady(Drawable resource, @Nullable Transition transition) {
                    // Hands off to onDrawableReady, where the base target applies the drawable and
                    // logo is then given the same drawable again.
                    onDrawableReady(resource, transition);
                }

                public void onDrawableReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                    logo.setImageDrawable(resource);
                }
            });
        } else {
            // Clearing cancels a load still pending for this view from an earlier row, so a
            // previous hospital's logo cannot appear afterwards.
            Glide.with(MyApp.getContext()).clear(logo);
            logo.setImageDrawable(null);
        }
        txtName.setText(item.getShopName());
        txtCategory.setText(item.getIntroduction());
        // The distance is shown with a " km" suffix, e.g. a distance of 3 shows as "3 km".
        txtDis.setText(item.getDistance() + " km");
        txtTime.setText("营业时间:" + item.getTime());
        int point = item.getPoint();
        // The integer point is shown with ".0" appended, e.g. 4 gives "4.0"; the stars below use
        // the same value.
        txtScore.setText(point + ".0");
        // All five stars are made visible on each bind, since only their images change with the
        // score.
        img_start1.setVisibility(View.VISIBLE);
        img_start2.setVisibility(View.VISIBLE);
        img_start3.setVisibility(View.VISIBLE);
        img_start4.setVisibility(View.VISIBLE);
        img_start5.setVisibility(View.VISIBLE);
        // Point n from 0 to 4 lights the first n stars and grays the rest, e.g. 3 gives stars one
        // to three lit and four and five gray.
        switch (point) {
            case 0: {
                img_start1.setImageResource(R.drawable.star_gray);
                img_start2.setImageResource(R.drawable.star_gray);
                img_start3.setImageResource(R.drawable.star_gray);
                img_start4.setImageResource(R.drawable.star_gray);
                img_start5.setImageResource(R.drawable.star_gray);
                break;
            }
            case 1: {
                img_start1.setImageResource(R.drawable.doc_comment_star);
                img_start2.setImageResource(R.drawable.star_gray);
                img_start3.setImageResource(R.drawable.star_gray);
                img_start4.setImageResource(R.drawable.star_gray);
                img_start5.setImageResource(R.drawable.star_gray);
                break;
            }
            case 2: {
                img_start1.setImageResource(R.drawable.doc_comment_star);
                img_start2.setImageResource(R.drawable.doc_comment_star);
                img_start3.setImageResource(R.drawable.star_gray);
                img_start4.setImageResource(R.drawable.star_gray);
                img_start5.setImageResource(R.drawable.star_gray);
                break;
            }
            case 3: {
                img_start1.setImageResource(R.drawable.doc_comment_star);
                img_start2.setImageResource(R.drawable.doc_comment_star);
                img_start3.setImageResource(R.drawable.doc_comment_star);
                img_start4.setImageResource(R.drawable.star_gray);
                img_start5.setImageResource(R.drawable.star_gray);
                break;
            }
            case 4: {
                img_start1.setImageResource(R.drawable.doc_comment_star);
                img_start2.setImageResource(R.drawable.doc_comment_star);
                img_start3.setImageResource(R.drawable.doc_comment_star);
                img_start4.setImageResource(R.drawable.doc_comment_star);
                img_start5.setImageResource(R.drawable.star_gray);
                break;
            }
            // Any other point, 5 and above but also any negative value, lights all five stars,
            // e.g. 7 or -1 both show five.
            default: {
                img_start1.setImageResource(R.drawable.doc_comment_star);
                img_start2.setImageResource(R.drawable.doc_comment_star);
                img_start3.setImageResource(R.drawable.doc_comment_star);
                img_start4.setImageResource(R.drawable.doc_comment_star);
                img_start5.setImageResource(R.drawable.doc_comment_star);
            }
        }
    }
}
