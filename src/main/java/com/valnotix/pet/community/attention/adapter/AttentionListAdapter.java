/*
 * Binds FocusData rows into a user list, each with name, location, recommendation text, grade, a
 * sex icon, a round avatar and a follow toggle icon. The base adapter calls convert for each row
 * shown, and convert hands off to bindItem. bindItem makes the name, info, grade and avatar views
 * open PersonalPageActivity with the row's identifier as "accessId". Tapping the toggle posts a
 * follow request for the pair (currentUserId, row identifier). The asynchronous reply updates the
 * FocusData item and, if the row still shows that item, restyles the toggle. The context and
 * currentUserId fields are set at construction and shared by every row.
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
import com.valnotix.pet.community.attention.bean.FocusData;
import com.valnotix.pet.community.attention.bean.FollowUserBean;
import com.valnotix.pet.mine.PersonalPageActivity;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import app.api.ApiService;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AttentionListAdapter extends BaseQuickAdapter<FocusData, AutoBaseHolder> {

    /**
     * Used to build intents, resolve colors and start Glide loads; it is the constructor's
     * argument, not the base adapter's own context.
     */
    private Context context;
    /**
     * The viewer's id: a row whose identifier equals it gets an invisible toggle, and it is sent
     * as the follower in every follow request.
     */
    private String currentUserId;

    /**
     * Runs each time a holder is bound to a position, including reused holders, so bindItem must
     * reset every view it touches.
     */
    @Override
    protected void convert(AutoBaseHolder helper, FocusData item) {
        bindItem(helper, item);
    }

    /**
     * items may be null and is passed straight to the base adapter along with the row layout.
     */
    public AttentionListAdapter(Context context, @Nullable List<FocusData> items, String currentUserId) {
        super(R.layout.adapter_attentionlist, items);
        this.context = context;
        this.currentUserId = currentUserId;
    }


    /**
     * A recycled holder still carries the previous row's text, images, listeners and tag, so each
     * of them is set again here. Every listener captures this call's item, so a tap always acts on
     * the row it was bound with.
     */
    protected void bindItem(AutoBaseHolder helper, final FocusData item) {

        TextView tv_focus_name = helper.getView(R.id.tv_name);

        tv_focus_name.setText(item.getNickname());
        tv_focus_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonalPageActivity.class);
                intent.putExtra("accessId", item.getIdentifier());
                ActivityUtils.startActivity(intent);
            }
        });

        TextView tv_address = helper.getView(R.id.tv_address);
        // A missing location becomes empty text, so the recycled view cannot keep the previous
        // row's value.
        if (item.getLocation() == null) {
            tv_address.setText("");
        } else {
            tv_address.setText(item.getLocation());
        }

        TextView tv_info = helper.getView(R.id.tv_info);
        tv_info.setText(item.getRecommendtype());
        tv_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonalPageActivity.class);
                intent.putExtra("accessId", item.getIdentifier());
                ActivityUtils.startActivity(intent);
            }
        });

        TextView tv_rank = helper.getView(R.id.tv_rank);
        tv_rank.setText(item.getGrade());
        tv_rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonalPageActivity.class);
                intent.putExtra("accessId", item.getIdentifier());
                ActivityUtils.startActivity(intent);
            }
        });

        // Only the exact string "男" selects man_detail; null or any other value falls back to
        // woman_detail.
        ImageView iv_sex = helper.getView(R.id.iv_sex);
        if (item.getSex() == null) {
            iv_sex.setImageResource(R.drawable.woman_detail);
        } else {
            if (item.getSex().equals("男")) {
                iv_sex.setImageResource(R.drawable.man_detail);
            } else {
                iv_sex.setImageResource(R.drawable.woman_detail);
            }

        }

        final CircleImageView logoView = helper.getView(R.id.iv_image_logo);
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonalPageActivity.class);
                intent.putExtra("accessId", item.getIdentifier());
                ActivityUtils.startActivity(intent);
            }
        });
        // A null or empty URL skips loading, and the avatar is cleared.
        if (item.getHeadImageUrl() != null && !item.getHeadImageUrl().equals("")) {
            // The anonymous target sends onResourceReady to applyDrawable. applyDrawable lets the
            // Glide target apply the drawable and any transition, then sets the same drawable on
            // logoView directly.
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
            // Clearing cancels any load still pending for this recycled view, so an earlier row's
            // avatar cannot arrive after the drawable is nulled.
            Glide.with(context).clear(logoView);
            logoView.setImageDrawable(null);
        }

        //处理关注的UI
        final TextView isattention = helper.getView(R.id.iv_isattention);
        final ImageView imgattention = helper.getView(R.id.img_attention);
        // The tag records which item the recycled toggle now shows; the follow callback compares
        // it with its own captured item before changing any view.
        imgattention.setTag(item);


        // The viewer's own row uses INVISIBLE, which keeps the toggle's space in the layout. Other
        // rows set VISIBLE again because the holder may come from the viewer's own row.
        if (item.getIdentifier().equals(currentUserId)) {
            isattention.setVisibility(View.INVISIBLE);
            imgattention.setVisibility(View.INVISIBLE);
        } else {
            isattention.setVisibility(View.VISIBLE);
            imgattention.setVisibility(View.VISIBLE);
        }
        // The text label is set GONE here and again after styling, so only imgattention's
        // visibility depends on the id check above; the label is still styled below.
        isattention.setVisibility(View.GONE);
        // "0" gets the blue follow style and the attention_post icon; any other value gets the
        // gray followed style and has_attention.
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
        isattention.setVisibility(View.GONE);
        // The request sets only the two ids, not the wanted state. The reply's data.followedStatus
        // says which state resulted, and the item and icon follow that.
        imgattention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关注用户
                FollowUserBean followUserBean = new FollowUserBean();
                followUserBean.setIdentifier(currentUserId);
                followUserBean.setFollowedUserId(item.getIdentifier());
                String rjsondata = new Gson().toJson(followUserBean);
                // The body is the bean's Gson JSON, sent with an application/json media type.
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), rjsondata);
                HttpClient.getService(ApiService.class).followUser(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // string() reads the whole body at once; an IOException is only
                            // printed and leaves the item and views unchanged.
                            String rspResult = response.body().string();
                            LogUtils.error("关注的结果" + rspResult);
                            try {
                                JSONObject jsonObject = new JSONObject(rspResult);
                                String code = jsonObject.optString("code");
                                if (code != null) {
                                    // Only code "200" changes state; any other code shows the
                                    // server's "message" as a toast.
                                    if (code.equals("200")) {

                                        JSONObject data = jsonObject.getJSONObject("data");
                                        // optInt returns 0 when followedStatus is missing or not
                                        // numeric, so such a reply counts as unfollowed. Example:
                                        // {"code":"200","data":{"followedStatus":1}} shows the
                                        // focus toast, stores "1" and sets has_attention.
                                        if (data.optInt("followedStatus") == 0) {
                                            ToastUtils.showShort(R.string.unfocus);
                                            // The model is updated before the tag check, so a row
                                            // that scrolled away shows the new state when bound
                                            // again.
                                            item.setFollowedStatus("0");
                                            // Returns when the view has been rebound to another
                                            // item, so that item's toggle is not restyled with
                                            // this reply.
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
                        // super runs the base callback's own handling first; the error body is
                        // then read once and logged.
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
                        // Transport failures are only logged; the item and the toggle keep their
                        // state.
                        LogUtils.error("关注失败" + t.fillInStackTrace() + "---" + t.getMessage());

                    }


                });
            }
        });

    }


}
