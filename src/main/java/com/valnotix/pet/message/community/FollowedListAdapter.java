/*
 * Lists followed users, each a BackFansBean.FansData row with nickname, follow time, grade, avatar
 * and a follow toggle. Tapping a row opens PersonalPageActivity for that user. Tapping the follow
 * image posts a follow request from the viewer in userIdentifier for the row's user. The reply's
 * followedStatus updates the item, shows a toast and, if the row still shows that item, repaints
 * the toggle. The toggle image's tag ties the view to its current item, so a late reply won't
 * repaint a recycled row.
 */
package com.valnotix.pet.message.community;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.community.attention.bean.FollowUserBean;
import com.valnotix.pet.mine.PersonalPageActivity;
import com.valnotix.pet.mine.apibean.BackFansBean;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;

import app.api.ApiService;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 关注列表
 */
public class FollowedListAdapter extends BaseQuickAdapter<BackFansBean.FansData, AutoBaseHolder> {

    /**
     * The viewing user's id, sent as identifier in every follow request; the row's user goes in
     * followedUserId.
     */
    private String userIdentifier;
    /**
     * Used to launch intents, resolve colors and start Glide loads for as long as the adapter
     * lives.
     */
    private Context context;

    public FollowedListAdapter(Context context, String userIdentifier) {
        super(R.layout.adapter_followed);
        this.context = context;
        this.userIdentifier = userIdentifier;
    }

    @Override
    protected void convert(AutoBaseHolder holder, BackFansBean.FansData item) {
        AutoBaseHolder autoBaseHolder = (AutoBaseHolder) holder;
        BackFansBean.FansData chatBeasData = (BackFansBean.FansData) item;
        bindItem(autoBaseHolder, chatBeasData);
    }

    /**
     * 填充联系人布局值
     *
     * @param holder
     * @param data
     */
    protected void bindItem(AutoBaseHolder holder, BackFansBean.FansData data) {
        // Every bind sets new click listeners, replacing those of the row's previous item, so a
        // recycled row acts on its current data.
        AutoLinearLayout layout = holder.getView(R.id.layout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonalPageActivity.class);
                intent.putExtra("accessId", data.getIdentifier());
                ActivityUtils.startActivity(intent);
            }
        });
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(data.getNickname());
        TextView tvTime = holder.getView(R.id.tv_time);
        tvTime.setText(data.getFollowTime());
        TextView tvRank = holder.getView(R.id.tv_grade);
        tvRank.setText(data.getGrade());
        final CircleImageView imgHead = holder.getView(R.id.imgHead);
        // The avatar loads only for a non-empty URL; otherwise any pending request is cleared and
        // the view emptied, so a recycled row does not keep an old picture.
        if (data.getHeadImageUrl() != null && !data.getHeadImageUrl().equals("")) {
            GlideUtils.loadImage(context, data.getHeadImageUrl(), new DrawableImageViewTarget(imgHead) {
                @Override
                public void onResourceReady(Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                    super.onResourceReady(resource, transition);
                    imgHead.setImageDrawable(resource);
                }
            });
        } else {
            Glide.with(context).clear(imgHead);
            imgHead.setImageDrawable(null);
        }
        TextView mAttention = holder.getView(R.id.iv_isattention);
        ImageView imgAttention = holder.getView(R.id.img_attention);
        // The tag records which item the row shows now; the reply handler compares it by identity
        // to tell whether the row was rebound in the meantime.
        imgAttention.setTag(data);
        // Only a status of exactly "0" gets the blue follow style; null or any other value gets
        // the gray followed style. Example: "1" gives the gray background, t98 text and the
        // has_attention image.
        if (data.getFollowedStatus() != null && data.getFollowedStatus().equals("0")) {
            mAttention.setBackgroundResource(R.drawable.follow_blue_shape);
            mAttention.setTextColor(context.getResources().getColor(R.color.tab_bottom_select));
            mAttention.setText(R.string.follow);
            imgAttention.setImageResource(R.drawable.attention_post);
        } else {
            mAttention.setBackgroundResource(R.drawable.follow_gray_shape);
            mAttention.setTextColor(context.getResources().getColor(R.color.t98));
            mAttention.setText(R.string.followed);
            imgAttention.setImageResource(R.drawable.has_attention);
        }
        // The text toggle is styled but hidden, so on screen only the image shows the state.
        mAttention.setVisibility(View.GONE);
        imgAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关注
                FollowUserBean followBean = new FollowUserBean();
                followBean.setIdentifier(userIdentifier);
                followBean.setFollowedUserId(data.getIdentifier());
                RequestBody request = RequestBody.create(MediaType.parse("application/json"),
                        new Gson().toJson(followBean));
                //发起网络请求
                ApiService apiService = HttpClient.getService(ApiService.class);

                // No previous status is sent; the new state shown comes entirely from
                // followedStatus in the reply.
                apiService.followUser(request)
                        .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                            @Override
                            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                                //请求成功
                                try {
                                    // string() reads the whole body at once; an IOException goes
                                    // to the outer catch, which only prints its trace.
                                    String attentionResult = response.body().string();
                                    LogUtils.error("关注的结果" + attentionResult);
                                    try {
                                        JSONObject obj = new JSONObject(attentionResult);
                                        // optString gives "" for a missing code, which is not
                                        // "200", so such a reply takes the message-toast branch.
                                        String attentionStatus = obj.optString("code");
                                        if (attentionStatus != null) {
                                            if (attentionStatus.equals("200")) {
                                                // getJSONObject throws JSONException if data is
                                                // missing or not an object; the catch below only
                                                // prints it.
                                                JSONObject jsonObject = obj.getJSONObject("data");
                                                // optInt gives 0 when followedStatus is absent.
                                                // Example: {"followedStatus":1} shows the focus
                                                // toast and stores "1", while {} shows the unfocus
                                                // toast and stores "0".
                                                int isAttention = jsonObject.optInt("followedStatus");
                                                if (isAttention == 0) {
                                                    ToastUtils.showShort(R.string.unfocus);
                                                    // The item is updated even if its row has moved on,
                                                    // so the next bind of this item draws the new state.
                                                    data.setFollowedStatus("0");
                                                    // The reply may come after the row was rebound to
                                                    // another item; then the tag differs and the views
                                                    // stay as they are.
                                                    if (imgAttention.getTag() != data) return;
                                                    mAttention.setBackgroundResource(R.drawable.follow_blue_shape);
                                                    mAttention.setTextColor(context.getResources().getColor(R.color
                                                            .tab_bottom_select));
                                                    mAttention.setText(R.string.follow);
                                                    imgAttention.setImageResource(R.drawable.attention_post);

                                                } else {
                                                    ToastUtils.showShort(R.string.focus);
                                                    data.setFollowedStatus("1");
                                                    if (imgAttention.getTag() != data) return;
                                                    mAttention.setBackgroundResource(R.drawable.follow_gray_shape);
                                                    mAttention.setTextColor(context.getResources().getColor(R.color
                                                            .t98));
                                                    mAttention.setText(R.string.followed);
                                                    imgAttention.setImageResource(R.drawable.has_attention);
                                                }

                                            } else {//操作失败
                                                // Any code other than "200" shows the server's
                                                // message text as a toast, and the item and views
                                                // stay unchanged.
                                                ToastUtils.showShort(obj.optString("message"));
                                            }
                                        }
                                    } catch (JSONException e1) {
                                        e1.printStackTrace();
                                    }

                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }


                            }

                            @Override
                            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                                //请求错误接口
                                super.handleFailure(call, response);
                                // After the base handler runs, the HTTP message and error body are
                                // logged; reading the error body can throw IOException, which is
                                // only printed.
                                try {
                                    LogUtils.error("关注结果" + response.message() + response.errorBody().string());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }

                            @Override
                            public void handleError(Call<ResponseBody> call, Throwable t) {
                                //请求失败
                                super.handleError(call, t);
                                LogUtils.error("关注失败" + t.fillInStackTrace() + "---" + t.getMessage());
                            }
                        });

            }
        });


    }

}
