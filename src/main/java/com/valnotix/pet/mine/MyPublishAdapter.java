/*
 * Binds each post in a publish list into one row. A row shows the post's likers and like count, an
 * optional video, a follow badge, the author details, text with mention tags, the like, comment
 * and collect counts, an image grid or a single image, and up to two reply previews. convert hands
 * every item to bindItem, which sets the visibility and click listener of every view again on each
 * bind, because holders are recycled. Most taps open CommentActivity for the post, while taps on
 * avatars, reply names and mention tags open PersonalPageActivity. The delete link asks for
 * confirmation, then deletePost sends a JSON request and, when the reply parses, calls
 * PublishCallback.onDeleted.
 */
package com.valnotix.pet.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.View;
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
import com.valnotix.pet.community.attention.adapter.PostLikeAdapter;
import com.valnotix.pet.community.attention.bean.BackPostBean;
import com.valnotix.pet.community.attention.bean.VideoInfo;
import com.valnotix.pet.community.post.mentions.text.parser.HtmlTextParser;
import com.valnotix.pet.community.post.mentions.text.parser.MentionTagHandler;
import com.valnotix.pet.community.post.mentions.text.parser.TagBean;
import com.valnotix.pet.util.DrawableUtil;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.TextHelper;
import com.valnotix.pet.util.VideoPlayerCustomizeDetail;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.valnotix.pet.widget.mentions.text.MentionTextView;
import com.valnotix.pet.widget.multimageview.MultiImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import app.api.ApiService;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

/**
 * Implements OnTagClickListener so that taps on mention tags in a row's content text reach
 * onTagClick through tagParser.
 */
public class MyPublishAdapter extends BaseQuickAdapter<BackPostBean, AutoBaseHolder>  implements MentionTagHandler.OnTagClickListener {

    /**
     * Compared with "1" in bindItem to set the follow badge, so it must be non-null; userId
     * comparing equal to item.getUserId() decides that badge in the end.
     */
    private String followFlag;
    private Activity activity;
    /**
     * The viewer's id. bindItem calls equals on it, so it must be non-null. It decides whether the
     * delete link shows, is sent as the identifier in the delete request, and is passed to
     * LikeActivity and CommentActivity.
     */
    private String userId;

    /**
     * Built with this adapter as its click listener and shared by every row's MentionTextView, so
     * all mention taps end in onTagClick.
     */
    private HtmlTextParser tagParser = new HtmlTextParser(this);
    /**
     * May be null; it is called only after a delete reply has been parsed.
     */
    private PublishCallback callback;


    @Override
    protected void convert(AutoBaseHolder helper, BackPostBean item) {
        bindItem((AutoBaseHolder) helper, (BackPostBean) item);
    }

    /**
     * Every row inflates adapter_publish_list; activity is used both to start screens and to load
     * resources and images.
     */
    public MyPublishAdapter(Activity activity, @Nullable List<BackPostBean> data, String followFlag, String userId, PublishCallback callback) {
        super(R.layout.adapter_publish_list, data);
        this.activity = activity;
        this.followFlag = followFlag;
        this.userId = userId;
        this.callback = callback;

    }

    /**
     * Sets up all views of one recycled holder for item, including its click listeners. Every
     * status string read here (followed, favor, collect) and the image list must be non-null,
     * because equals and size are called on them directly.
     */
    protected void bindItem(AutoBaseHolder holder, final BackPostBean item) {
        AutoLinearLayout layout_zan_people = holder.getView(R.id.layout_zan_people);
        layout_zan_people.setVisibility(View.VISIBLE);

        RecyclerView recycler_zan = holder.getView(R.id.recycler_zan);
        AutoLinearLayout layout_to_zan = holder.getView(R.id.layout_to_zan);

        View view_line_like = holder.getView(R.id.view_line_like);
        // Hidden by default; it is turned back on only when the post has at least one liker.
        view_line_like.setVisibility(View.GONE);

        TextView txt_people = holder.getView(R.id.txt_people);


        TextView txt_delete_post = holder.getView(R.id.txt_delete_post);

        // A new layout manager and PostLikeAdapter are made on every bind, so a recycled row never
        // keeps the likers of the post it showed before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_zan.setLayoutManager(layoutManager);
        PostLikeAdapter postLikeAdapter = new PostLikeAdapter(activity);

        List like = item.getFavorUsers();
        List newLike = new ArrayList<>();
        newLike.clear();
        recycler_zan.setAdapter(postLikeAdapter);

        if (like != null && like.size() != 0) {
            txt_people.setVisibility(View.VISIBLE);
            newLike.clear();
            layout_zan_people.setVisibility(View.VISIBLE);
            view_line_like.setVisibility(View.VISIBLE);
            // Shows at most eight liker avatars: with 12 likers the first 8 are copied into
            // newLike, while the count text below still reads 12.
            if (like.size() >8){

                layout_to_zan.setVisibility(View.GONE);
                for (int zan =0;zan < 8; zan ++){
                    newLike.add(like.get(zan));
                }

            }else {
                layout_to_zan.setVisibility(View.GONE);
                // With eight or fewer likers the post's own list is handed to the avatar adapter,
                // not a copy.
                newLike = like;

            }
            postLikeAdapter.setNewData(newLike);
            // The count uses the full list size followed by a fixed suffix, so 12 likers give "12"
            // plus that suffix.
            txt_people.setText(like.size() + "人喜欢");

            // Appending "" turns the identifier into text before comparing, so a null identifier
            // becomes "null" and never matches. Only a matching viewer sees the delete link.
            if (userId.equals(item.getIdentifier() + "")) {
                txt_delete_post.setVisibility(View.VISIBLE);
            } else {
                txt_delete_post.setVisibility(View.GONE);
            }

        } else {
            newLike.clear();
            layout_zan_people.setVisibility(View.GONE);
            view_line_like.setVisibility(View.GONE);
            postLikeAdapter.setNewData(null);
            postLikeAdapter.notifyDataSetChanged();
            txt_people.setVisibility(View.GONE);

            // With no likers the like section is kept only so the owner can reach the delete link;
            // for anyone else the whole section stays hidden.
            if (userId.equals(item.getIdentifier() + "")) {
                layout_zan_people.setVisibility(View.VISIBLE);
                txt_delete_post.setVisibility(View.VISIBLE);
                view_line_like.setVisibility(View.GONE);
                txt_people.setVisibility(View.GONE);
            } else {
                layout_zan_people.setVisibility(View.GONE);
                view_line_like.setVisibility(View.GONE);
                txt_people.setVisibility(View.GONE);
                txt_delete_post.setVisibility(View.GONE);
            }
        }

        // The positive button does nothing and only dismisses the dialog; the negative button is
        // the one that calls deletePost for this post.
        txt_delete_post.setOnClickListener(view -> {
            new AlertDialog.Builder(activity).setTitle("提示！").setMessage("是否删除该帖子？").setPositiveButton("否", (dialog, which) -> {
            }).setNegativeButton("是", (dialog, which) -> deletePost(item.getPostId())).create().show();
        });

        // LikeActivity gets the post id and the viewer's id under the key "identifier".
        txt_people.setOnClickListener(view -> {
            Intent intentCollect = new Intent(activity, LikeActivity.class);
            intentCollect.putExtra("postId", item.getPostId());
            intentCollect.putExtra("identifier", userId);
            ActivityUtils.startActivity(intentCollect);
        });
        // A tap anywhere on the row opens CommentActivity with the whole post, the viewer's id,
        // the author's id and the post id; the field handlers below repeat the same extras.
        AutoRelativeLayout ar_main = holder.getView(R.id.layout);
        ar_main.setOnClickListener(view -> {
            Intent intentComment = new Intent(activity, CommentActivity.class);
            intentComment.putExtra("data", item);
            intentComment.putExtra("userId", userId);
            intentComment.putExtra("postUserId", item.getUserId());
            intentComment.putExtra("postId", item.getPostId());
            ActivityUtils.startActivity(intentComment);
        });

        VideoPlayerCustomizeDetail rc_coverImage = holder.getView(R.id.video_view);
        VideoInfo videoInfo = item.getVideoInfo();
        // The player shows only when VideoInfo exists and its play URL is non-empty; the title and
        // cover image come from the same VideoInfo.
        if (videoInfo == null) {
            rc_coverImage.setVisibility(View.GONE);
        } else if (videoInfo.getPlayUrl() == null || videoInfo.getPlayUrl().equals("")) {
            rc_coverImage.setVisibility(View.GONE);
        } else {
            rc_coverImage.setVisibility(View.VISIBLE);
            rc_coverImage.setUp(item.getVideoInfo().getPlayUrl(), item.getVideoInfo().getTitle(), 0);
            GlideUtils.loadImage(activity, item.getVideoInfo().getCoverUrl(), rc_coverImage.thumbImageView);
        }

        TextView item_isfollow = holder.getView(R.id.iv_isattention);
        ImageView item_isfollow_img = holder.getView(R.id.img_attention);
        // This followFlag result is overwritten at once by the userId check below, which shows
        // both views for other users' posts and hides them on the viewer's own posts.
        if (!followFlag.equals("1")) {
            item_isfollow.setVisibility(View.VISIBLE);
            item_isfollow_img.setVisibility(View.VISIBLE);
        } else {
            item_isfollow.setVisibility(View.INVISIBLE);
            item_isfollow_img.setVisibility(View.INVISIBLE);
        }
        if (userId.equals(item.getUserId())) {
            item_isfollow.setVisibility(View.INVISIBLE);
            item_isfollow_img.setVisibility(View.INVISIBLE);
        } else {
            item_isfollow.setVisibility(View.VISIBLE);
            item_isfollow_img.setVisibility(View.VISIBLE);
        }

        // The text badge is then hidden in every case, so the image is the only follow indicator a
        // user sees; its style is still set below.
        item_isfollow.setVisibility(View.GONE);

        // A followed status of "0" gives the blue "follow" style; any other value, including "1",
        // gives the grey "followed" style.
        if (item.getFollowedStatus().equals("0")) {
            item_isfollow.setBackgroundResource(R.drawable.follow_blue_shape);
            item_isfollow.setTextColor(activity.getResources().getColor(R.color.tab_bottom_select));
            item_isfollow.setText(R.string.follow);
            item_isfollow_img.setImageResource(R.drawable.attention_post);
        } else {
            item_isfollow.setBackgroundResource(R.drawable.follow_gray_shape);
            item_isfollow.setTextColor(activity.getResources().getColor(R.color.t98));
            item_isfollow.setText(R.string.followed);
            item_isfollow_img.setImageResource(R.drawable.has_attention);
        }

        MultiImageView img = holder.getView(R.id.img);
        ImageView single_img = holder.getView(R.id.single_img);
        final CircleImageView iv_image_logo = holder.getView(R.id.iv_image_logo);

        // Tapping the avatar opens the author's personal page, passing the post's user id as
        // accessId.
        iv_image_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent pageIntent = new Intent(activity, PersonalPageActivity.class);
                pageIntent.putExtra("accessId", item.getUserId());
                ActivityUtils.startActivity(pageIntent);
            }
        });

        // An avatar is loaded only for a non-null, non-empty URL; otherwise the view is not
        // touched.
        if (item.getHeadImageUrl() == null || item.getHeadImageUrl().equals("")) {
        } else {
            // The custom target sends onResourceReady to setDrawable, which lets the base target
            // apply the drawable and transition and then sets the drawable on the view again
            // directly.
            GlideUtils.loadImage(activity, item.getHeadImageUrl(), new DrawableImageViewTarget(iv_image_logo) {
                @Override
                public void onResourceReady(Drawable o, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                    setDrawable((Drawable) o, transition);
                }

                public void setDrawable(Drawable drawable, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                    super.onResourceReady(drawable, transition);
                    iv_image_logo.setImageDrawable(drawable);
                }
            });
        }

        ImageView iv_sex = holder.getView(R.id.iv_sex);
        // The sex icon opens the same comment screen as the row and does not finish the host
        // activity.
        iv_sex.setOnClickListener(view -> {
            Intent intentComment = new Intent(activity, CommentActivity.class);
            intentComment.putExtra("data", item);
            intentComment.putExtra("userId", userId);
            intentComment.putExtra("postUserId", item.getUserId());
            intentComment.putExtra("postId", item.getPostId());
            ActivityUtils.startActivity(intentComment);
        });
        // A null sex or "0" shows the woman icon; any other value shows the man icon.
        if (null != item.getSex() && !item.getSex().equals("0")) {
            iv_sex.setImageResource(R.drawable.man_detail);
        } else {
            iv_sex.setImageResource(R.drawable.woman_detail);
        }
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(item.getNickname());
        tv_name.setOnClickListener(view -> {
            Intent intentComment = new Intent(activity, CommentActivity.class);
            intentComment.putExtra("data", item);
            intentComment.putExtra("userId", userId);
            intentComment.putExtra("postUserId", item.getUserId());
            intentComment.putExtra("postId", item.getPostId());
            ActivityUtils.startActivity(intentComment);
        });
        TextView tv_timeflag = holder.getView(R.id.tv_timeflag);
        tv_timeflag.setText(item.getTime());
        // The handlers on time, rank, address, content, like count and comment count finish the
        // host activity before opening the comment screen; the row, sex icon, name and star
        // handlers leave it open.
        tv_timeflag.setOnClickListener(view -> {
            activity.finish();
            Intent intentComment = new Intent(activity, CommentActivity.class);
            intentComment.putExtra("data", item);
            intentComment.putExtra("userId", userId);
            intentComment.putExtra("postUserId", item.getUserId());
            intentComment.putExtra("postId", item.getPostId());
            ActivityUtils.startActivity(intentComment);
        });
        TextView tv_rank = holder.getView(R.id.tv_rank);
        tv_rank.setText(item.getGrade());
        tv_rank.setOnClickListener(view -> {
            activity.finish();
            Intent intentComment = new Intent(activity, CommentActivity.class);
            intentComment.putExtra("data", item);
            intentComment.putExtra("userId", userId);
            intentComment.putExtra("postUserId", item.getUserId());
            intentComment.putExtra("postId", item.getPostId());
            ActivityUtils.startActivity(intentComment);
        });
        TextView tv_address = holder.getView(R.id.tv_address);
        tv_address.setText(item.getLocation());
        tv_address.setOnClickListener(view -> {
            activity.finish();
            Intent intentComment = new Intent(activity, CommentActivity.class);
            intentComment.putExtra("data", item);
            intentComment.putExtra("userId", userId);
            intentComment.putExtra("postUserId", item.getUserId());
            intentComment.putExtra("postId", item.getPostId());
            ActivityUtils.startActivity(intentComment);
        });
        MentionTextView tv_info = holder.getView(R.id.tv_info);
        tv_info.setMovementMethod(new LinkMovementMethod()); //实现超链接的点击效果
        // The shared parser turns tags in the content into clickable spans, and each tap is
        // reported to onTagClick.
        tv_info.setParserConverter(tagParser);
        tv_info.setText(TextHelper.addSpaceBeforeUrl(item.getContent()));
        tv_info.setOnClickListener(view -> {
            activity.finish();
            Intent intentComment = new Intent(activity, CommentActivity.class);
            intentComment.putExtra("data", item);
            intentComment.putExtra("userId", userId);
            intentComment.putExtra("postUserId", item.getUserId());
            intentComment.putExtra("postId", item.getPostId());
            ActivityUtils.startActivity(intentComment);
        });
        TextView tv_zannum = holder.getView(R.id.tv_zannum);
        // The count strings are shown as given, without formatting.
        tv_zannum.setText(item.getFavorNum());
        //1点赞 0未点赞
        if (item.getFavorStatus().equals("0")) {
            // A favor status of "0" shows the empty tinted icon with dark text; any other value
            // shows the filled icon in red.
            tv_zannum.setCompoundDrawables(DrawableUtil.getTintedDrawable(tv_zannum, R.drawable.image_colist_unzan), null, null, null);
            tv_zannum.setTextColor(Color.parseColor("#333333"));
        } else {
            tv_zannum.setCompoundDrawables(DrawableUtil.getTintedDrawable(tv_zannum, R.drawable.image_colist_zan), null, null, null);
            tv_zannum.setTextColor(Color.parseColor("#e75660"));
        }
        tv_zannum.setOnClickListener(view -> {
            activity.finish();
            Intent intentComment = new Intent(activity, CommentActivity.class);
            intentComment.putExtra("data", item);
            intentComment.putExtra("userId", userId);
            intentComment.putExtra("postUserId", item.getUserId());
            intentComment.putExtra("postId", item.getPostId());
            ActivityUtils.startActivity(intentComment);
        });
        TextView tv_commentnum = holder.getView(R.id.tv_commentnum);
        tv_commentnum.setText(item.getReplyNum());
        tv_commentnum.setOnClickListener(view -> {
            activity.finish();
            Intent intentComment = new Intent(activity, CommentActivity.class);
            intentComment.putExtra("data", item);
            intentComment.putExtra("userId", userId);
            intentComment.putExtra("postUserId", item.getUserId());
            intentComment.putExtra("postId", item.getPostId());
            ActivityUtils.startActivity(intentComment);
        });
        TextView tv_starnum = holder.getView(R.id.tv_starnum);
        tv_starnum.setText(item.getCollectNum());
        // A collect status of "0" shows the unselected star in dark text; any other value shows
        // the selected star in red.
        if (item.getCollectStatus().equals("0")) {
            tv_starnum.setCompoundDrawables(DrawableUtil.getTintedDrawable(tv_starnum, R.drawable.image_colist_unselectstar), null, null, null);
            tv_starnum.setTextColor(Color.parseColor("#333333"));
        } else {
            tv_starnum.setCompoundDrawables(DrawableUtil.getTintedDrawable(tv_starnum, R.drawable.image_colist_selectstar), null, null, null);
            tv_starnum.setTextColor(Color.parseColor("#e75660"));
        }
        // The star count opens the comment screen without finishing the host activity.
        tv_starnum.setOnClickListener(view -> {
            Intent intentComment = new Intent(activity, CommentActivity.class);
            intentComment.putExtra("data", item);
            intentComment.putExtra("userId", userId);
            intentComment.putExtra("postUserId", item.getUserId());
            intentComment.putExtra("postId", item.getPostId());
            ActivityUtils.startActivity(intentComment);
        });
        // Any image count other than one, including zero, uses the grid. Entries with a null or
        // empty source are skipped, so three images with an empty middle one give a grid of two.
        if (item.getImages().size() != 1) {
            img.setVisibility(View.VISIBLE);
            single_img.setVisibility(View.GONE);
            List<String> urlList = new ArrayList<>();
            for (int pic = 0; pic < item.getImages().size(); pic++) {
                if (item.getImages().get(pic).getImageSrc() !=null && !item.getImages().get(pic).getImageSrc().equals("")){
                    urlList.add(item.getImages().get(pic).getImageSrc());
                }
            }
            img.setList(urlList);
            img.setOnItemClickListener((view, i) -> {
                // The array holds only entries with a source, matching urlList above, so the
                // grid index selects the same image.
                String[] imagesArray = new String[urlList.size()];
                int n = 0;
                for (int pic = 0; pic < item.getImages().size(); pic++) {
                    if (item.getImages().get(pic).getImageSrc() !=null && !item.getImages().get(pic).getImageSrc().equals("")){
                        imagesArray[n++] = item.getImages().get(pic).getImageSrc();
                    }

                }
                ImageBrowseActivity.start(activity, imagesArray, i);
            });
        } else {
            // Exactly one image uses the single-image view instead of the grid, which is then
            // hidden.
            img.setVisibility(View.GONE);
            single_img.setVisibility(View.VISIBLE);
            // An empty source on a single image clears the image and its click; the reply rows
            // below are still bound for this item.
            if (item.getImages().get(0).getImageSrc() == null || item.getImages().get(0).getImageSrc().equals("")){
                Glide.with(activity).clear(single_img);
                single_img.setOnClickListener(null);
            }else {
                GlideUtils.loadImage(activity, item.getImages().get(0).getImageSrc(), new DrawableImageViewTarget(single_img) {
                    @Override
                    public void onResourceReady(Drawable o, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                        setDrawable((Drawable) o, transition);
                    }

                    public void setDrawable(Drawable drawable, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        super.onResourceReady(drawable, transition);
                        single_img.setImageDrawable(drawable);
                    }
                });
                // The array length is the image count, which is one in this branch, so it holds
                // just that image; the browser opens at index 0.
                single_img.setOnClickListener(view -> {
                    String[] imagesArray = new String[item.getImages().size()];
                    imagesArray[0] = item.getImages().get(0).getImageSrc();
                    ImageBrowseActivity.start(activity, imagesArray, 0);
                });
            }

        }
        AutoLinearLayout commentLayoutView = holder.getView(R.id.commentLayoutView);
        AutoLinearLayout layout_reply1 = holder.getView(R.id.layout_reply1);
        TextView txt_people_1 = holder.getView(R.id.txt_people1);
        TextView txt_content_1 = holder.getView(R.id.txt_content1);

        AutoLinearLayout layout_reply2 = holder.getView(R.id.layout_reply2);
        TextView txt_people_2 = holder.getView(R.id.txt_people2);
        TextView txt_content_2 = holder.getView(R.id.txt_content2);
        TextView txt_look_more = holder.getView(R.id.txt_look_more);
        // All reply views are reset before the branch, so a recycled row never keeps the previous
        // post's replies.
        layout_reply1.setVisibility(View.GONE);
        layout_reply2.setVisibility(View.GONE);
        txt_look_more.setVisibility(View.GONE);
        if (item.getReplyList() == null || item.getReplyList().size() == 0) {
            commentLayoutView.setVisibility(View.GONE);
        } else {
            commentLayoutView.setVisibility(View.VISIBLE);
            // Three or more replies show only the first two plus the "look more" view; with five
            // replies, entries 0 and 1 are shown.
            if (item.getReplyList().size() >= 3) {
                txt_look_more.setVisibility(View.VISIBLE);
                layout_reply1.setVisibility(View.VISIBLE);
                layout_reply2.setVisibility(View.VISIBLE);
                // Each preview shows the replier's nickname followed by a colon, then the reply
                // text.
                txt_people_1.setText(item.getReplyList().get(0).getReplyNickName() + ":");
                txt_content_1.setText(item.getReplyList().get(0).getContent());
                txt_people_2.setText(item.getReplyList().get(1).getReplyNickName() + ":");
                txt_content_2.setText(item.getReplyList().get(1).getContent());
                // Tapping a reply name opens that replier's personal page with their user id as
                // accessId.
                txt_people_1.setOnClickListener(view -> {
                    Intent pageIntent = new Intent(activity, PersonalPageActivity.class);
                    pageIntent.putExtra("accessId", item.getReplyList().get(0).getReplyUserId());
                    ActivityUtils.startActivity(pageIntent);
                });
                txt_people_2.setOnClickListener(view -> {
                    Intent pageIntent = new Intent(activity, PersonalPageActivity.class);
                    pageIntent.putExtra("accessId", item.getReplyList().get(1).getReplyUserId());
                    ActivityUtils.startActivity(pageIntent);
                });
            } else {
                txt_look_more.setVisibility(View.GONE);
                // Only sizes one and two reach this point, because empty lists were handled above.
                if (item.getReplyList().size() == 1) {
                    layout_reply1.setVisibility(View.VISIBLE);
                    layout_reply2.setVisibility(View.GONE);
                    txt_people_1.setText(item.getReplyList().get(0).getReplyNickName() + ":");
                    txt_content_1.setText(item.getReplyList().get(0).getContent());
                    txt_people_1.setOnClickListener(view -> {
                        Intent pageIntent = new Intent(activity, PersonalPageActivity.class);
                        pageIntent.putExtra("accessId", item.getReplyList().get(0).getReplyUserId());
                        ActivityUtils.startActivity(pageIntent);
                    });
                } else if (item.getReplyList().size() == 2) {
                    layout_reply1.setVisibility(View.VISIBLE);
                    layout_reply2.setVisibility(View.VISIBLE);
                    txt_people_1.setText(item.getReplyList().get(0).getReplyNickName() + ":");
                    txt_content_1.setText(item.getReplyList().get(0).getContent());
                    txt_people_2.setText(item.getReplyList().get(1).getReplyNickName() + ":");
                    txt_content_2.setText(item.getReplyList().get(1).getContent());

                    txt_people_1.setOnClickListener(view -> {
                        Intent pageIntent = new Intent(activity, PersonalPageActivity.class);
                        pageIntent.putExtra("accessId", item.getReplyList().get(0).getReplyUserId());
                        ActivityUtils.startActivity(pageIntent);
                    });
                    txt_people_2.setOnClickListener(view -> {
                        Intent pageIntent = new Intent(activity, PersonalPageActivity.class);
                        pageIntent.putExtra("accessId", item.getReplyList().get(1).getReplyUserId());
                        ActivityUtils.startActivity(pageIntent);
                    });
                }
            }
        }
    }

    /**
     * Handles taps on mention tags in post content. An id that is null, empty or equal to the
     * literal text compared below shows a "no user" toast; any other id opens that user's personal
     * page.
     */
    @Override
    public void onTagClick(TagBean tag) {
        if (tag.getId() == null || tag.getId().equals("") || tag.getId().equals("user.getIdentifier()")) {
            ToastUtils.showShort(R.string.no_user);
        } else {
            Intent pageIntent = new Intent(activity, PersonalPageActivity.class);
            pageIntent.putExtra("accessId", tag.getId());
            ActivityUtils.startActivity(pageIntent);
        }
    }

    /**
     * Sends a delete request for postId on behalf of userId. It is started only from the
     * confirmation dialog, and the reply is handled asynchronously on the Retrofit callback.
     */
    private void deletePost(String postId) {
        ReplyCommentBean replyCommentBean = new ReplyCommentBean();
        replyCommentBean.setIdentifier(userId);
        replyCommentBean.setPostId(postId);
        // The body is the ReplyCommentBean with only identifier and postId set, serialized with
        // Gson as application/json.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(replyCommentBean));
        HttpClient.getService(ApiService.class).deletePost(requestBody).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response != null) {
                    try {
                        // The body can be read as a string only once, so the same string is used
                        // both for the log and for parsing.
                        String responseStr = response.body().string();
                        LogUtils.error("删除帖子证结果" + responseStr);
                        ReportPostBack backData = JsonUtils.parseJson(responseStr, ReportPostBack.class);
                        // Any reply that parses into ReportPostBack counts as success; its fields
                        // are not checked before callback.onDeleted runs.
                        if (backData == null) {
                            ToastUtils.showShort(R.string.report_empty_json);
                        } else {
                            if (callback != null) {
                                callback.onDeleted();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The base failure handling runs first, then the error body is logged; an
                // unreadable body is logged as null.
                super.handleFailure(call, response);
                if (response != null) {
                    try {
                        String responseStr = null;
                        try {
                            responseStr = response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        LogUtils.error("删除帖子" + responseStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void handleError(Call<ResponseBody> call, Throwable t) {
                // Network or conversion errors are passed to the base handler and then logged with
                // the throwable's message; the callback is not called.
                super.handleError(call, t);
                LogUtils.error("删除帖子" + t.fillInStackTrace() + "---" + t.getMessage());
            }
        });
    }

    /**
     * Implemented by the host to react to a completed delete, for example by reloading the list;
     * the adapter does not remove the row itself.
     */
    public interface PublishCallback {
        void onDeleted();
    }
}
