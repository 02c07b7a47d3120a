/*
 * Adapter for community notification rows, each a BackCommuniteBean.Coms showing who acted, when,
 * the post title and whether they collected or liked the post. Tapping the row or the title opens
 * CommentActivity for that post; tapping the name opens PersonalPageActivity for the acting user.
 * userIdentifier is the logged-in user passed in by the activity; it goes into every
 * CommentActivity launch and decides whether favor_router is set.
 */
package com.valnotix.pet.message.community;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.comment.CommentActivity;
import com.valnotix.pet.community.attention.bean.BackPostBean;
import com.valnotix.pet.mine.PersonalPageActivity;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class MessageCommunitDetailAdapter extends BaseQuickAdapter<BackCommuniteBean.Coms, AutoBaseHolder> {

    /**
     * Used only as the Context for intents launched from row clicks.
     */
    private Activity activity;
    private String userIdentifier;

    public MessageCommunitDetailAdapter(@Nullable List<BackCommuniteBean.Coms> data, Activity activity, String userIdentifier) {
        super(R.layout.adapter_list_communite_detail, data);
        this.activity = activity;
        this.userIdentifier = userIdentifier;

    }

    /**
     * 获取每个Item的数据
     *
     * @param holder
     * @param item
     */
    @Override
    protected void convert(AutoBaseHolder holder, BackCommuniteBean.Coms item) {
        AutoBaseHolder autoBaseHolder = (AutoBaseHolder) holder;
        BackCommuniteBean.Coms singleBean = (BackCommuniteBean.Coms) item;
        bindItem(autoBaseHolder, singleBean);
    }

    /**
     * 填充数据
     *
     * @param holder
     * @param data
     */
    protected void bindItem(AutoBaseHolder holder, BackCommuniteBean.Coms data) {
        //外层布局点击事件
        AutoLinearLayout layout = holder.getView(R.id.layout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries an empty BackPostBean under "data"; the post is identified by
                // the postId and postUserId extras instead.
                Intent intent = new Intent(activity, CommentActivity.class);
                BackPostBean bean = new BackPostBean();
                intent.putExtra("data", bean);
                intent.putExtra("userId", userIdentifier);
                // favor_router is set true only when the post's user differs from the viewer; for
                // the viewer's own post the extra is left out.
                if (!data.getUserId().equals(userIdentifier)) {
                    intent.putExtra("favor_router", true);
                }
                intent.putExtra("postUserId", data.getUserId());
                intent.putExtra("postId", data.getPostId());
                ActivityUtils.startActivity(intent);

            }
        });
        TextView tvName = holder.getView(R.id.txtUserName);
        TextView tvTime = holder.getView(R.id.txtTime);
        TextView tvContent = holder.getView(R.id.txtContent);
        // The title text launches the same CommentActivity intent as the whole row, built step by
        // step in the same way.
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CommentActivity.class);
                BackPostBean bean = new BackPostBean();
                intent.putExtra("data", bean);
                intent.putExtra("userId", userIdentifier);
                if (!data.getUserId().equals(userIdentifier)) {
                    intent.putExtra("favor_router", true);
                }
                intent.putExtra("postUserId", data.getUserId());
                intent.putExtra("postId", data.getPostId());
                ActivityUtils.startActivity(intent);
            }
        });
        TextView mUserState = holder.getView(R.id.txtUserState);
        tvName.setText(data.getNickname());
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name opens the acting user's page through the "accessId" extra, the same key
                // FollowedListAdapter uses.
                Intent intent = new Intent(activity, PersonalPageActivity.class);
                intent.putExtra("accessId", data.getUserId());
                ActivityUtils.startActivity(intent);
            }
        });
        tvTime.setText(data.getTime());
        tvContent.setText(data.getPostTitle());
        LogUtils.error("type----" + data.getType());
        // Type 1 shows the collected-your-post text; any other value, 0 included, shows the
        // liked-your-post text.
        if (data.getType() == 1) {
            mUserState.setText("收藏了你的帖子");
        } else {
            mUserState.setText("点赞了你的帖子");
        }
    }

}
