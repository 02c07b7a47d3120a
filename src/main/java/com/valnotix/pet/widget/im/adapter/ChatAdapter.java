/*
 * Binds chat messages to two row layouts: item type 1 uses the send layout and type 2 the accept
 * layout. For each row, bindMessage shows the time label when present, loads the avatar through
 * GlideUtils and picks one content form (text, image or voice), hiding the views of the others.
 * Only type 1 rows also show delivery state, through a progress bar and a failure icon. Taps on
 * the avatar, the image and the voice area are forwarded with the row's adapter position to the
 * ItemClickListener supplied through setItemListener.
 */
package com.valnotix.pet.widget.im.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnotix.pet.R;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.ShowMaxImageView;
import com.valnotix.pet.widget.im.enity.MessageInfo;
import com.valnotix.pet.widget.im.widget.GifTextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.util.UiUtils;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class ChatAdapter extends BaseMultiItemQuickAdapter {

    private Activity activity;

    /**
     * Must be set through setItemListener before any row is tapped, since every click handler
     * calls it without a null check.
     */
    private ChatAdapter.ItemClickListener itemListener;

    /**
     * Row tap callbacks. Each receives holder.getAdapterPosition() as read at click time, so the
     * position follows later inserts and removals.
     */
    public interface ItemClickListener {
        void onMessageClick(int position, MessageInfo entity);

        void onContentClick(View view, int position);

        void onImageClick(ImageView view, int position);
    }


    public ChatAdapter(Activity activity, @Nullable List<MessageInfo> data) {
        super(data);
        // Type 2 maps to the accept layout and type 1 to the send layout; bindMessage switches on
        // the same numbers.
        addItemType(2, R.layout.adapter_item_chat_accept);
        addItemType(1, R.layout.adapter_item_chat_send);
        // Created with no Looper argument, so it posts to the Looper of the thread that constructs
        // the adapter. It is shared by every row's setSpanText call.
        handler = new Handler();
        this.activity = activity;
    }

    public Handler handler;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindMessage(helper, (MessageInfo) item);
    }

    /**
     * Views are looked up again on every bind because holders are recycled. Each content branch
     * sets the visibility of all five content views, so a recycled row does not keep the previous
     * message's form.
     */
    protected void bindMessage(BaseViewHolder holder, MessageInfo entity) {
        ImageView errorSendIV;
        final ImageView contentImageIV;
        ProgressBar chatItemProgress;

        TextView msgTimeTV, msgVoiceTimeTV;
        final CircleImageView iconIV;
        GifTextView contentTV; // 聊天内容

        final ImageView chat_item_voice;
        LinearLayout chat_item_layout_content;

        switch (holder.getItemViewType()) {
            case 1:

                msgTimeTV = holder.getView(R.id.chat_item_date);
                // A null time shows as empty text and, like an empty one, hides the label.
                msgTimeTV.setText(entity.getVisibleTime() != null ? entity.getVisibleTime() : "");

                msgTimeTV.setVisibility(entity.getVisibleTime() == null || entity.getVisibleTime().equals("")
                        ? View.GONE : View.VISIBLE);

                iconIV = holder.getView(R.id.chat_item_header);
                // A null or empty avatar URL skips the load, leaving whatever the recycled view
                // last showed.
                if (entity.getHeadImageUrl() != null && !entity.getHeadImageUrl().equals("")) {
                    // The anonymous target forwards onResourceReady to applyDrawable, which lets
                    // the base class set the drawable and then sets it on the avatar again.
                    GlideUtils.loadImage(activity, entity.getHeadImageUrl(), new DrawableImageViewTarget(iconIV) {
                        @Override
                        public void onResourceReady(Drawable resource, @Nullable Transition transition) {
                            applyDrawable(resource, transition);
                        }

                        public void applyDrawable(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            iconIV.setImageDrawable(resource);
                        }
                    });
                }

                iconIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The holder's position is read when the avatar is tapped, while entity is
                        // the message captured at bind time.
                        itemListener.onMessageClick(holder.getAdapterPosition(), entity);
                    }
                });

                contentTV = holder.getView(R.id.chat_item_content_text); // 聊天内容
                contentImageIV = holder.getView(R.id.chat_item_content_image);
                chat_item_voice = holder.getView(R.id.chat_item_voice);
                chat_item_layout_content = holder.getView(R.id.chat_item_layout_content);
                msgVoiceTimeTV = holder.getView(R.id.chat_item_voice_time);
                // Text wins when content exists and there is no image source. Otherwise a non-null
                // imgSrc, even an empty one, selects the image form, and only after that does a
                // non-null file path select voice. If none match, the content views keep their
                // recycled state.
                if (entity.getContent() != null && (entity.getImgSrc() == null || entity.getImgSrc().equals(""))) {
                    //需要图文混排
                    contentTV.setSpanText(handler, entity.getContent(), true);
                    // Text messages hide the image and voice views but keep the bubble layout
                    // visible around the text.
                    contentImageIV.setVisibility(View.GONE);
                    contentTV.setVisibility(View.VISIBLE);
                    chat_item_layout_content.setVisibility(View.VISIBLE);
                    msgVoiceTimeTV.setVisibility(View.GONE);
                    chat_item_voice.setVisibility(View.GONE);
                } else if (entity.getImgSrc() != null) {
                    chat_item_voice.setVisibility(View.GONE);
                    // Image messages hide the bubble layout as well as the text and voice views,
                    // leaving only the image view shown.
                    chat_item_layout_content.setVisibility(View.GONE);
                    msgVoiceTimeTV.setVisibility(View.GONE);
                    contentTV.setVisibility(View.GONE);
                    contentImageIV.setVisibility(View.VISIBLE);
                    // The Glide load starts only when the tag stored under chat_item_content_image
                    // differs from imgSrc.
                    if (!entity.getImgSrc().equals(contentImageIV.getTag(R.id.chat_item_content_image))) {
                        GlideUtils.loadImage(activity, entity.getImgSrc(), new DrawableImageViewTarget(contentImageIV) {
                            @Override
                            public void onResourceReady(Drawable resource, @Nullable Transition transition) {
                                applyDrawable(resource, transition);
                            }

                            public void applyDrawable(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                super.onResourceReady(resource, transition);
                                contentImageIV.setImageDrawable(resource);
                            }
                        });
                        contentImageIV.setTag(R.id.iv_img, entity.getImgSrc());
                    }

                    // Image taps report the image view itself through onContentClick.
                    contentImageIV.setOnClickListener(view -> itemListener.onContentClick(contentImageIV, holder.getAdapterPosition()));
                } else if (entity.getFilepath() != null) {
                    // Voice messages reuse the bubble layout for the voice icon and duration
                    // label, and hide the text and image.
                    chat_item_voice.setVisibility(View.VISIBLE);
                    chat_item_layout_content.setVisibility(View.VISIBLE);
                    contentTV.setVisibility(View.GONE);
                    msgVoiceTimeTV.setVisibility(View.VISIBLE);
                    contentImageIV.setVisibility(View.GONE);
                    msgVoiceTimeTV.setText(UiUtils.formatElapsed(entity.getVoiceTime()));
                    // Tapping the voice area reports chat_item_voice through onImageClick, not
                    // onContentClick.
                    chat_item_layout_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemListener.onImageClick(chat_item_voice, holder.getAdapterPosition());
                        }
                    });
                }

                // loading
                chatItemProgress = holder .getView(R.id.chat_item_progress);
                // Only type 1 rows bind the progress bar and failure icon.
                errorSendIV = holder.getView(R.id.chat_item_fail);
                // Send state 4 shows the failure icon, 3 shows the progress bar, and 5 hides both.
                // Any other value leaves both as the recycled row had them.
                switch (entity.getSendState()) {
                    case 4:
                        chatItemProgress.setVisibility(View.GONE);
                        errorSendIV.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        chatItemProgress.setVisibility(View.VISIBLE);
                        errorSendIV.setVisibility(View.GONE);
                        break;
                    case 5:
                        chatItemProgress.setVisibility(View.GONE);
                        errorSendIV.setVisibility(View.GONE);
                        break;
                }

                // Runs after the send-state switch, so status overrides the failure icon: 0 shows
                // it and 1 hides it. Example: sendState 3 with status 0 shows both the progress
                // bar and the failure icon.
                switch (entity.getStatus()) {
                    case 0:
                        errorSendIV.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        errorSendIV.setVisibility(View.GONE);
                        break;
                }
                break;
            // Received rows bind the same time, avatar and content views as sent rows, but no
            // delivery indicators.
            case 2:

                msgTimeTV = holder.getView(R.id.chat_item_date);
                msgTimeTV.setText(entity.getVisibleTime() != null ? entity.getVisibleTime() : "");
                msgTimeTV.setVisibility(entity.getVisibleTime() == null || entity.getVisibleTime().equals("")
                        ? View.GONE : View.VISIBLE);

                iconIV = holder.getView(R.id.chat_item_header);
                if (entity.getHeadImageUrl() != null && !entity.getHeadImageUrl().equals("")) {
                    GlideUtils.loadImage(activity, entity.getHeadImageUrl(), new DrawableImageViewTarget(iconIV) {
                        @Override
                        public void onResourceReady(Drawable resource, @Nullable Transition transition) {
                            applyDrawable(resource, transition);
                        }

                        public void applyDrawable(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            iconIV.setImageDrawable(resource);
                        }
                    });
                }

                iconIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemListener.onMessageClick(holder.getAdapterPosition(), entity);
                    }
                });

                contentTV = holder.getView(R.id.chat_item_content_text); // 聊天内容
                contentImageIV = holder.getView(R.id.chat_item_content_image);
                chat_item_voice = holder.getView(R.id.chat_item_voice);
                chat_item_layout_content = holder.getView(R.id.chat_item_layout_content);
                msgVoiceTimeTV = holder.getView(R.id.chat_item_voice_time);
                // Same content choice as for sent rows: text first, then image, then voice.
                if (entity.getContent() != null
                        && (entity.getImgSrc() == null || entity.getImgSrc().equals(""))) {
                    //需要图文混排
                    contentTV.setSpanText(handler, entity.getContent(), true);
                    contentImageIV.setVisibility(View.GONE);
                    contentTV.setVisibility(View.VISIBLE);
                    chat_item_layout_content.setVisibility(View.VISIBLE);
                    msgVoiceTimeTV.setVisibility(View.GONE);
                    chat_item_voice.setVisibility(View.GONE);
                } else if (entity.getImgSrc() != null) {
                    contentImageIV.setVisibility(View.GONE);
                    chat_item_layout_content.setVisibility(View.GONE);
                    msgVoiceTimeTV.setVisibility(View.GONE);
                    contentTV.setVisibility(View.GONE);
                    contentImageIV.setVisibility(View.VISIBLE);

                    if (!entity.getImgSrc().equals(contentImageIV.getTag(R.id.chat_item_content_image))) {
                        GlideUtils.loadImage(activity, entity.getImgSrc(), new DrawableImageViewTarget(contentImageIV) {
                            @Override
                            public void onResourceReady(Drawable resource, @Nullable Transition transition) {
                                applyDrawable(resource, transition);
                            }

                            public void applyDrawable(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                super.onResourceReady(resource, transition);
                                contentImageIV.setImageDrawable(resource);
                            }
                        });
                        contentImageIV.setTag(R.id.iv_img, entity.getImgSrc());
                    }
                    contentImageIV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemListener.onContentClick(contentImageIV, holder.getAdapterPosition());
                        }
                    });
                } else if (entity.getFilepath() != null) {
                    chat_item_voice.setVisibility(View.VISIBLE);
                    chat_item_layout_content.setVisibility(View.VISIBLE);
                    contentTV.setVisibility(View.GONE);
                    msgVoiceTimeTV.setVisibility(View.VISIBLE);
                    contentImageIV.setVisibility(View.GONE);
                    msgVoiceTimeTV.setText(UiUtils.formatElapsed(entity.getVoiceTime()));
                    chat_item_layout_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemListener.onImageClick(chat_item_voice, holder.getAdapterPosition());
                        }
                    });
                }


                break;
            // Any other view type binds nothing.
            default:
                break;
        }
    }

    /**
     * Replaces the single listener used by every row, including rows already bound, because the
     * handlers read the field at click time.
     */
    public void setItemListener(ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }
}
