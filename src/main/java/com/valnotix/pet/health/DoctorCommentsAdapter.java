/*
 * Shows a list of doctor comments, one row per DoctorCommentList.DataBean, using the
 * adapter_doctor_comment row layout. For each row the base adapter calls convert, which passes the
 * holder and item on to bindComment. That method fills in the user name, the comment text and the
 * date, and turns the numeric point score into five star images. The activity and content given to
 * the constructor are stored in fields.
 */
package com.valnotix.pet.health;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnotix.pet.R;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DoctorCommentsAdapter extends BaseQuickAdapter<DoctorCommentList.DataBean, AutoBaseHolder> {


    private Activity activity;
    private String content;

    /**
     * The base adapter calls this each time a row is bound or rebound while scrolling, so every
     * view in the row has to be set here and not only once.
     */
    @Override
    protected void convert(AutoBaseHolder helper, DoctorCommentList.DataBean item) {
        AutoBaseHolder holder = (AutoBaseHolder) helper;
        bindComment(holder, (DoctorCommentList.DataBean) item);

    }

    public DoctorCommentsAdapter(Activity activity, String content) {
        super(R.layout.adapter_doctor_comment);
        this.activity = activity;
        this.content = content;

    }


    /***
     * 绑定评论
     */
    protected void bindComment(AutoBaseHolder holder, DoctorCommentList.DataBean item) {
        TextView txtUser = holder.getView(R.id.txt_user);
        TextView txtComent = holder.getView(R.id.txt_coment);
        TextView txtTime = holder.getView(R.id.txt_time);
        ImageView star1 = holder.getView(R.id.img_star1);
        ImageView star2 = holder.getView(R.id.img_star2);
        ImageView star3 = holder.getView(R.id.img_star3);
        ImageView star4 = holder.getView(R.id.img_star4);
        ImageView star5 = holder.getView(R.id.img_star5);

        // Prefixing an empty string turns each value into text, so a null name, content or date
        // shows as the word null instead of throwing.
        txtUser.setText("" + item.getName());
        txtComent.setText("" + item.getContent());
        txtTime.setText("" + item.getDate());
        // Every branch sets all five stars, because a recycled row still holds the images from its
        // previous item. The score is cut to whole stars by its integer part: 3.7 gives three gold
        // and two gray stars, 4.0 gives four gold, and any value of 5 or more gives five gold.
        double point = item.getPoint();
        if (point >= 5) {
            star1.setImageResource(R.drawable.doc_comment_star);
            star2.setImageResource(R.drawable.doc_comment_star);
            star3.setImageResource(R.drawable.doc_comment_star);
            star4.setImageResource(R.drawable.doc_comment_star);
            star5.setImageResource(R.drawable.doc_comment_star);
        } else if (point < 5 && point >= 4) {
            star1.setImageResource(R.drawable.doc_comment_star);
            star2.setImageResource(R.drawable.doc_comment_star);
            star3.setImageResource(R.drawable.doc_comment_star);
            star4.setImageResource(R.drawable.doc_comment_star);
            star5.setImageResource(R.drawable.star_gray);
        } else if (point < 4 && point >= 3) {
            star1.setImageResource(R.drawable.doc_comment_star);
            star2.setImageResource(R.drawable.doc_comment_star);
            star3.setImageResource(R.drawable.doc_comment_star);
            star4.setImageResource(R.drawable.star_gray);
            star5.setImageResource(R.drawable.star_gray);
        } else if (point < 3 && point >= 2) {
            star1.setImageResource(R.drawable.doc_comment_star);
            star2.setImageResource(R.drawable.doc_comment_star);
            star3.setImageResource(R.drawable.star_gray);
            star4.setImageResource(R.drawable.star_gray);
            star5.setImageResource(R.drawable.star_gray);
        } else if (point < 2 && point >= 1) {
            star1.setImageResource(R.drawable.doc_comment_star);
            star2.setImageResource(R.drawable.star_gray);
            star3.setImageResource(R.drawable.star_gray);
            star4.setImageResource(R.drawable.star_gray);
            star5.setImageResource(R.drawable.star_gray);
        } else if (point < 1) {
            star1.setImageResource(R.drawable.star_gray);
            star2.setImageResource(R.drawable.star_gray);
            star3.setImageResource(R.drawable.star_gray);
            star4.setImageResource(R.drawable.star_gray);
            star5.setImageResource(R.drawable.star_gray);
        }

    }

}
