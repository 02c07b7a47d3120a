/*
 * Shows training videos in a list, one adapter_training_video row per VideoDetailBean.ItemBean.
 * For each row, convert hands the item to bindVideoItem. bindVideoItem sets five star images from
 * the item's level and sets up the embedded player with the play URL, title, duration and cover.
 * It also wires two click targets: one starts playback in place and hides the overlay, the other
 * opens TrainingDetailActivity for the item.
 */
package com.valnotix.pet.community.training;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.util.DateUtil;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.util.JZVideoPlayerCustomize;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainingVideoAdapter extends BaseQuickAdapter<VideoDetailBean.ItemBean, AutoBaseHolder> {



    public TrainingVideoAdapter(@Nullable List data) {
        super(R.layout.adapter_training_video,data);
    }




    /**
     * 绑定
     */
    protected void bindVideoItem(AutoBaseHolder holder, VideoDetailBean.ItemBean o) {
        ImageView star1 = holder.getView(R.id.star1);
        ImageView star2 = holder.getView(R.id.star2);
        ImageView star3 = holder.getView(R.id.star3);
        ImageView star4 = holder.getView(R.id.star4);
        ImageView star5 = holder.getView(R.id.star5);
        // Level n turns the first n stars yellow and the rest gray, e.g. level 3 gives yellow,
        // yellow, yellow, gray, gray. A level outside 0 to 5 leaves all five images as they were.
        switch (o.getLevel()) {
            case 0:
                star1.setImageResource(R.drawable.star_gray);
                star2.setImageResource(R.drawable.star_gray);
                star3.setImageResource(R.drawable.star_gray);
                star4.setImageResource(R.drawable.star_gray);
                star5.setImageResource(R.drawable.star_gray);
                break;
            case 1:
                star1.setImageResource(R.drawable.star_yellow);
                star2.setImageResource(R.drawable.star_gray);
                star3.setImageResource(R.drawable.star_gray);
                star4.setImageResource(R.drawable.star_gray);
                star5.setImageResource(R.drawable.star_gray);
                break;
            case 2:
                star1.setImageResource(R.drawable.star_yellow);
                star2.setImageResource(R.drawable.star_yellow);
                star3.setImageResource(R.drawable.star_gray);
                star4.setImageResource(R.drawable.star_gray);
                star5.setImageResource(R.drawable.star_gray);
                break;
            case 3:
                star1.setImageResource(R.drawable.star_yellow);
                star2.setImageResource(R.drawable.star_yellow);
                star3.setImageResource(R.drawable.star_yellow);
                star4.setImageResource(R.drawable.star_gray);
                star5.setImageResource(R.drawable.star_gray);
                break;
            case 4:
                star1.setImageResource(R.drawable.star_yellow);
                star2.setImageResource(R.drawable.star_yellow);
                star3.setImageResource(R.drawable.star_yellow);
                star4.setImageResource(R.drawable.star_yellow);
                star5.setImageResource(R.drawable.star_gray);
                break;
            case 5:
                star1.setImageResource(R.drawable.star_yellow);
                star2.setImageResource(R.drawable.star_yellow);
                star3.setImageResource(R.drawable.star_yellow);
                star4.setImageResource(R.drawable.star_yellow);
                star5.setImageResource(R.drawable.star_yellow);
                break;
            default:
                break;
        }


        JZVideoPlayerCustomize jzvdStd = holder.getView(R.id.videoplayer);
        jzvdStd.setUp(o.getPlayUrl(), o.getTitle(), 1);
        //自定义id
        jzvdStd.setId(o.getUserPetTrainingId());
        // Both labels are looked up inside the player view, not through the holder.
        TextView txtTitle = jzvdStd.findViewById(R.id.txtTitle);
        TextView txtTime = jzvdStd.findViewById(R.id.txtTimeLong);
        txtTitle.setText(o.getTitle());
        // The duration string is parsed as a float and rounded to the nearest whole number before
        // formatting, e.g. "125.6" becomes 126. A non-numeric duration throws
        // NumberFormatException during binding.
        txtTime.setText(DateUtil.formatDuration(Math.round(Float.parseFloat(o.getDuration()))));

        View view_other = holder.getView(R.id.view_other);
        RelativeLayout rl_other = holder.getView(R.id.rl_other);
        // The overlay is made visible on every bind because a tap on view_other hides it, and a
        // recycled row would otherwise stay hidden for a new item.
        rl_other.setVisibility(View.VISIBLE);

        view_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is started by simulating a tap on the player's start button. rl_other
                // is then hidden until the row is bound again.
                jzvdStd.startButton.performClick();
                rl_other.setVisibility(View.GONE);
            }
        });

        rl_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TrainingDetailActivity.class);
                // The whole item travels under the key "data", so ItemBean has to be a type that
                // Intent.putExtra accepts.
                intent.putExtra("data", o);
                ActivityUtils.startActivity(intent);
            }
        });


        GlideUtils.loadImage(mContext, o.getCoverUrl(), jzvdStd.thumbImageView);




    }

    @Override
    protected void convert(AutoBaseHolder helper, VideoDetailBean.ItemBean item) {
        // convert only forwards to bindVideoItem; the casts add nothing because the parameters
        // already have these types.
        bindVideoItem((AutoBaseHolder) helper, (VideoDetailBean.ItemBean) item);
    }
}
