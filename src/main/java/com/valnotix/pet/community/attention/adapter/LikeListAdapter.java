/*
 * Binds FavorUsersBean rows for a list of users who liked something, each with name, location,
 * sign-on text, grade, a round avatar and a follow toggle icon. convert hands each row to
 * bindItem. bindItem makes the whole row and the name, location, grade and avatar views open
 * PersonalPageActivity with the row's userId as "accessId". Tapping the toggle posts a follow
 * request for the pair (currentUserId, userId). The asynchronous reply updates the bean's
 * followedStatus and restyles the toggle only if the row still shows that bean. Every row shares
 * the context and currentUserId given at construction.
 */
package com.valnotix.pet.community.attention.adapter;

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
import com.valnotix.pet.community.attention.bean.FavorUsersBean;
import com.valnotix.pet.community.attention.bean.FollowUserBean;
import com.valnotix.pet.mine.PersonalPageActivity;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoRelativeLayout;

import app.api.ApiService;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class LikeListAdapter extends BaseQuickAdapter<FavorUsersBean, AutoBaseHolder> {

    /**
     * Used to build intents, resolve colors and start Glide loads for every row.
     */
    private Context context;
    /**
     * Compared with each row's userId to hide the toggle on the viewer's own row, and sent as the
     * follower in each request.
     */
    private String currentUserId;

    /**
     * Called for every bind, including recycled holders, so bindItem resets all the views it uses.
     */
    @Override
    protected void convert(AutoBaseHolder helper, FavorUsersBean item) {
        bindItem(helper, item);
    }

    /**
     * Passes only the layout, so the list starts with no data until items are set on the base
     * adapter.
     */
    public LikeListAdapter(Context context, String currentUserId) {
        super(R.layout.adapter_likelist);
        this.context = context;
        this.currentUserId = currentUserId;
    }


    /**
     * A recycled holder keeps the last row's text, drawables, listeners and tag, so each is set
     * again. Every listener captures this call's item, so taps act on the row as it was bound.
     */
    protected void bindItem(AutoBaseHolder helper, final FavorUsersBean item) {
        AutoRelativeLayout relativeLayout = helper.getView(R.id.layout);
        // The whole row layout opens the profile too, alongside the separate listeners on the
        // name, location, grade and avatar views.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonalPageActivity.class);
                intent.putExtra("accessId", item.getUserId());
                ActivityUtils.startActivity(intent);
            }
        });
        TextView tv_focus_name = helper.getView(R.id.tv_name);

        tv_focus_name.setText(item.getNickname());
        tv_focus_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonalPageActivity.class);
                intent.putExtra("accessId", item.getUserId());
                ActivityUtils.startActivity(intent);
            }
        });

        TextView tv_address = helper.getView(R.id.tv_address);
        // A null location becomes empty text so the reused view drops the old value.
        if (item.getLocation() == null) {
            tv_address.setText("");
        } else {
            tv_address.setText(item.getLocation());
        }
        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonalPageActivity.class);
                intent.putExtra("accessId", item.getUserId());
                ActivityUtils.startActivity(intent);
            }
        });
        TextView tv_info = helper.getView(R.id.tv_info);
        // The sign-on text has no tap handler of its own; only the enclosing layout's listener
        // covers it.
        tv_info.setText(item.getSignon());

        TextView tv_rank = helper.getView(R.id.tv_rank);
        tv_rank.setText(item.getGrade());
        tv_rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonalPageActivity.class);
                intent.putExtra("accessId", item.getUserId());
                ActivityUtils.startActivity(intent);
            }
        });

        final CircleImageView logoView = helper.getView(R.id.iv_image_logo);
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonalPageActivity.class);
                intent.putExtra("accessId", item.getUserId());
                ActivityUtils.startActivity(intent);
            }
        });
        // A null or empty URL skips loading, and the avatar is cleared.
        if (item.getHeadImageUrl() != null && !item.getHeadImageUrl().equals("")) {
            // onResourceReady forwards to applyDrawable, which lets the Glide target apply the
            // drawable and any transition and then sets the same drawable on logoView.
            GlideUtils.loadImage(context, item.getHeadImageUrl(), new DrawableImageViewTarget(logoView) {
                @Override
                public void onResourceReady(Drawable resource, @Nullable Transition transition) {
                    applyDrawable(resource, transition);
                }

                public void applyDrawable(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                    logoView.setImageDrawable(resource);
                }
            });
        } else {
            // Cancels any load still pending for the reused view before nulling it, so a late
            // avatar from a former row cannot appear.
            Glide.with(context).clear(logoView);
            logoView.setImageDrawable(null);
        }

        //处理关注的UI
        final TextView isattention = helper.getView(R.id.iv_isattention);
        final ImageView imgattention = helper.getView(R.id.img_attention);
        // Marks which bean the reused toggle now shows; the follow callback checks this before
        // changing any view.
        imgattention.setTag(item);


        // INVISIBLE keeps the toggle's layout space on the viewer's own row; VISIBLE must be
        // restored for others because holders are reused.
        if (item.getUserId().equals(currentUserId)) {
            isattention.setVisibility(View.INVISIBLE);
            imgattention.setVisibility(View.INVISIBLE);
        } else {
            isattention.setVisibility(View.VISIBLE);
            imgattention.setVisibility(View.VISIBLE);
        }
        // The text label ends GONE for every row, so only imgattention's visibility depends on the
        // id check; the label is still styled below.
        isattention.setVisibility(View.GONE);
        // "0" gets the blue follow style and attention_post; any other value gets the gray
        // followed style and has_attention.
        if (item.getFollowedStatus().equals("0")) {
            //没有关注
            isattention.setBackgroundResource(R.drawable.follow_blue_shape);
            isattention.setTextColor(context.getResources().getColor(R.color.tab_bottom_select));
            isattention.setText(R.string.follow);
            imgattention.setImageResource(R.drawable.attention_post);
        } else {
            //已经关注
            isattention.setBackgroundResource(R.drawable.follow_gray_shape);
            isattention.setTextColor(context.getResources().getColor(R.color.t98));
            isattention.setText(R.string.followed);
            imgattention.setImageResource(R.drawable.has_attention);
        }


        // Only the two ids are sent; the server decides the resulting state and reports it in
        // data.followedStatus.
        imgattention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关注用户
                FollowUserBean followUserBean = new FollowUserBean();
                followUserBean.setIdentifier(currentUserId);
                followUserBean.setFollowedUserId(item.getUserId());
                String rjsondata = new Gson().toJson(followUserBean);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), rjsondata);
                HttpClient.getService(ApiService.class).followUser(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // Reads the whole body; an IOException is printed and nothing else
                            // changes.
                            String rspResult = response.body().string();
                            LogUtils.error("关注的结果" + rspResult);
                            try {
                                JSONObject jsonObject = new JSONObject(rspResult);
                                String code = jsonObject.optString("code");
                                if (code != null) {
                                    // Any code other than "200" only shows the server's "message"
                                    // as a toast.
                                    if (code.equals("200")) {

                                        JSONObject data = jsonObject.getJSONObject("data");
                                        // optInt gives 0 when followedStatus is absent or not
                                        // numeric, so that counts as unfollowed. Example: a "200"
                                        // reply with followedStatus 0 shows the unfocus toast,
                                        // stores "0" and sets attention_post.
                                        if (data.optInt("followedStatus") == 0) {
                                            ToastUtils.showShort(R.string.unfocus);
                                            // The bean is updated first, so a row that scrolled
                                            // off still shows the new state when it is bound
                                            // again.
                                            item.setFollowedStatus("0");
                                            // Skips restyling when the view has since been rebound
                                            // to another bean.
                                            if (imgattention.getTag() != item) return;
                                            isattention.setBackgroundResource(R.drawable.follow_blue_shape);
                                            isattention.setTextColor(context.getResources().getColor(R.color.tab_bottom_select));
                                            isattention.setText(R.string.follow);
                                            imgattention.setImageResource(R.drawable.attention_post);
                                        } else {
                                            ToastUtils.showShort(R.string.focus);
                                            item.setFollowedStatus("1");
                                            if (imgattention.getTag() != item) return;
                                            isattention.setBackgroundResource(R.drawable.follow_gray_shape);
                                            isattention.setTextColor(context.getResources().getColor(R.color.t98));
                                            isattention.setText(R.string.followed);
                                            imgattention.setImageResource(R.drawable.has_attention);
                                        }
                                    } else {
                                        ToastUtils.showShort(jsonObject.optString("message"));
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
                        // The base callback handles the response first; the error body is then
                        // read and logged.
                        super.handleFailure(call, response);


                        try {
                            LogUtils.error("关注结果" + response.message() + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        super.onFailure(call, t);
                        // Transport failures are only logged; the bean and the icon keep their
                        // state.
                        LogUtils.error("关注失败" + t.fillInStackTrace() + "---" + t.getMessage());

                    }


                });
            }
        });


    }


}
