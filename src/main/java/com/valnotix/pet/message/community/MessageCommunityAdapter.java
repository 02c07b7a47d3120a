/*
 * Binds each community message, a reply tied to a post, into a list row showing the replier's
 * avatar, nickname, grade, sex icon, time and content, plus an optional post title and thumbnail.
 * Almost every part of the row calls openPostDetail, which sends the post id and the adapter's
 * identifier as JSON to getPostInfo and, on code "200", opens CommentActivity with the returned
 * post. Mentions in the content and title are rendered through one shared HtmlTextParser, and its
 * tag-click callback is this adapter's onTagClick, which opens the tagged user's personal page.
 * Only the avatar goes straight to the replier's personal page without a request.
 */
package com.valnotix.pet.message.community;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.comment.CommentActivity;
import com.valnotix.pet.community.attention.bean.BackPostInfoBean;
import com.valnotix.pet.community.attention.bean.GetPostInfoBean;
import com.valnotix.pet.community.post.mentions.text.parser.HtmlTextParser;
import com.valnotix.pet.community.post.mentions.text.parser.MentionTagHandler;
import com.valnotix.pet.community.post.mentions.text.parser.TagBean;
import com.valnotix.pet.message.bean.BackMessage;
import com.valnotix.pet.mine.PersonalPageActivity;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.TextHelper;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.valnotix.pet.widget.mentions.text.MentionTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.api.ApiService;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class MessageCommunityAdapter extends BaseQuickAdapter<BackMessage.MessageData, AutoBaseHolder> implements MentionTagHandler.OnTagClickListener {

    /**
     * One parser serves every row's MentionTextViews and holds this adapter as its listener, so a
     * tap on a mention in any row reaches onTagClick.
     */
    private HtmlTextParser parserConverter = new HtmlTextParser(this);

    private Activity activity;

    /**
     * Sent as the identifier in each getPostInfo request and passed on to CommentActivity as
     * "userId".
     */
    private String identifier;

    public MessageCommunityAdapter(@Nullable List<BackMessage.MessageData> data, Activity activity, String identifier) {
        super(R.layout.adapter_message_communite_list, data);
        this.activity = activity;
        this.identifier = identifier;
    }

    /**
     * Called by BaseQuickAdapter for each row it binds; it only forwards to bindItem.
     */
    @Override
    protected void convert(AutoBaseHolder helper, BackMessage.MessageData item) {
        BackMessage.MessageData data = (BackMessage.MessageData) item;
        bindItem((AutoBaseHolder) helper, data);
    }

    /**
     * Listeners are set again on every bind because holders are recycled, and each one captures
     * this row's message, so a tap always refers to the row's current item.
     */
    protected void bindItem(AutoBaseHolder holder, final BackMessage.MessageData message) {

        //帖子内容
        AutoLinearLayout layout = holder.getView(R.id.layout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPostDetail(message);
            }
        });

        //帖子缩略图
        AutoRelativeLayout layoutPic = holder.getView(R.id.layout_pic);
        ImageView imgPost = holder.getView(R.id.img_post);
        ImageView imgPlay = holder.getView(R.id.img_play);
        String postImageType = message.getPostImageType();
        // A null type or "0" hides the thumbnail block; "1" shows it without the play icon and "2"
        // with it. Any other value shows the block but leaves imgPlay as the recycled holder had
        // it.
        if (postImageType != null && !postImageType.equals("0")) {
            layoutPic.setVisibility(View.VISIBLE);
            if (postImageType.equals("1")) {
                imgPlay.setVisibility(View.GONE);
            } else if (postImageType.equals("2")) {
                imgPlay.setVisibility(View.VISIBLE);
            }
            // The custom target calls the default onResourceReady and then sets the drawable on
            // imgPost itself.
            GlideUtils.loadImage(MyApp.getContext(), message.getPostImageUrl(), new DrawableImageViewTarget(imgPost) {
                @Override
                public void onResourceReady(Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                    applyDrawable(resource, transition);
                }

                public void applyDrawable(Drawable drawable, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                    super.onResourceReady(drawable, transition);
                    imgPost.setImageDrawable(drawable);

                }

            });
        } else {
            layoutPic.setVisibility(View.GONE);
        }
        layoutPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPostDetail(message);
            }
        });

        TextView nickName = holder.getView(R.id.tv_name);
        TextView tvRank = holder.getView(R.id.tv_rank);

        TextView time = holder.getView(R.id.tv_time);
        MentionTextView describe = holder.getView(R.id.tv_describe);
        // LinkMovementMethod is what lets the clickable spans made by the parser react to taps.
        describe.setMovementMethod(new LinkMovementMethod());
        describe.setParserConverter(parserConverter);
        //是否有贴子内容
        AutoLinearLayout layoutState = holder.getView(R.id.layout_state);
        MentionTextView tvTitle = holder.getView(R.id.tv_state);
        tvTitle.setMovementMethod(new LinkMovementMethod());
        tvTitle.setParserConverter(parserConverter);
        //获取性别 切换背景
        ImageView imgSex = holder.getView(R.id.iv_sex);
        // The value "女" selects the woman icon and anything else the man icon; equals is called on
        // the value itself, so it must not be null.
        if (message.getReplySex().equals("女")) {
            imgSex.setImageResource(R.drawable.woman_detail);
        } else {
            imgSex.setImageResource(R.drawable.man_detail);
        }

        CircleImageView imgLogo = holder.getView(R.id.iv_image_logo);
        nickName.setText(message.getReplyNickname());
        nickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPostDetail(message);
            }
        });
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPostDetail(message);
            }
        });
        tvTitle.setText(message.getTitle());
        // The text is set before this check, and the whole title section is shown only for a
        // non-null, non-empty title.
        if(message.getTitle() != null && !message.getTitle().equals("")){
            layoutState.setVisibility(View.VISIBLE);
        }else{
            layoutState.setVisibility(View.GONE);
        }

        time.setText(message.getTime());
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPostDetail(message);
            }
        });
        tvRank.setText(message.getReplyGrade());
        tvRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPostDetail(message);
            }
        });
        // Content goes through TextHelper.addSpaceBeforeUrl before the MentionTextView and its
        // parser render it.
        describe.setText(TextHelper.addSpaceBeforeUrl(message.getContent()));
        describe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPostDetail(message);
            }
        });

        imgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar opens the replier's personal page directly, keyed by "accessId",
                // rather than the post.
                Intent intent = new Intent(activity, PersonalPageActivity.class);
                intent.putExtra("accessId", message.getReplyUserId());
                ActivityUtils.startActivity(intent);
            }
        });

        GlideUtils.loadImage(MyApp.getContext(), message.getReplyHeadImageUrl(), new DrawableImageViewTarget(imgLogo) {
            @Override
            public void onResourceReady(Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                applyDrawable(resource, transition);
            }

            public void applyDrawable(Drawable drawable, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                super.onResourceReady(drawable, transition);
                imgLogo.setImageDrawable(drawable);
            }

        });

    }

    /**
     * No screen opens here; the request is queued and navigation happens only in the callback, so
     * a tap with no network does nothing visible except the log in onFailure.
     */
    private void openPostDetail(BackMessage.MessageData message) {
        final GetPostInfoBean postInfoBean = new GetPostInfoBean();
        postInfoBean.setIdentifier(identifier);
        postInfoBean.setPostId(message.getPostId());
        Gson gson = new Gson();

        // The bean carries the adapter's identifier and the message's post id, serialized by Gson
        // into the JSON request body.
        RequestBody getComment = RequestBody.create(MediaType.parse("application/json"), gson.toJson(postInfoBean));


        HttpClient.getService(ApiService.class).getPostInfo(getComment).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> apiResponse) {
                super.onResponse(call, apiResponse);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                // Failures are only logged; the user gets no toast on this path.
                LogUtils.error("帖子详情失败" + t.fillInStackTrace() + "---" + t.getMessage());
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // The body is read once as a string; an IOException while reading is caught
                    // below and only printed.
                    String result = response.body().string();
                    LogUtils.error("帖子详情结果结果" + result);
                    BackPostInfoBean backPostInfoBean = JsonUtils.parseJson(result, BackPostInfoBean.class);
                    // A reply that does not parse shows post_failed, and a code other than "200"
                    // shows the server's own message.
                    if (backPostInfoBean == null) {
                        ToastUtils.showShort(R.string.post_failed);
                    } else {
                        if (backPostInfoBean.getCode().equals("200")) {

                            // CommentActivity receives the post data, the identifier as "userId",
                            // the post author's id and the post id. The post id comes from the
                            // tapped message, not the reply.
                            Intent intent = new Intent(activity, CommentActivity.class);
                            intent.putExtra("data", backPostInfoBean.getData());
                            intent.putExtra("userId", identifier);
                            //发帖人的userId
                            intent.putExtra("postUserId", backPostInfoBean.getData().getUserId());
                            intent.putExtra("postId", message.getPostId());
                            ActivityUtils.startActivity(intent);
                        } else {
                            ToastUtils.showShort(backPostInfoBean.getMessage());
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * An id that is null, empty or equal to the fixed string in the check shows no_user. Any other
     * id opens that user's personal page under "accessId".
     */
    @Override
    public void onTagClick(TagBean tagBean) {
        if (tagBean.getId() == null || tagBean.getId().equals("") || tagBean.getId().equals("user.getIdentifier()")) {
            ToastUtils.showShort(R.string.no_user);
        } else {
            Intent intent = new Intent(activity, PersonalPageActivity.class);
            intent.putExtra("accessId", tagBean.getId());
            ActivityUtils.startActivity(intent);
        }
    }

}
