/*
 * Renders a user's post list: each BackPostBean is bound into one adapter_personal_list row
 * showing author info, text with mentions, video or images, like and collect counts, a strip of up
 * to eight liker avatars and up to two reply previews. Nearly every tappable part of a row opens
 * CommentActivity with the same post extras; avatars, reply nicknames and mention tags open
 * PersonalPageActivity instead. The delete link appears only when the viewer's id matches the
 * post's identifier. It leads through a confirmation dialog to deletePost, which posts a JSON
 * request and, on a parsed reply, tells the OnPostDeletedListener supplied by the owner. The
 * adapter never removes the row itself; that is left to the listener.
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
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.TextHelper;
import com.valnotix.pet.util.DrawableUtil;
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

import app.network.HttpClient;
import app.network.BaseRetrofitCallback;
import app.api.ApiService;
import com.bumptech.glide.request.transition.Transition;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Binds BackPostBean items with a holder type from the auto-layout widgets, and also serves as the
 * click handler for mention tags found in post text.
 */
public class PersonalListAdapter extends BaseQuickAdapter<BackPostBean, AutoBaseHolder> implements MentionTagHandler.OnTagClickListener {

    /**
     * One parser shared by every row, created with this adapter as its tag listener, so taps on
     * parsed mentions in any row end in onTagClick.
     */
    private HtmlTextParser mentionParser = new HtmlTextParser(this);
    private Activity activity;
    /**
     * Compared as text with each post's identifier to decide whether the delete link is shown, and
     * passed on as the viewer id to the like and comment screens; it must be non-null, since
     * equals is called on it during every bind.
     */
    private String currentUserId;
    /**
     * Called only from handleSuccess after the server reply parses to a non-null object; may be
     * null, in which case a successful delete has no visible effect here.
     */
    private OnPostDeletedListener deleteListener; // 删除帖子事件监听器

    /**
     * The activity is the context for dialogs, Glide loads and the intents built on row clicks;
     * data may be null, as the base adapter allows.
     */
    public PersonalListAdapter(Activity activity, @Nullable List<BackPostBean> data, String userId, OnPostDeletedListener deleteListener) {
        super(R.layout.adapter_personal_list, data);
        this.activity = activity;
        this.currentUserId = userId;
        this.deleteListener = deleteListener;
    }

    @Override
    protected void convert(AutoBaseHolder helper, BackPostBean item) {
        // The base adapter calls convert for each visible row; all binding work is done in
        // bindPostView.
        bindPostView((AutoBaseHolder) helper, (BackPostBean) item);
    }

    /**
     * Rows are recycled, so each branch below sets the visibility of every view it governs and
     * assigns click listeners again, rather than relying on the state left by the previous post
     * bound to this holder.
     */
    protected void bindPostView(AutoBaseHolder holder, BackPostBean info) {

        AutoLinearLayout zanpeoplenames = (AutoLinearLayout) holder.getView(R.id.layout_zan_people);
        zanpeoplenames.setVisibility(View.VISIBLE);
        RecyclerView recyclerZan = (RecyclerView) holder.getView(R.id.recycler_zan);
        AutoLinearLayout layoutToZan = (AutoLinearLayout) holder.getView(R.id.layout_to_zan);
        TextView txtPeople = (TextView) holder.getView(R.id.txt_people);
        TextView txtDeletePost = (TextView) holder.getView(R.id.txt_delete_post);
        View viewNum = holder.getView(R.id.view_line_like);
        viewNum.setVisibility(View.GONE);

        // A new horizontal layout manager and PostLikeAdapter are made on every bind, so the liker
        // strip is rebuilt from scratch and keeps no state from a previous post.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerZan.setLayoutManager(layoutManager);
        PostLikeAdapter adapter = new PostLikeAdapter(activity);
        // Raw lists are used for the likers, so no element type is checked here; PostLikeAdapter
        // receives whatever the bean holds.
        List infoList = info.getFavorUsers();
        List zanPreviewList = new ArrayList<>();
        zanPreviewList.clear();
        // 设置adapter
        recyclerZan.setAdapter(adapter);
        // 如果点赞集合为空
        if (infoList == null || infoList.size() == 0) {
            zanPreviewList.clear();
            zanpeoplenames.setVisibility(View.GONE);
            viewNum.setVisibility(View.GONE);
            adapter.setNewData(null);
            adapter.notifyDataSetChanged();
            txtPeople.setVisibility(View.GONE);

            // Prefixing the identifier with an empty string compares its text form, so an
            // identifier of 42 matches a currentUserId of "42"; a null identifier becomes the text
            // "null".
            if (currentUserId.equals("" + info.getIdentifier())) {
                zanpeoplenames.setVisibility(View.VISIBLE);
                txtDeletePost.setVisibility(View.VISIBLE);
                viewNum.setVisibility(View.GONE);
                txtPeople.setVisibility(View.GONE);

            } else {
                zanpeoplenames.setVisibility(View.GONE);
                viewNum.setVisibility(View.GONE);
                txtPeople.setVisibility(View.GONE);
                txtDeletePost.setVisibility(View.GONE);
            }

        } else {
            txtPeople.setVisibility(View.VISIBLE);
            zanPreviewList.clear();
            zanpeoplenames.setVisibility(View.VISIBLE);
            viewNum.setVisibility(View.VISIBLE);
            // The strip shows at most eight likers. With 12 likes, the loop copies indexes 0 to 7
            // into the preview, while the count text below still reads "12人喜欢" from the full list
            // size.
            if (infoList.size() <= 8) {
                layoutToZan.setVisibility(View.GONE);
                // For eight or fewer likers, the preview refers to the post's own list rather than
                // a copy.
                zanPreviewList = infoList;
            } else {
                layoutToZan.setVisibility(View.GONE);
                for (int i = 0; i < 8; i++) {
                    zanPreviewList.add(infoList.get(i));
                }
            }
            adapter.setNewData(zanPreviewList);
            txtPeople.setText(infoList.size() + "人喜欢");
            if (currentUserId.equals("" + info.getIdentifier())) {
                txtDeletePost.setVisibility(View.VISIBLE);
            } else {
                txtDeletePost.setVisibility(View.GONE);
            }
        }

        // The dialog's negative button, labelled "是", is the only one that calls deletePost; the
        // positive "否" button only dismisses. The post id is captured from the bean bound at the
        // time the listener was set.
        txtDeletePost.setOnClickListener(v -> new AlertDialog.Builder(activity)
                .setTitle("提示！")
                .setMessage("是否删除该帖子？")
                .setPositiveButton("否", (dialogInterface, i) -> {

                })
                .setNegativeButton("是", (dialogInterface, i) -> {
                    deletePost(info.getPostId());
                })
                .create()
                .show());

        // Opens the full liker list for this post, passing the viewer's id under the key
        // "identifier".
        txtPeople.setOnClickListener(v -> {
            // 点击更多，跳转界面
            Intent intent = new Intent(activity, LikeActivity.class);
            intent.putExtra("postId", info.getPostId());
            intent.putExtra("identifier", currentUserId);
            ActivityUtils.startActivity(intent);
        });

        // Putting info into the intent needs BackPostBean to be Parcelable or Serializable. The
        // same four extras (data, userId, postUserId, postId) are built again for each of the
        // name, time, rank, address, content, like, comment and collect views below.
        AutoRelativeLayout commentLayout = (AutoRelativeLayout) holder.getView(R.id.layout);
        commentLayout.setOnClickListener(v -> {
            Intent intent = new Intent(activity, CommentActivity.class);
            intent.putExtra("data", info);
            intent.putExtra("userId", currentUserId);
            intent.putExtra("postUserId", info.getUserId());
            intent.putExtra("postId", info.getPostId());
            ActivityUtils.startActivity(intent);
        });

        VideoPlayerCustomizeDetail videoView = (VideoPlayerCustomizeDetail) holder.getView(R.id.video_view);
        VideoInfo videoInfo = info.getVideoInfo();
        // The player is shown only when the video info exists and its play URL is non-null and
        // non-empty; otherwise it is hidden, so a recycled row never keeps an earlier post's
        // video.
        if (videoInfo == null) {
            videoView.setVisibility(View.GONE);

        } else {
            if (videoInfo.getPlayUrl() == null || videoInfo.getPlayUrl().equals("")) {
                videoView.setVisibility(View.GONE);
            } else {
                videoView.setVisibility(View.VISIBLE);
                videoView.setUp(info.getVideoInfo().getPlayUrl(),
                        info.getVideoInfo().getTitle(),0);
                // The cover image is loaded into the player's own thumbnail view, so it shows
                // before playback starts.
                GlideUtils.loadImage(activity,info.getVideoInfo().getCoverUrl(),videoView.thumbImageView);
            }
        }

        MultiImageView img = (MultiImageView) holder.getView(R.id.img);
        ImageView singleImg = (ImageView) holder.getView(R.id.single_img);
        CircleImageView imageLogo = (CircleImageView) holder.getView(R.id.iv_image_logo);
        // Tapping the avatar opens the author's personal page, keyed by the post's userId under
        // "accessId".
        imageLogo.setOnClickListener(v -> {
            Intent intent = new Intent(activity, PersonalPageActivity.class);
            intent.putExtra("accessId", info.getUserId());
            ActivityUtils.startActivity(intent);
        });
        //加载头像
        if (info.getHeadImageUrl() != null && !info.getHeadImageUrl().equals("")) {
            // The custom target forwards to the base onResourceReady and then sets the drawable on
            // the avatar directly.
            GlideUtils.loadImage(activity, info.getHeadImageUrl(), new DrawableImageViewTarget(imageLogo) {
                @Override
                public void onResourceReady(Drawable resource, @Nullable Transition glideAnimation) {
                    applyDrawable(resource, glideAnimation);
                }

                public void applyDrawable(Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                    super.onResourceReady(drawable, transition);
                    imageLogo.setImageDrawable(drawable);
                }
            });
        } else {
            // Clearing the Glide request on an empty URL cancels any load still pending from a
            // previous post in this recycled view, so a late result can't land on the wrong row.
            Glide.with(activity).clear(imageLogo);
            imageLogo.setImageDrawable(null);
        }

        ImageView ivsex = (ImageView) holder.getView(R.id.iv_sex);
        ivsex.setOnClickListener(v -> {
            Intent intent = new Intent(activity, CommentActivity.class);
            intent.putExtra("data", info);
            intent.putExtra("userId", currentUserId);
            intent.putExtra("postUserId", info.getUserId());
            intent.putExtra("postId", info.getPostId());
            ActivityUtils.startActivity(intent);
        });

        // A sex value of "0" shows the woman icon and any other value shows the man icon; a
        // missing value also falls back to the woman icon.
        if (info.getSex() != null) {
            if (info.getSex().equals("0")) {
                ivsex.setImageResource(R.drawable.woman_detail);
            } else {
                ivsex.setImageResource(R.drawable.man_detail);
            }
        } else {
            ivsex.setImageResource(R.drawable.woman_detail);
        }
        TextView txtName = (TextView) holder.getView(R.id.tv_name);
        txtName.setText(info.getNickname());
        txtName.setOnClickListener(v -> {
            Intent intent = new Intent(activity, CommentActivity.class);
            intent.putExtra("data", info);
            intent.putExtra("userId", currentUserId);
            intent.putExtra("postUserId", info.getUserId());
            intent.putExtra("postId", info.getPostId());
            ActivityUtils.startActivity(intent);
        });
        TextView txtTimeFlag = (TextView) holder.getView(R.id.tv_timeflag);
        txtTimeFlag.setText(info.getTime());
        txtTimeFlag.setOnClickListener(v -> {
            Intent intent = new Intent(activity, CommentActivity.class);
            intent.putExtra("data", info);
            intent.putExtra("userId", currentUserId);
            intent.putExtra("postUserId", info.getUserId());
            intent.putExtra("postId", info.getPostId());
            ActivityUtils.startActivity(intent);
        });
        TextView txtRank = (TextView) holder.getView(R.id.tv_rank);
        txtRank.setText(info.getGrade());
        txtRank.setOnClickListener(v -> {
            Intent intent = new Intent(activity, CommentActivity.class);
            intent.putExtra("data", info);
            intent.putExtra("userId", currentUserId);
            intent.putExtra("postUserId", info.getUserId());
            intent.putExtra("postId", info.getPostId());
            ActivityUtils.startActivity(intent);
        });
        TextView txtAddress = (TextView) holder.getView(R.id.tv_address);
        txtAddress.setText(info.getLocation());
        txtAddress.setOnClickListener(v -> {
            Intent intent = new Intent(activity, CommentActivity.class);
            intent.putExtra("data", info);
            intent.putExtra("userId", currentUserId);
            intent.putExtra("postUserId", info.getUserId());
            intent.putExtra("postId", info.getPostId());
            ActivityUtils.startActivity(intent);
        });
        MentionTextView txtInfo = (MentionTextView) holder.getView(R.id.tv_info);
        txtInfo.setMovementMethod(new LinkMovementMethod());
        txtInfo.setParserConverter(mentionParser);
        // The content has spaces added before URLs and is then shown through the shared mention
        // parser; LinkMovementMethod makes the resulting spans tappable.
        txtInfo.setText(TextHelper.addSpaceBeforeUrl(info.getContent()));
        txtInfo.setOnClickListener(v -> {
            Intent intent = new Intent(activity, CommentActivity.class);
            intent.putExtra("data", info);
            intent.putExtra("userId", currentUserId);
            intent.putExtra("postUserId", info.getUserId());
            intent.putExtra("postId", info.getPostId());
            ActivityUtils.startActivity(intent);
        });

        TextView txtZanNum = (TextView) holder.getView(R.id.tv_zannum);
        txtZanNum.setText(info.getFavorNum());
        // 是否点赞，变色
        if (info.getFavorStatus().equals("0")) {
            txtZanNum.setCompoundDrawables(DrawableUtil.getDrawable(txtZanNum,R.drawable.image_colist_unzan),null,null,null);
            txtZanNum.setTextColor(Color.parseColor("#333333"));
        } else {
            txtZanNum.setCompoundDrawables(DrawableUtil.getDrawable(txtZanNum,R.drawable.image_colist_zan),null,null,null);
            txtZanNum.setTextColor(Color.parseColor("#e75660"));
        }

        txtZanNum.setOnClickListener(v -> {
            Intent intent = new Intent(activity, CommentActivity.class);
            intent.putExtra("data", info);
            intent.putExtra("userId", currentUserId);
            intent.putExtra("postId", info.getPostId());
            intent.putExtra("postUserId", info.getUserId());
            ActivityUtils.startActivity(intent);
        });
        TextView txtCommentNum = (TextView) holder.getView(R.id.tv_commentnum);
        txtCommentNum.setText(info.getReplyNum());
        txtCommentNum.setOnClickListener(v -> {
            Intent intent = new Intent(activity, CommentActivity.class);
            intent.putExtra("data", info);
            intent.putExtra("userId", currentUserId);
            intent.putExtra("postUserId", info.getUserId());
            intent.putExtra("postId", info.getPostId());
            ActivityUtils.startActivity(intent);
        });
        TextView txtStarNum = (TextView) holder.getView(R.id.tv_starnum);
        txtStarNum.setText(info.getCollectNum());
        // The collect state follows the same rule: "0" gives the unselected star in grey, and
        // anything else gives the selected star in #e75660. Like the favor status, it must be
        // non-null.
        if (info.getCollectStatus().equals("0")) {
            txtStarNum.setCompoundDrawables(DrawableUtil.getDrawable(txtStarNum,R.drawable.image_colist_unselectstar),null,null,null);
            txtStarNum.setTextColor(Color.parseColor("#333333"));
        } else {
            txtStarNum.setCompoundDrawables(DrawableUtil.getDrawable(txtStarNum,R.drawable.image_colist_selectstar),null,null,null);
            txtStarNum.setTextColor(Color.parseColor("#e75660"));
        }
        txtStarNum.setOnClickListener(v -> {
            Intent intent = new Intent(activity, CommentActivity.class);
            intent.putExtra("data", info);
            intent.putExtra("userId", currentUserId);
            intent.putExtra("postUserId", info.getUserId());
            intent.putExtra("postId", info.getPostId());
            ActivityUtils.startActivity(intent);
        });
        // 判断是否为单张图片
        if (info.getImages().size() != 1) {
            img.setVisibility(View.VISIBLE);
            singleImg.setVisibility(View.GONE);
            // Null or empty sources are skipped. For three images whose second source is empty,
            // the grid gets two URLs, the first and the third.
            List<String> thumbnailList = new ArrayList<>();
            for (int i = 0; i < info.getImages().size(); i++) {
                if (info.getImages().get(i).getImageSrc() != null && !info.getImages().get(i).getImageSrc().equals("")) {
                    thumbnailList.add(info.getImages().get(i).getImageSrc());
                }
            }
            img.setList(thumbnailList);
            img.setOnItemClickListener((images, position) -> {
                // The browse array holds only the non-empty sources, in grid order, so the grid
                // position matches it.
                String[] strings = new String[thumbnailList.size()];
                int count = 0;
                for (int i1 = 0; i1 < info.getImages().size(); i1++) {
                    if (info.getImages().get(i1).getImageSrc() != null && !info.getImages().get(i1).getImageSrc().equals("")) {
                        strings[count++] = info.getImages().get(i1).getImageSrc();
                    }
                }
                // The grid's tap position indexes the filtered array, so the browser opens on the
                // tapped picture.
                ImageBrowseActivity.start(activity, strings, position);
            });
        } else {
            img.setVisibility(View.GONE);
            singleImg.setVisibility(View.VISIBLE);
            // With an empty single source, no image is loaded and the previous image and click
            // listener are cleared on this bind.
            if (info.getImages().get(0).getImageSrc() != null && !info.getImages().get(0).getImageSrc().equals("")) {
                // The single image uses the same forwarding target as the avatar, and its tap
                // listener is set only when a real source exists.
                GlideUtils.loadImage(activity, info.getImages().get(0).getImageSrc(), new DrawableImageViewTarget(singleImg) {
                    @Override
                    public void onResourceReady(Drawable resource, @Nullable Transition glideAnimation) {
                        applyDrawable(resource, glideAnimation);
                    }
                    public void applyDrawable(Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        super.onResourceReady(drawable, transition);
                        singleImg.setImageDrawable(drawable);
                    }
                });
                singleImg.setOnClickListener(v -> {
                    // The array length equals the image count, which is one on this path, so the
                    // browser gets exactly the single source at index 0.
                    String[] strings = new String[info.getImages().size()];
                    strings[0] = info.getImages().get(0).getImageSrc();
                    ImageBrowseActivity.start(activity, strings, 0);
                });
            } else {
                Glide.with(activity).clear(singleImg);
                singleImg.setImageDrawable(null);
                singleImg.setOnClickListener(null);
            }
        }

        // 单条评论
        // 可见控制
        // 评论人名
        // 评论内容
        // 评论人名
        // 评论内容
        //查看更多
        AutoLinearLayout layoutComment = (AutoLinearLayout) holder.getView(R.id.commentLayoutView);
        AutoLinearLayout layoutOneReplay = (AutoLinearLayout) holder.getView(R.id.layout_reply1);
        TextView txtOnePeople = (TextView) holder.getView(R.id.txt_people1);
        TextView txtOneContent = (TextView) holder.getView(R.id.txt_content1);
        AutoLinearLayout layoutTwoReplay = (AutoLinearLayout) holder.getView(R.id.layout_reply2);
        TextView txtTwoPeople = (TextView) holder.getView(R.id.txt_people2);
        TextView txtTwoContent = (TextView) holder.getView(R.id.txt_content2);
        TextView txtLookMore = (TextView) holder.getView(R.id.txt_look_more);

        // 默认隐藏评论框
        layoutOneReplay.setVisibility(View.GONE);
        layoutTwoReplay.setVisibility(View.GONE);
        txtLookMore.setVisibility(View.GONE);

        // A null or empty reply list hides the whole comment block.
        if (info.getReplyList() == null || info.getReplyList().size() == 0) {
            layoutComment.setVisibility(View.GONE);
        } else {
            layoutComment.setVisibility(View.VISIBLE);
            // With three or more replies, the first two are shown and the "look more" link
            // appears; for example, five replies show entries 0 and 1 plus the link.
            if (info.getReplyList().size() >= 3) {
                txtLookMore.setVisibility(View.VISIBLE);
                layoutOneReplay.setVisibility(View.VISIBLE);
                layoutTwoReplay.setVisibility(View.VISIBLE);
                txtOnePeople.setText(info.getReplyList().get(0).getReplyNickName() + ":");
                txtOneContent.setText(info.getReplyList().get(0).getContent());
                txtTwoPeople.setText(info.getReplyList().get(1).getReplyNickName() + ":");
                txtTwoContent.setText(info.getReplyList().get(1).getContent());

                // Tapping a reply nickname opens that replier's personal page, using the reply's
                // user id rather than the post author's.
                txtOnePeople.setOnClickListener(v -> {
                    Intent intent = new Intent(activity, PersonalPageActivity.class);
                    intent.putExtra("accessId",info.getReplyList().get(0).getReplyUserId());
                    ActivityUtils.startActivity(intent);
                });

                txtTwoPeople.setOnClickListener(v -> {
                    Intent intent = new Intent(activity, PersonalPageActivity.class);
                    intent.putExtra("accessId",info.getReplyList().get(1).getReplyUserId());
                    ActivityUtils.startActivity(intent);
                });

            } else {
                // With one or two replies, the link stays hidden and only the matching number of
                // reply rows is shown.
                txtLookMore.setVisibility(View.GONE);
                if (info.getReplyList().size() == 1) {
                    layoutOneReplay.setVisibility(View.VISIBLE);
                    layoutTwoReplay.setVisibility(View.GONE);
                    txtOnePeople.setText(info.getReplyList().get(0).getReplyNickName() + ":");
                    txtOneContent.setText(info.getReplyList().get(0).getContent());

                    txtOnePeople.setOnClickListener(v -> {
                        Intent intent = new Intent(activity, PersonalPageActivity.class);
                        intent.putExtra("accessId",info.getReplyList().get(0).getReplyUserId());
                        ActivityUtils.startActivity(intent);
                    });

                } else if (info.getReplyList().size() == 2) {
                    layoutOneReplay.setVisibility(View.VISIBLE);
                    layoutTwoReplay.setVisibility(View.VISIBLE);
                    txtOnePeople.setText(info.getReplyList().get(0).getReplyNickName() + ":");
                    txtOneContent.setText(info.getReplyList().get(0).getContent());
                    txtTwoPeople.setText(info.getReplyList().get(1).getReplyNickName() + ":");
                    txtTwoContent.setText(info.getReplyList().get(1).getContent());

                    txtOnePeople.setOnClickListener(v -> {
                        Intent intent = new Intent(activity, PersonalPageActivity.class);
                        intent.putExtra("accessId",info.getReplyList().get(0).getReplyUserId());
                        ActivityUtils.startActivity(intent);
                    });

                    txtTwoPeople.setOnClickListener(v -> {
                        Intent intent = new Intent(activity, PersonalPageActivity.class);
                        intent.putExtra("accessId",info.getReplyList().get(1).getReplyUserId());
                        ActivityUtils.startActivity(intent);
                    });
                }
            }
        }
    }

    @Override
    public void onTagClick(TagBean tag) {
        if (tag.getId() != null && !tag.getId().equals("") && !tag.getId().equals("user.getIdentifier()")) {
            Intent intent = new Intent(activity, PersonalPageActivity.class);
            intent.putExtra("accessId", tag.getId());
            ActivityUtils.startActivity(intent);
        } else {
            ToastUtils.showShort(R.string.no_user);
        }
    }

    /**
     * Sends the delete request for one post, identified by the viewer's id and the post id, and
     * reports back only through the callback methods below.
     */
    private void deletePost(String postId) {

        ReplyCommentBean mCommentBean = new ReplyCommentBean();
        mCommentBean.setIdentifier(currentUserId);
        mCommentBean.setPostId(postId);

        // The bean is serialized with Gson into a JSON request body, so the server receives the
        // field names that ReplyCommentBean's getters and setters expose.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(mCommentBean));

        ApiService service = HttpClient.getService(ApiService.class);

        // The call is enqueued, so it runs off the main thread, and the dialog has already closed
        // by the time any of the three handlers runs.
        service.deletePost(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.handleFailure(call, response);
                // On a failed HTTP response, the error body is read only to be logged; nothing is
                // shown to the user and the listener is not called.
                if (response != null) {
                    try {

                        String result = null;
                        try {
                            // Reading the error body consumes its stream. An IOException is caught
                            // at this point, so the log line is still written, with null as the
                            // result.
                            result = response.errorBody() != null ? response.errorBody().string() : null;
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

                // Transport-level errors, where no response exists, are only logged with the
                // throwable's message; the list is left unchanged.
                LogUtils.error("删除帖子" + t.fillInStackTrace() + "---" + t.getMessage());
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response != null) {
                    try {

                        // The body can be read only once, so the text is held in result for both
                        // the log and the JSON parse.
                        String result = response.body().string();

                        LogUtils.error("删除帖子证结果" + result);
                        ReportPostBack backComment = JsonUtils.parseJson(result, ReportPostBack.class);
                        // A reply that fails to parse shows the report_empty_json toast. Any
                        // non-null parsed object counts as success: its fields are not inspected
                        // before the listener is told.
                        if (backComment == null) {
                            ToastUtils.showShort(R.string.report_empty_json);

                        } else {
                            // 返回成功结果，通知监听器
                            if (deleteListener != null) {
                                deleteListener.onPostDeleted();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Implemented by the screen that owns this adapter, so it can reload or remove rows after a
     * delete; it is called with no arguments, so it can't tell which post was removed.
     */
    public interface OnPostDeletedListener {
        void onPostDeleted();
    }
}
