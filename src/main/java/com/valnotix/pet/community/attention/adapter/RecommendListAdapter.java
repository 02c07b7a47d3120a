/*
 * Binds each post row of a feed list. BaseQuickAdapter calls convert for each row, and convert
 * hands the BackPostBean to fillPostView. fillPostView resets and fills the row's views (liker
 * strip, video or images, author header, mention text, like and collect counts, reply previews)
 * and attaches click listeners. Each listener either starts another activity with the post's ids
 * as extras, or sends a JSON request through ApiService (follow, favor, collect, delete) whose
 * callback updates the row's views and writes some of the new state back onto the bound bean. The
 * viewer's identifier and login data are fixed in the constructor and decide which controls show.
 * Mention taps return through the shared parser to onTagClick, and a successful delete is reported
 * to the host through OnPostDeleteListener.
 */
package com.valnotix.pet.community.attention.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.comment.CommentActivity;
import com.valnotix.pet.comment.model.ReplyCommentBean;
import com.valnotix.pet.comment.model.ReportPostBack;
import com.valnotix.pet.community.ImageBrowseActivity;
import com.valnotix.pet.community.attention.LikeActivity;
import com.valnotix.pet.community.attention.bean.BackPostBean;
import com.valnotix.pet.community.attention.bean.FavorUsersBean;
import com.valnotix.pet.community.attention.bean.FollowUserBean;
import com.valnotix.pet.community.attention.bean.UserPostBean;
import com.valnotix.pet.community.attention.bean.VideoInfo;
import com.valnotix.pet.community.post.mentions.text.parser.HtmlTextParser;
import com.valnotix.pet.community.post.mentions.text.parser.MentionTagHandler;
import com.valnotix.pet.community.post.mentions.text.parser.TagBean;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.mine.PersonalPageActivity;
import com.valnotix.pet.util.VideoPlayerCustomizeDetail;
import com.valnotix.pet.util.TextHelper;
import com.valnotix.pet.util.DrawableUtil;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.CustomAttachPopup;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.valnotix.pet.widget.mentions.text.MentionTextView;
import com.valnotix.pet.widget.multimageview.MultiImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.network.HttpClient;
import app.network.BaseRetrofitCallback;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import app.api.ApiService;

/**
 * Implements OnTagClickListener so that the single HtmlTextParser below can send mention clicks
 * back to this adapter. Rows inflate adapter_recommendlist, which is passed to the super
 * constructor, and use AutoBaseHolder as the holder type.
 */
public class RecommendListAdapter extends BaseQuickAdapter<BackPostBean, AutoBaseHolder> implements MentionTagHandler.OnTagClickListener {

    /**
     * Host activity, used as the Context for intents, dialogs, layout managers, Glide and
     * resources, so the adapter's lifetime is tied to it.
     */
    private Activity activity;
    /**
     * Viewer's identifier, copied from loginBean in the constructor. It is compared with post
     * owner ids to decide the delete and follow controls, and it is sent as the acting user in
     * every request.
     */
    private String identifier;
    /**
     * One parser instance is shared by every row's MentionTextView. It is built with this adapter
     * as its tag listener, so every mention tap in any row arrives at onTagClick.
     */
    private HtmlTextParser parserConverter = new HtmlTextParser(this);
    /**
     * Viewer's login data; its nickname and head image fill the viewer's own liker entry after a
     * successful like.
     */
    private LoginBackBean loginBean;
    /**
     * Host callback for deletes; it may be null, and deletePost checks that before calling it.
     */
    private OnPostDeleteListener deleteListener;


    /**
     * Called by BaseQuickAdapter for each row it binds. All the work is in fillPostView, so every
     * bind of a recycled holder resets the row's views and replaces its listeners.
     */
    @Override
    protected void convert(AutoBaseHolder helper, BackPostBean item) {

        AutoBaseHolder holder = (AutoBaseHolder) helper;
        fillPostView(holder, item);
    }

    /**
     * loginBean and its data must be non-null, because the identifier is read from them here and
     * used on every bind. data is passed unchanged to the super constructor.
     */
    public RecommendListAdapter(Activity activity, @Nullable java.util.List<BackPostBean> data, LoginBackBean loginBean, OnPostDeleteListener deleteListener) {
        super(R.layout.adapter_recommendlist, data);
        this.activity = activity;
        this.loginBean = loginBean;
        // The identifier is cached once, so rows keep using this id for the adapter's whole life.
        this.identifier = loginBean.getData().getIdentifier();
        this.deleteListener = deleteListener;
    }

    //填充view
    protected void fillPostView(AutoBaseHolder holder, final BackPostBean post) {

        // Fills one row in a fixed order: liker strip and delete button, comment-screen targets,
        // video area, follow control, avatar, header fields, text, like and collect counts,
        // images, the more popup, and reply previews. Most sections set visibility in both
        // branches because holders are recycled and would otherwise keep the previous post's
        // state. The listeners capture post and this row's view objects, so a reply that arrives
        // later writes to those same views and bean.
        AutoLinearLayout mZanPeopleLayout = (AutoLinearLayout) holder.getView(R.id.layout_zan_people);
        AutoLinearLayout moreLayout = (AutoLinearLayout) holder.getView(R.id.layout_more);
        // Shown by default here; the branches below hide it again when there are no likers and the
        // viewer does not own the post.
        mZanPeopleLayout.setVisibility(View.VISIBLE);
        RecyclerView mZanRecycler = (RecyclerView) holder.getView(R.id.recycler_zan);
        AutoLinearLayout mToZanLayout = (AutoLinearLayout) holder.getView(R.id.layout_to_zan);
        TextView mZanPeople = (TextView) holder.getView(R.id.txt_people);
        TextView ellipsis_iv = (TextView) holder.getView(R.id.ellipsis_tv);
        // Divider under the liker strip. It starts hidden and is shown only when the post has at
        // least one liker.
        View view = (View) holder.getView(R.id.view_line_like);
        view.setVisibility(View.GONE);
        TextView mDeletePost = (TextView) holder.getView(R.id.txt_delete_post);
        // A new horizontal LayoutManager and PostLikeAdapter are made on every bind, so the strip
        // never starts with avatars from another post. The like callback below keeps a reference
        // to this particular postLikeAdapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mZanRecycler.setLayoutManager(linearLayoutManager);
        mZanRecycler.setFocusable(false);
        PostLikeAdapter postLikeAdapter = new PostLikeAdapter(activity);
        // favorUsers is read once at bind time. The like-success branch later adds the viewer
        // using this captured list.
        java.util.List<FavorUsersBean> favorUsers = post.getFavorUsers();
        String favorNum = post.getFavorNum();
        // Working list of the avatars shown in the strip; it is replaced by favorUsers itself when
        // there are three or fewer likers.
        List<FavorUsersBean> dataBeann = new ArrayList<>();
        dataBeann.clear();
        mZanRecycler.setAdapter(postLikeAdapter);
        // No likers: the avatars, count and ellipsis are hidden and the like adapter is cleared.
        // Whether the strip container stays visible then depends only on whether the viewer owns
        // the post.
        if (favorUsers == null || favorUsers.size() == 0) {
            dataBeann.clear();
            mZanPeopleLayout.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            ellipsis_iv.setVisibility(View.GONE);
            postLikeAdapter.setNewData(null);
            postLikeAdapter.notifyDataSetChanged();
            mZanPeople.setVisibility(View.GONE);

            // Appending "" turns a null post identifier into the text "null", so this string
            // comparison needs no null check on the post side. Only the post's owner gets the
            // delete button.
            if (identifier.equals(post.getIdentifier() + "")) {
                mZanPeopleLayout.setVisibility(View.VISIBLE);
                mDeletePost.setVisibility(View.VISIBLE);
                view.setVisibility(View.GONE);
                mZanPeople.setVisibility(View.GONE);
            } else {
                mZanPeopleLayout.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                mZanPeople.setVisibility(View.GONE);
                mDeletePost.setVisibility(View.GONE);
            }
        } else {
            mZanPeople.setVisibility(View.VISIBLE);
            dataBeann.clear();
            mZanPeopleLayout.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            // Three or fewer likers are shown as they are; more are cut to the first three and the
            // ellipsis is shown. For example, 5 likers show avatars 0, 1 and 2 plus the ellipsis,
            // while 2 likers show both avatars with no ellipsis. mToZanLayout is hidden in both
            // cases.
            if (favorUsers.size() <= 3) {
                mToZanLayout.setVisibility(View.GONE);
                ellipsis_iv.setVisibility(View.GONE);

                // The strip takes the bound list object directly, so it shows exactly the post's
                // likers.
                dataBeann = favorUsers;

            } else {
                mToZanLayout.setVisibility(View.GONE);
                ellipsis_iv.setVisibility(View.VISIBLE);
                //只显示3个人
                for (int i = 0; i < 3; i++) {
                    dataBeann.add(favorUsers.get(i));
                }
            }
            // With more than three likers, dataBeann here is the three-entry list filled by the
            // loop above.
            postLikeAdapter.setNewData(dataBeann);
            // The count text comes from the server's favorNum, not from favorUsers.size(), so it
            // can exceed the number of avatars. For example, favorNum "12" with three avatars
            // still reads 12人喜欢.
            mZanPeople.setText(favorNum + "人喜欢");

            if (identifier.equals(post.getIdentifier() + "")) {
                mDeletePost.setVisibility(View.VISIBLE);
            } else {
                mDeletePost.setVisibility(View.GONE);
            }
        }

        // Asks for confirmation before deleting. The button labelled 否 is registered as the
        // positive button and only closes the dialog. The button labelled 是 is the negative
        // button, and it is the one that calls deletePost with this post's id.
        mDeletePost.setOnClickListener(v -> {
            final AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle("提示！")//设置对话框标题
                    .setMessage("是否删除该帖子？")//设置显示的内容
                    .setPositiveButton("否", (dialog1, which) -> {

                    }).setNegativeButton("是", (dialog12, which) -> {
                deletePost(post.getPostId());
            }).create();//在按键响应事件中显示此对话框
            dialog.show();
        });

        // Tapping the like count opens the full liker list and passes the post id and the viewer's
        // identifier.
        mZanPeople.setOnClickListener(v -> {
            Intent intent = new Intent(activity, LikeActivity.class);
            intent.putExtra("postId", post.getPostId());
            intent.putExtra("identifier", identifier);
            ActivityUtils.startActivity(intent);

        });

        // The row background, sex icon, level, name, time, address and comment-count area all open
        // CommentActivity with the same four extras. These are the whole post bean as "data", the
        // viewer as "userId", the author as "postUserId", and the post id. Passing the bean as
        // "data" means BackPostBean must be storable as an intent extra.
        holder.<AutoRelativeLayout>getView(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, CommentActivity.class);
                intent.putExtra("data", post);
                intent.putExtra("userId", identifier);
                intent.putExtra("postUserId", post.getUserId());
                intent.putExtra("postId", post.getPostId());
                ActivityUtils.startActivity(intent);
            }
        });

        VideoPlayerCustomizeDetail formal_video_player = (VideoPlayerCustomizeDetail) holder.getView(R.id.video_view);
        FrameLayout nimg = (FrameLayout) holder.getView(R.id.no_video_view);
        FrameLayout mVideoLayout = (FrameLayout) holder.getView(R.id.video_layout);
        ImageView img = (ImageView) holder.getView(R.id.no_image);
        // videoInfo is used without a null check, so every post must carry a VideoInfo object,
        // even a post without video.
        VideoInfo videoInfo = post.getVideoInfo();
        // Three cases. With neither a play URL nor a cover URL, the whole video area is hidden.
        // With a cover but a null or empty play URL, a static cover is loaded into no_image. With
        // a play URL, the player is set up with the video's title and the cover becomes its
        // thumbnail. A null play URL with a cover URL of "" still takes the cover case.
        if (videoInfo.getPlayUrl() == null && videoInfo.getCoverUrl() == null) {
            formal_video_player.setVisibility(View.GONE);
            nimg.setVisibility(View.GONE);
            mVideoLayout.setVisibility(View.GONE);
            Log.e("aaa", "隐藏 =" + post.getNickname());
        } else {
            if (videoInfo.getPlayUrl() == null || videoInfo.getPlayUrl().equals("")) {
                Log.e("aaa", "显示 =" + post.getNickname());
                formal_video_player.setVisibility(View.GONE);
                nimg.setVisibility(View.VISIBLE);
                mVideoLayout.setVisibility(View.VISIBLE);

                GlideUtils.loadImage(formal_video_player.getContext(), post.getVideoInfo().getCoverUrl(), img);

            } else {
                formal_video_player.setVisibility(View.VISIBLE);
                mVideoLayout.setVisibility(View.VISIBLE);
                nimg.setVisibility(View.GONE);
                formal_video_player.setUp(post.getVideoInfo().getPlayUrl(), post.getVideoInfo().getTitle(), 1);
                GlideUtils.loadImage(formal_video_player.getContext(), post.getVideoInfo().getCoverUrl(), formal_video_player.thumbImageView);
                Log.e("aaa", "显示 =" + post.getNickname());
            }
            // Registers no_video_view as a child-click target with BaseQuickAdapter, so taps on it
            // go to the host's item-child-click listener rather than to this adapter. The
            // registration happens in both shown cases.
            holder.addOnClickListener(R.id.no_video_view);
        }
        //关注
        final TextView attention = (TextView) holder.getView(R.id.iv_isattention);
        final ImageView img_attention = (ImageView) holder.getView(R.id.img_attention);

        // This owner check compares the viewer with getUserId, while the delete button above
        // compares with getIdentifier.
        if (identifier.equals(post.getUserId())) {
            attention.setVisibility(View.INVISIBLE);
            img_attention.setVisibility(View.INVISIBLE);
        } else {
            attention.setVisibility(View.VISIBLE);
            img_attention.setVisibility(View.VISIBLE);
        }

        // Whatever the branch above chose, the follow text is then set to GONE, so on screen only
        // img_attention can show. The text is still kept in step with the follow state below and
        // in the callback.
        attention.setVisibility(View.GONE);

        // followedStatus must be non-null. "0" means not followed; any other value gets the
        // followed style.
        if (post.getFollowedStatus().equals("0")) {
            attention.setBackgroundResource(R.drawable.follow_blue_shape);
            attention.setTextColor(activity.getResources().getColor(R.color.tab_bottom_select));
            attention.setText(R.string.follow);
            img_attention.setImageResource(R.drawable.attention_post);
        } else {
            attention.setBackgroundResource(R.drawable.follow_gray_shape);
            attention.setTextColor(activity.getResources().getColor(R.color.t98));
            attention.setText(R.string.followed);
            img_attention.setImageResource(R.drawable.has_attention);
        }

        // The request carries only the viewer and the author, not a desired state. The
        // followedStatus returned by the server decides which style is then shown.
        img_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FollowUserBean followUserBean = new FollowUserBean();
                followUserBean.setIdentifier(identifier);
                followUserBean.setFollowedUserId(post.getUserId());

                Gson gson = new Gson();
                // The request body is the Gson JSON of FollowUserBean, holding identifier and
                // followedUserId.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), gson.toJson(followUserBean));

                HttpClient.getService(ApiService.class).followUser(requestBody).enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void handleSuccess(Call<ResponseBody> apiCall, Response<ResponseBody> response) {
                        try {
                            // string() reads the whole body, and an OkHttp response body can be
                            // consumed only once, so this single read is reused for both logging
                            // and parsing.
                            String string = response.body().string();
                            LogUtils.error("关注的结果" + string);
                            try {
                                JSONObject object = new JSONObject(string);
                                // optString returns "" rather than null for a missing key, so a
                                // reply without a code passes the null check and ends in the
                                // message toast.
                                String code = object.optString("code");
                                if (code != null) {
                                    if (code.equals("200")) {
                                        JSONObject jsonObject = object.getJSONObject("data");
                                        // optInt returns 0 when the field is missing or not
                                        // numeric, and that is handled as not followed. The bean's
                                        // followedStatus is written as "0" or "1" so a later
                                        // rebind of this post matches.
                                        int followedStatus = jsonObject.optInt("followedStatus");
                                        if (followedStatus == 0) {
                                            // Shows the unfocus toast and puts both the text and
                                            // the icon back to the not-followed look.
                                            ToastUtils.showShort(R.string.unfocus);
                                            attention.setBackgroundResource(R.drawable.follow_blue_shape);
                                            attention.setTextColor(activity.getResources().getColor(R.color.tab_bottom_select));
                                            attention.setText(R.string.follow);
                                            post.setFollowedStatus("0");
                                            img_attention.setImageResource(R.drawable.attention_post);
                                        } else {
                                            ToastUtils.showShort(R.string.focus);
                                            attention.setBackgroundResource(R.drawable.follow_gray_shape);
                                            attention.setTextColor(activity.getResources().getColor(R.color.t98));
                                            attention.setText(R.string.followed);
                                            post.setFollowedStatus("1");
                                            img_attention.setImageResource(R.drawable.has_attention);
                                        }
                                    } else {
                                        // For a non-200 code, the server message is shown and the
                                        // views and bean are left unchanged. A 200 reply without a
                                        // data object throws JSONException, which is only printed.
                                        ToastUtils.showShort(object.optString("message"));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Calls the base callback's failure handling first, then reads the error
                        // body for the log.
                        super.handleFailure(call, response);
                        try {
                            LogUtils.error("关注结果" + response.message() + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void handleError(Call<ResponseBody> call, Throwable t) {
                        super.handleError(call, t);
                        // On a network or conversion error the result is only logged, and the
                        // follow icon keeps its previous state.
                        LogUtils.error("关注失败" + t.fillInStackTrace() + "---" + t.getMessage());
                    }
                });
            }
        });

        //帖子内的图片
        final MultiImageView multiImageView = (MultiImageView) holder.getView(R.id.img);
        ImageView mImageView = (ImageView) holder.getView(R.id.single_img);
        //圆形头像
        final CircleImageView iv_logo = (CircleImageView) holder.getView(R.id.iv_image_logo);
        // With no head image, the pending Glide request for this view is cleared and the drawable
        // removed. This stops a recycled avatar from keeping the previous author's picture or
        // receiving a late load.
        if (post.getHeadImageUrl() != null && !post.getHeadImageUrl().equals("")) {
            GlideUtils.loadImage(activity, post.getHeadImageUrl(), new DrawableImageViewTarget(iv_logo) {
                @Override
                public void onResourceReady(Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                    // Forwards to onDrawableReady, which runs the default target handling through
                    // super and then sets the drawable on iv_logo again.
                    onDrawableReady(resource, transition);
                }

                public void onDrawableReady(Drawable res, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> trans) {
                    super.onResourceReady(res, trans);
                    iv_logo.setImageDrawable(res);
                }
            });
        } else {
            com.bumptech.glide.Glide.with(activity).clear(iv_logo);
            iv_logo.setImageDrawable(null);
        }

        // The avatar opens the author's personal page, keyed by "accessId" set to the post's user
        // id.
        iv_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, PersonalPageActivity.class);
                intent.putExtra("accessId", post.getUserId());
                ActivityUtils.startActivity(intent);
            }
        });

        // 性别
        ImageView mSex = (ImageView) holder.getView(R.id.iv_sex);
        // Sex "0" or null shows the woman icon; any other value shows the man icon.
        if (post.getSex() == null || post.getSex().equals("0")) {
            mSex.setImageResource(R.drawable.woman_detail);
        } else {
            mSex.setImageResource(R.drawable.man_detail);
        }
        mSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, CommentActivity.class);
                intent.putExtra("data", post);
                intent.putExtra("userId", identifier);
                intent.putExtra("postUserId", post.getUserId());
                intent.putExtra("postId", post.getPostId());
                ActivityUtils.startActivity(intent);
            }
        });

        //等级
        TextView mLevel = ((TextView) holder.getView(R.id.tv_rank));
        // Grade, nickname, time, location and reply count are set directly as text, and a null
        // value leaves the TextView empty.
        mLevel.setText(post.getGrade());
        mLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, CommentActivity.class);
                intent.putExtra("data", post);
                intent.putExtra("userId", identifier);
                intent.putExtra("postUserId", post.getUserId());
                intent.putExtra("postId", post.getPostId());
                ActivityUtils.startActivity(intent);
            }
        });
        // 名字
        TextView mName = ((TextView) holder.getView(R.id.tv_name));
        mName.setText(post.getNickname());
        mName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, CommentActivity.class);
                intent.putExtra("data", post);
                intent.putExtra("userId", identifier);
                intent.putExtra("postUserId", post.getUserId());
                intent.putExtra("postId", post.getPostId());
                ActivityUtils.startActivity(intent);
            }
        });
        // 时间
        TextView mTimeflag = ((TextView) holder.getView(R.id.tv_timeflag));
        mTimeflag.setText(post.getTime());
        mTimeflag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, CommentActivity.class);
                intent.putExtra("data", post);
                intent.putExtra("userId", identifier);
                intent.putExtra("postUserId", post.getUserId());
                intent.putExtra("postId", post.getPostId());
                ActivityUtils.startActivity(intent);
            }
        });
        // 地点
        TextView mAddress = ((TextView) holder.getView(R.id.tv_address));
        mAddress.setText(post.getLocation());
        mAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, CommentActivity.class);
                intent.putExtra("data", post);
                intent.putExtra("userId", identifier);
                intent.putExtra("postUserId", post.getUserId());
                intent.putExtra("postId", post.getPostId());
                ActivityUtils.startActivity(intent);
            }
        });
        // 文字
        MentionTextView mInfo = ((MentionTextView) holder.getView(R.id.tv_info));
        // LinkMovementMethod lets clickable spans in the text receive taps. The shared parser is
        // attached so that mention tags in the content can call onTagClick.
        mInfo.setMovementMethod(new LinkMovementMethod());
        mInfo.setParserConverter(parserConverter);
        if (post.getContent() == null || post.getContent().equals("")) {
            mInfo.setVisibility(View.GONE);
        } else {
            mInfo.setVisibility(View.VISIBLE);
        }
        // setText runs even when the view is hidden, so a recycled row never keeps the previous
        // post's text. The content is first passed through TextHelper.addSpaceBeforeUrl.
        mInfo.setText(TextHelper.addSpaceBeforeUrl(post.getContent()));
        // 评论数
        TextView replyNum = ((TextView) holder.getView(R.id.tv_commentnum));
        // Shows the reply-count string; tapping the count area opens the comment screen, like the
        // header fields do.
        replyNum.setText(post.getReplyNum());
        holder.getView(R.id.layout_commentnum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, CommentActivity.class);
                intent.putExtra("data", post);
                intent.putExtra("userId", identifier);
                intent.putExtra("postUserId", post.getUserId());
                intent.putExtra("postId", post.getPostId());
                ActivityUtils.startActivity(intent);
            }
        });

        TextView star = (TextView) holder.getView(R.id.tv_starnum);
        // collectStatus "0" means not collected and gets the unselected star with the plain text
        // color; any other value gets the selected star and the highlight color.
        // setCompoundDrawables only draws drawables whose bounds are already set.
        if (post.getCollectStatus().equals("0")) {
            star.setCompoundDrawables(DrawableUtil.getDrawable(star, R.drawable.image_colist_unselectstar), null, null, null);
            star.setTextColor(Color.parseColor("#333333"));
        } else {
            star.setCompoundDrawables(DrawableUtil.getDrawable(star, R.drawable.image_colist_selectstar), null, null, null);
            star.setTextColor(Color.parseColor("#e75660"));
        }
        star.setText(post.getCollectNum());

        TextView zan = (TextView) holder.getView(R.id.tv_zannum);
        //点赞
        if (post.getFavorStatus().equals("0")) {
            zan.setCompoundDrawables(DrawableUtil.getDrawable(star, R.drawable.image_colist_unzan), null, null, null);
            zan.setTextColor(Color.parseColor("#333333"));

        } else {
            zan.setCompoundDrawables(DrawableUtil.getDrawable(zan, R.drawable.image_colist_zan), null, null, null);
            zan.setTextColor(Color.parseColor("#e75660"));
        }
        zan.setText(post.getFavorNum());
        // The like request sends the viewer and the post id. The server returns the new
        // favorStatus and favorNum, which drive the icon, the count and the liker strip. Nothing
        // changes locally until the reply arrives, so each tap sends its own request.
        holder.getView(R.id.layout_zan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserPostBean userPostBean = new UserPostBean();
                userPostBean.setIdentifier(identifier);
                userPostBean.setPostId(post.getPostId());

                Gson gson = new Gson();
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), gson.toJson(userPostBean));

                HttpClient.getService(ApiService.class).favorPost(requestBody).enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void handleSuccess(Call<ResponseBody> apiCall, Response<ResponseBody> response) {
                        try {
                            String string = response.body().string();
                            LogUtils.error("点赞的结果" + string);
                            try {
                                JSONObject object = new JSONObject(string);
                                String code = object.optString("code");
                                // message is read, but here only the code decides the outcome,
                                // unlike the collect handler.
                                String message = object.optString("message");
                                if (code.equals("200")) {
                                    JSONObject jsonObject = object.getJSONObject("data");
                                    String favorStatus = jsonObject.optString("favorStatus");
                                    String favorNum = jsonObject.optString("favorNum");

                                    // The count text always takes the server's favorNum. The bound
                                    // bean's favorNum and favorStatus are not written back; only
                                    // its favorUsers list is.
                                    zan.setText(favorNum);
                                    // Unliked: the strip becomes the post's likers without the
                                    // viewer. For example, likers a, v, b with viewer v leave a
                                    // and b in the strip and in the bean.
                                    if (favorStatus.equals("0")) {
                                        zan.setCompoundDrawables(DrawableUtil.getDrawable(zan, R.drawable.image_colist_unzan), null, null, null);
                                        zan.setTextColor(Color.parseColor("#333333"));

                                        // The post's current liker list is read here, not the list
                                        // captured when the row was bound.
                                        if (post.getFavorUsers() != null) {
                                            //添加新数据显示 不是自己的数据
                                            List<FavorUsersBean> dataBeans = new ArrayList<>();
                                            dataBeans.clear();
                                            // With an empty liker list, dataBeans stays empty and
                                            // setNewData clears the strip. With a non-empty list,
                                            // replaceData and then setNewData both load the same
                                            // filtered list.
                                            if (post.getFavorUsers().size() > 0) {

                                                for (FavorUsersBean dataBean : post.getFavorUsers()) {
                                                    if (!dataBean.getUserId().equals(identifier)) {
                                                        dataBeans.add(dataBean);
                                                    }
                                                }
                                                postLikeAdapter.replaceData(dataBeans);
                                            }
                                            postLikeAdapter.setNewData(dataBeans);
                                        }


                                        // Visibility follows the like adapter's current data;
                                        // mToZanLayout stays hidden for any count.
                                        if (postLikeAdapter.getData().size() == 0) {
                                            mZanPeopleLayout.setVisibility(View.GONE);
                                            view.setVisibility(View.GONE);
                                        } else {
                                            mZanPeopleLayout.setVisibility(View.VISIBLE);
                                            view.setVisibility(View.VISIBLE);
                                            if (postLikeAdapter.getData().size() <= 8) {
                                                mToZanLayout.setVisibility(View.GONE);
                                            } else {
                                                mToZanLayout.setVisibility(View.GONE);
                                            }
                                        }

                                        // Writes the strip's data back as the bean's likers, so a
                                        // rebind starts from the filtered list.
                                        post.setFavorUsers(postLikeAdapter.getData());

                                    } else {
                                        // Liked: the viewer is added to the strip. With no
                                        // captured likers, a new viewer entry becomes the whole
                                        // list. With fewer than 8 captured likers, the entry is
                                        // appended unless contains finds it. With 8 or more, the
                                        // strip is left unchanged.
                                        zan.setCompoundDrawables(DrawableUtil.getDrawable(zan, R.drawable.image_colist_zan), null, null, null);
                                        zan.setTextColor(Color.parseColor("#e75660"));

                                        if (favorUsers == null || favorUsers.size() == 0) {
                                            FavorUsersBean bean = new FavorUsersBean();
                                            bean.setHeadImageUrl(loginBean.getData().getHeadImageUrl());
                                            bean.setNickname(loginBean.getData().getNickname());
                                            bean.setUserId(identifier);
                                            // When the captured list is non-null but empty, the
                                            // viewer is appended to that same list object rather
                                            // than to a new list.
                                            List<FavorUsersBean> users = favorUsers != null ? favorUsers : new ArrayList<>();
                                            users.add(bean);
                                            postLikeAdapter.setNewData(users);
                                        } else {

                                            if (favorUsers.size() < 8) {
                                                FavorUsersBean bean = new FavorUsersBean();
                                                bean.setHeadImageUrl(loginBean.getData().getHeadImageUrl());
                                                bean.setNickname(loginBean.getData().getNickname());
                                                bean.setUserId(identifier);
                                                if (!favorUsers.contains(bean)) {
                                                    postLikeAdapter.addData(bean);
                                                }
                                            }
                                        }

                                        // Uses the same visibility rule as the unlike path. The
                                        // bean's list is then rebuilt through withViewer instead
                                        // of from the strip, so it is not subject to the 8-entry
                                        // limit.
                                        if (postLikeAdapter.getData().size() == 0) {
                                            mZanPeopleLayout.setVisibility(View.GONE);
                                            view.setVisibility(View.GONE);
                                        } else {
                                            mZanPeopleLayout.setVisibility(View.VISIBLE);
                                            view.setVisibility(View.VISIBLE);
                                            if (postLikeAdapter.getData().size() <= 8) {
                                                mToZanLayout.setVisibility(View.GONE);
                                            } else {
                                                mToZanLayout.setVisibility(View.GONE);
                                            }
                                        }
                                        // Keeps the post bean's full liker list in step, with the
                                        // viewer's own entry included.
                                        post.setFavorUsers(withViewer(post.getFavorUsers()));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.handleFailure(call, response);
                        try {
                            LogUtils.error("点赞结果" + response.message() + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void handleError(Call<ResponseBody> call, Throwable t) {
                        super.handleError(call, t);
                        LogUtils.error("点赞失败" + t.fillInStackTrace() + "---" + t.getMessage());
                    }
                });
            }
        });

        // The collect request has the same shape as the like request but goes to collectPost. It
        // updates only the star's icon, color and count, not the bean.
        holder.getView(R.id.layout_star).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserPostBean userPostBean = new UserPostBean();
                userPostBean.setIdentifier(identifier);
                userPostBean.setPostId(post.getPostId());

                Gson gson = new Gson();
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), gson.toJson(userPostBean));
                HttpClient.getService(ApiService.class).collectPost(requestBody).enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void handleSuccess(Call<ResponseBody> apiCall, Response<ResponseBody> response) {
                        try {
                            String string = response.body().string();
                            LogUtils.error("收藏的结果" + string);
                            try {
                                JSONObject object = new JSONObject(string);
                                String code = object.optString("code");
                                String message = object.optString("message");
                                // Success needs both code "200" and a message equal to the app's
                                // success string resource; any other reply is ignored without a
                                // toast.
                                if (code.equals("200") && message.equals(activity.getString(R.string.success))) {
                                    JSONObject jsonObject = object.getJSONObject("data");
                                    String collectStatus = jsonObject.optString("collectStatus");
                                    String collectNum = jsonObject.optString("collectNum");
                                    star.setText(collectNum);
                                    if (collectStatus.equals("0")) {
                                        star.setCompoundDrawables(DrawableUtil.getDrawable(star, R.drawable.image_colist_unselectstar), null, null, null);
                                        star.setTextColor(Color.parseColor("#333333"));
                                    } else {
                                        star.setCompoundDrawables(DrawableUtil.getDrawable(star, R.drawable.image_colist_selectstar), null, null, null);
                                        star.setTextColor(Color.parseColor("#e75660"));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.handleFailure(call, response);
                        try {
                            LogUtils.error("收藏结果" + response.message() + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void handleError(Call<ResponseBody> call, Throwable t) {
                        super.handleError(call, t);
                        LogUtils.error("收藏失败" + t.fillInStackTrace() + "---" + t.getMessage());
                    }
                });
            }
        });
        // getImages must be non-null. Any count other than one, including zero, uses the
        // multi-image grid, and zero gives it an empty list. Blank sources are skipped, so the
        // grid positions and the browser both use the filtered list.
        if (post.getImages().size() != 1) {
            multiImageView.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.GONE);
            List<String> list = new ArrayList<>();
            for (int i = 0; i < post.getImages().size(); i++) {
                if (post.getImages().get(i).getImageSrc() != null && !post.getImages().get(i).getImageSrc().equals("")) {
                    list.add(post.getImages().get(i).getImageSrc());
                }
            }
            multiImageView.setList(list);

            multiImageView.setOnItemClickListener((v, position) -> {
                // Copies the filtered list into an array so that ImageBrowseActivity opens at the
                // tapped position with the same order.
                String[] result = new String[list.size()];

                for (int i = 0; i < list.size(); i++) {
                    result[i] = list.get(i);
                }
                ImageBrowseActivity.start(activity, result, position);
            });
        } else {
            multiImageView.setVisibility(View.GONE);
            mImageView.setVisibility(View.VISIBLE);
            // With a single image whose source is empty, no image is loaded here. The more-popup
            // listener and reply previews below are still set up for this row.
            if (post.getImages().get(0).getImageSrc() != null && !post.getImages().get(0).getImageSrc().equals("")) {


                // This target only sets the drawable and does not call super.onResourceReady,
                // unlike the avatar target.
                GlideUtils.loadImage(activity, post.getImages().get(0).getImageSrc(), new DrawableImageViewTarget(mImageView) {
                    @Override
                    public void onResourceReady(Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                        onDrawableReady(resource, transition);
                    }

                    public void onDrawableReady(Drawable res, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> trans) {
                        mImageView.setImageDrawable(res);
                    }
                });

                mImageView.setOnClickListener(v -> {
                    // The array length is the image count, which is 1 on this branch, and the
                    // browser opens at index 0.
                    String[] result = new String[post.getImages().size()];
                    result[0] = post.getImages().get(0).getImageSrc();
                    ImageBrowseActivity.start(activity, result, 0);
                });
            }
        }

        // The more button opens a CustomAttachPopup anchored to img_more. The popup receives only
        // the activity, not the post.
        ImageView iv_popup = holder.getView(R.id.img_more);
        moreLayout.setOnClickListener(v -> {
            new com.lxj.xpopup.XPopup.Builder(activity)
                    .atView(iv_popup)
                    .asCustom(new CustomAttachPopup(activity))
                    .show();
        });


        AutoLinearLayout commentLayoutView = (AutoLinearLayout) holder.getView(R.id.commentLayoutView);
        AutoLinearLayout layout_reply1 = (AutoLinearLayout) holder.getView(R.id.layout_reply1);
        TextView txt_people1 = (TextView) holder.getView(R.id.txt_people1);
        TextView txt_content1 = (TextView) holder.getView(R.id.txt_content1);

        AutoLinearLayout layout_reply2 = (AutoLinearLayout) holder.getView(R.id.layout_reply2);
        TextView txt_people2 = (TextView) holder.getView(R.id.txt_people2);
        TextView txt_content2 = (TextView) holder.getView(R.id.txt_content2);
        TextView txt_look_more = (TextView) holder.getView(R.id.txt_look_more);
        // All three reply slots are hidden first and then shown again according to the reply
        // count. One reply shows slot one, two replies show both slots, and three or more show the
        // first two plus the look-more text. For example, 5 replies show replies 0 and 1 and the
        // look-more text.
        layout_reply1.setVisibility(View.GONE);
        layout_reply2.setVisibility(View.GONE);
        txt_look_more.setVisibility(View.GONE);
        if (post.getReplyList() == null || post.getReplyList().size() == 0) {
            commentLayoutView.setVisibility(View.GONE);
        } else {
            commentLayoutView.setVisibility(View.VISIBLE);
            //显示评价两条
            if (post.getReplyList().size() >= 3) {
                //显示更多元素
                txt_look_more.setVisibility(View.VISIBLE);
                layout_reply1.setVisibility(View.VISIBLE);
                layout_reply2.setVisibility(View.VISIBLE);
                txt_people1.setText(post.getReplyList().get(0).getReplyNickName() + ":");
                txt_content1.setText(post.getReplyList().get(0).getContent());
                txt_people2.setText(post.getReplyList().get(1).getReplyNickName() + ":");
                txt_content2.setText(post.getReplyList().get(1).getContent());

                // Tapping a replier's name opens that replier's personal page by replyUserId; the
                // reply text itself gets no listener here.
                txt_people1.setOnClickListener(v -> {
                    Intent intent = new Intent(activity, PersonalPageActivity.class);
                    intent.putExtra("accessId", post.getReplyList().get(0).getReplyUserId());
                    ActivityUtils.startActivity(intent);
                });

                txt_people2.setOnClickListener(v -> {
                    Intent intent = new Intent(activity, PersonalPageActivity.class);
                    intent.putExtra("accessId", post.getReplyList().get(1).getReplyUserId());
                    ActivityUtils.startActivity(intent);
                });
            } else {
                txt_look_more.setVisibility(View.GONE);
                if (post.getReplyList().size() == 1) {

                    layout_reply1.setVisibility(View.VISIBLE);
                    layout_reply2.setVisibility(View.GONE);

                    txt_people1.setText(post.getReplyList().get(0).getReplyNickName() + ":");
                    txt_content1.setText(post.getReplyList().get(0).getContent());
                    txt_people1.setOnClickListener(v -> {
                        Intent intent = new Intent(activity, PersonalPageActivity.class);
                        intent.putExtra("accessId", post.getReplyList().get(0).getReplyUserId());
                        ActivityUtils.startActivity(intent);
                    });
                } else if (post.getReplyList().size() == 2) {

                    layout_reply1.setVisibility(View.VISIBLE);
                    layout_reply2.setVisibility(View.VISIBLE);

                    txt_people1.setText(post.getReplyList().get(0).getReplyNickName() + ":");
                    txt_content1.setText(post.getReplyList().get(0).getContent());
                    txt_people2.setText(post.getReplyList().get(1).getReplyNickName() + ":");
                    txt_content2.setText(post.getReplyList().get(1).getContent());

                    txt_people1.setOnClickListener(v -> {
                        Intent intent = new Intent(activity, PersonalPageActivity.class);
                        intent.putExtra("accessId", post.getReplyList().get(0).getReplyUserId());
                        ActivityUtils.startActivity(intent);
                    });

                    txt_people2.setOnClickListener(v -> {
                        Intent intent = new Intent(activity, PersonalPageActivity.class);
                        intent.putExtra("accessId", post.getReplyList().get(1).getReplyUserId());
                        ActivityUtils.startActivity(intent);
                    });
                }
            }
        }

    }

    /**
     * Called through the shared parser when a mention tag is tapped. A null or empty id, or the
     * literal text user.getIdentifier(), shows the no-user toast; any other id opens that user's
     * personal page.
     */
    @Override
    public void onTagClick(TagBean tag) {

        if (tag.getId() == null || tag.getId().equals("") || tag.getId().equals("user.getIdentifier()")) {
            ToastUtils.showShort(R.string.no_user);
            return;
        }

        Intent intent = new Intent(activity, PersonalPageActivity.class);
        intent.putExtra("accessId", tag.getId());
        ActivityUtils.startActivity(intent);

    }

    /**
     * Returns a copy of the given likers with the viewer's own entry added if it is missing.
     */
    private List<FavorUsersBean> withViewer(List<FavorUsersBean> users) {
        // Copies the list, or starts an empty one for null, so the caller's list is not modified.
        // It returns the copy as soon as any entry has the viewer's id; otherwise it appends a new
        // entry built from the login data. For example, a, b becomes a, b, v, while a, v comes
        // back as an unchanged copy.
        List<FavorUsersBean> result = users != null ? new ArrayList<>(users) : new ArrayList<>();
        for (FavorUsersBean user : result) {
            if (identifier.equals(user.getUserId())) {
                return result;
            }
        }
        FavorUsersBean bean = new FavorUsersBean();
        bean.setHeadImageUrl(loginBean.getData().getHeadImageUrl());
        bean.setNickname(loginBean.getData().getNickname());
        bean.setUserId(identifier);
        result.add(bean);
        return result;
    }

    /**
     * Sends the identifier and post id as JSON to deletePost. A reply that parses as
     * ReportPostBack notifies the listener without checking its code field, and the host decides
     * what to refresh. A reply that does not parse shows report_empty_json.
     */
    private void deletePost(String postId) {
        ReplyCommentBean commentBack = new ReplyCommentBean();
        commentBack.setIdentifier(identifier);
        commentBack.setPostId(postId);
        Gson gson = new Gson();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), gson.toJson(commentBack));
        HttpClient.getService(ApiService.class).deletePost(requestBody)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response != null) {
                            try {
                                // The single read of the body; JsonUtils returning null is what
                                // triggers the report_empty_json toast.
                                String result = response.body().string();
                                LogUtils.error("删除帖子证结果" + result);
                                ReportPostBack postBack = JsonUtils.parseJson(result, ReportPostBack.class);
                                if (postBack == null) {
                                    ToastUtils.showShort(R.string.report_empty_json);
                                } else {
                                    if (deleteListener != null) {
                                        deleteListener.onPostDeleted();
                                    }
                                }


                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.handleFailure(call, response);
                        // Reads the body for the log inside nested try blocks. An IOException is
                        // printed and the log shows null, and any other exception while reading is
                        // caught by the outer block.
                        if (response != null) {
                            try {
                                String result = null;
                                try {
                                    result = response.body().string();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                LogUtils.error("删除帖子" + result);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void handleError(Call<ResponseBody> call, Throwable t) {
                        super.handleError(call, t);
                        // Network errors are only logged; there is no toast and no listener call.
                        LogUtils.error("删除帖子" + t.fillInStackTrace() + "---" + t.getMessage());
                    }
                });
    }

    /**
     * Implemented by the host to react after a delete. The adapter itself neither removes the row
     * nor changes its data.
     */
    public interface OnPostDeleteListener {
        void onPostDeleted();
    }
}
