/*
 * Shows each ServicePetShopList.DataBean as a row with logo, name, distance, reason, hours,
 * introduction, score, star bar, payment label and a badge that depends on type. Tapping the row
 * opens ServiceAppointDetailActivity. Tapping img_yy opens PetShopAppointActivity. Both intents
 * carry the item under the "data" extra. Because rows are recycled, bindItem writes the logo,
 * badge, texts and stars for each new item, and it clears the logo when there is no loadable
 * image, so an earlier item's state does not stay on screen.
 */
package com.valnotix.pet.appointment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.appointment.petservice.ServicePetShopList;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

/**
 * 自定义适配器
 */

public class ServiceShopListAdapter extends BaseQuickAdapter<ServicePetShopList.DataBean, AutoBaseHolder> {

    private Activity activity;
    private String title;

    @Override
    protected void convert(AutoBaseHolder helper, ServicePetShopList.DataBean item) {

        // BaseQuickAdapter calls convert per row, and the work goes to the protected bindItem.
        bindItem((AutoBaseHolder) helper, (ServicePetShopList.DataBean) item);

    }

    public ServiceShopListAdapter(Activity activity, String title) {
        super(R.layout.adapter_service_shop_item);
        this.activity = activity;
        this.title = title;
    }

    protected void bindItem(AutoBaseHolder helper, ServicePetShopList.DataBean item) {
        final ImageView imgLogo = (ImageView) helper.getView(R.id.img_logo);
        final ImageView imgYy = (ImageView) helper.getView(R.id.img_yy);
        final ImageView img_tj = (ImageView) helper.getView(R.id.img_tj);

        final TextView txtName = (TextView) helper.getView(R.id.txt_name);
        final TextView txtScore = (TextView) helper.getView(R.id.txt_score);
        final TextView txtPay = (TextView) helper.getView(R.id.txt_pay);

        final TextView txtTime = (TextView) helper.getView(R.id.txt_time);
        final TextView txtDes = (TextView) helper.getView(R.id.txt_des);
        final TextView txtSkill = (TextView) helper.getView(R.id.txt_skill);
        final TextView txtDistance = (TextView) helper.getView(R.id.txt_distance);


        // getType is compared with equals on the returned value, so it must not be null. "0" hides
        // the img_tj badge and any other value shows it. Both branches set visibility, so a
        // recycled row never keeps the previous item's badge state.
        if (item.getType().equals("0")) {
            img_tj.setVisibility(View.GONE);
        } else {
            img_tj.setVisibility(View.VISIBLE);
        }

        helper.getView(R.id.layout_root).setOnClickListener(v -> {
            // The item travels as the "data" extra, which requires DataBean to be Parcelable or
            // Serializable for this putExtra overload.
            Intent intent = new Intent(activity, ServiceAppointDetailActivity.class);
            intent.putExtra("data", item);
            ActivityUtils.startActivity(intent);
        });

        // 预约
        imgYy.setOnClickListener(v -> {
            // Along with the whole item, the shop id is sent separately under "shopId".
            Intent intent = new Intent(activity, PetShopAppointActivity.class);
            intent.putExtra("data", item);
            intent.putExtra("shopId", item.getShopId());
            ActivityUtils.startActivity(intent);
        });

        final ImageView imgStart1 = (ImageView) helper.getView(R.id.img_start1);
        final ImageView imgStart2 = (ImageView) helper.getView(R.id.img_start2);
        final ImageView imgStart3 = (ImageView) helper.getView(R.id.img_start3);
        final ImageView imgStart4 = (ImageView) helper.getView(R.id.img_start4);
        final ImageView imgStart5 = (ImageView) helper.getView(R.id.img_start5);

        // Only values that contain "http" are loaded. For any other value the logo view is cleared.
        if (item.getShopImg() != null && item.getShopImg().contains("http")) {
            GlideUtils.loadImage(MyApp.getContext(), item.getShopImg(), new DrawableImageViewTarget(imgLogo) {
                @Override
                public void onResourceReady(Drawable resource,
                                            @Nullable com.bumptech.glide.request.transition.Transition transition) {
                    // Delegates to showDrawable. That method first lets the base target place the
                    // image and apply the transition, then sets the drawable on imgLogo directly.
                    showDrawable(resource, transition);
                }

                public void showDrawable(Drawable drawable,
                                         @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                    super.onResourceReady(drawable, transition);

                    imgLogo.setImageDrawable(drawable);
                }
            });
        } else {
            // Clearing cancels any load still pending for this recycled view, so an earlier item's
            // logo cannot arrive after the view has been blanked.
            Glide.with(MyApp.getContext()).clear(imgLogo);
            imgLogo.setImageDrawable(null);
        }
        // Concatenating with "" turns a null name or introduction into the text "null". The
        // distance gets a " km" suffix, so 3.2 shows as "3.2 km".
        txtName.setText(item.getShopName() + "");
        txtDistance.setText(item.getDistance() + " km");
        txtDes.setText(item.getReason());
        txtTime.setText("营业时间:" + item.getTime());
        txtSkill.setText(item.getIntroduction() + "");

        // The point is held as a double, and the score text uses Java's double formatting, so a
        // point of 4 shows as "4.0".
        double score = item.getPoint();

        txtScore.setText(score + "");

        // getPayStatus must not be null. "0" shows the offline payment label and any other value
        // shows the online one.
        if (item.getPayStatus().equals("0")) {
            txtPay.setText("线下支付");
        } else {
            txtPay.setText("线上支付");
        }

        // Stars fill by whole-point bands and drop the fraction: 4.7 gives four gold stars and one
        // gray, 3.0 gives three gold, 5 or more gives five gold, and 0.5 or a negative score gives
        // all gray. Each band sets all five views because the ImageViews are recycled.
        if (score < 5 && score >= 4) {//4-5分
            imgStart1.setImageResource(R.drawable.doc_comment_star);
            imgStart2.setImageResource(R.drawable.doc_comment_star);
            imgStart3.setImageResource(R.drawable.doc_comment_star);
            imgStart4.setImageResource(R.drawable.doc_comment_star);
            imgStart5.setImageResource(R.drawable.star_gray);
        } else if (score >= 5) {// 5分
            imgStart1.setImageResource(R.drawable.doc_comment_star);
            imgStart2.setImageResource(R.drawable.doc_comment_star);
            imgStart3.setImageResource(R.drawable.doc_comment_star);
            imgStart4.setImageResource(R.drawable.doc_comment_star);
            imgStart5.setImageResource(R.drawable.doc_comment_star);
        } else if (score < 4 && score >= 3) {//3-4分
            imgStart1.setImageResource(R.drawable.doc_comment_star);
            imgStart2.setImageResource(R.drawable.doc_comment_star);
            imgStart3.setImageResource(R.drawable.doc_comment_star);
            imgStart4.setImageResource(R.drawable.star_gray);
            imgStart5.setImageResource(R.drawable.star_gray);
        } else if (score < 3 && score >= 2) {//2-3分
            imgStart1.setImageResource(R.drawable.doc_comment_star);
            imgStart2.setImageResource(R.drawable.doc_comment_star);
            imgStart3.setImageResource(R.drawable.star_gray);
            imgStart4.setImageResource(R.drawable.star_gray);
            imgStart5.setImageResource(R.drawable.star_gray);
        } else if (score < 2 && score >= 1) {//1-2分
            imgStart1.setImageResource(R.drawable.doc_comment_star);
            imgStart2.setImageResource(R.drawable.star_gray);
            imgStart3.setImageResource(R.drawable.star_gray);
            imgStart4.setImageResource(R.drawable.star_gray);
            imgStart5.setImageResource(R.drawable.star_gray);
        } else if (score < 1) {
            imgStart1.setImageResource(R.drawable.star_gray);
            imgStart2.setImageResource(R.drawable.star_gray);
            imgStart3.setImageResource(R.drawable.star_gray);
            imgStart4.setImageResource(R.drawable.star_gray);
            imgStart5.setImageResource(R.drawable.star_gray);
        }
    }


}
