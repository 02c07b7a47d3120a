/*
 * Binds private-message conversation rows. Each row shows a pinned marker, the other party's
 * nickname and grade, an unread-count badge, the time, the last message text and an avatar. The
 * message text is rendered by GifTextView.setContentText, which gets the adapter's single Handler.
 */
package com.valnotix.pet.message.community;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.simple.toolbox.widget.CornerImageView;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.valnotix.pet.R;
import com.valnotix.pet.message.bean.GetPrivateMsgBean;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.valnotix.pet.widget.im.widget.GifTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

public class MsgListAdapter extends BaseQuickAdapter<GetPrivateMsgBean.PrivateData, AutoBaseHolder> {

    private Context context;

    /**
     * Created in the constructor with the no-argument Handler, so it is bound to the Looper of the
     * thread that built the adapter, normally the main thread. It is passed to every row's
     * GifTextView.
     */
    public Handler handler;

    public MsgListAdapter(Context context) {
        super(R.layout.adapter_msg_private);
        this.context = context;
        handler = new android.os.Handler();
    }

    @Override
    protected void convert(AutoBaseHolder helper, GetPrivateMsgBean.PrivateData item) {
        GetPrivateMsgBean.PrivateData data = (GetPrivateMsgBean.PrivateData) item;
        bindItem((AutoBaseHolder) helper, data);
    }

    protected void bindItem(AutoBaseHolder holder, GetPrivateMsgBean.PrivateData data) {

        // The pinned marker shows only when getTop() is exactly 1; every other value hides it.
        holder.getView(R.id.v_tab).setVisibility(data.getTop() == 1 ? View.VISIBLE : View.GONE);
        ((TextView) holder.getView(R.id.tv_name)).setText(data.getReplyedNickname());
        ((TextView) holder.getView(R.id.tv_grade)).setText(data.getReplyedGrade());

        CornerImageView markView = holder.getView(R.id.mark_view);
        // A count of 0 uses INVISIBLE, so the badge keeps its space in the layout. Any other count
        // is shown as text, for example 5 becomes "5".
        if (data.getNewCount() == 0) {
            markView.setVisibility(View.INVISIBLE);
        } else {
            markView.setVisibility(View.VISIBLE);
            markView.setCornerText("" + data.getNewCount());
        }

        ((TextView) holder.getView(R.id.tv_time)).setText(data.getTime());

        GifTextView contentView = holder.getView(R.id.tv_content);
        // Text is set only for a non-empty message; otherwise the recycled view keeps what it
        // showed before.
        if (data.getMessage() != null && !data.getMessage().equals("")) {
            contentView.setContentText(handler, data.getMessage(), true);
        }

        final CircleImageView headView = holder.getView(R.id.imgHead);
        if (data.getReplyedHeadImageUrl() != null && !data.getReplyedHeadImageUrl().equals("")) {
            GlideUtils.loadImage(context, data.getReplyedHeadImageUrl(), new DrawableImageViewTarget(headView) {
                @Override
                public void onResourceReady(Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                    applyDrawable(resource, transition);
                }

                public void applyDrawable(Drawable drawable, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                    super.onResourceReady(drawable, transition);
                    headView.setImageDrawable(drawable);
                }

            });
        } else {
            // Clearing cancels any Glide load still pending for this recycled view, so a late
            // result cannot overwrite the blank avatar set next.
            Glide.with(context).clear(headView);
            headView.setImageDrawable(null);
        }


    }

}
