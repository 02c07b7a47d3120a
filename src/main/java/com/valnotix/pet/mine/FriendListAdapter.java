/*
 * Renders a list of FocusData users as rows with profile links and a follow toggle, and hides the
 * toggle on the current user's own row. convert delegates every bound row to bindFocusItem, which
 * resets each view for the item because holders are reused between positions. Tapping the
 * attention image posts a follow request for that user. A successful reply's followedStatus is
 * stored in the FocusData item, and the views change only if the holder still shows that item.
 */
package com.valnotix.pet.mine;

import android.app.Activity;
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
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiService;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;
import retrofit2.Call;
import retrofit2.Response;

public class FriendListAdapter extends BaseQuickAdapter<FocusData, AutoBaseHolder> {
    /**
     * Used for profile intents, resource colours and Glide loading, and held for the adapter's
     * lifetime.
     */
    private Activity activity;
    /**
     * Compared with each row's identifier to hide the toggle on the user's own row, and sent as
     * the follower in every follow request.
     */
    private String currentUserId;

    public FriendListAdapter(Activity activity, @Nullable List<FocusData> data, String currentUserId) {
        // Rows inflate from adapter_samecitylist; data may be null, as annotated.
        super(R.layout.adapter_samecitylist, data);
        this.activity = activity;
        this.currentUserId = currentUserId;
    }

    @Override
    protected void convert(AutoBaseHolder baseViewHolder, FocusData o) {
        bindFocusItem((AutoBaseHolder) baseViewHolder, (FocusData) o);
    }

    /**
     * Runs on every bind, including recycled holders, so every conditional below sets the same
     * view properties in both branches to overwrite whatever the previous item left.
     */
    protected void bindFocusItem(AutoBaseHolder holder, FocusData focus) {

        // The name, distance, grade and avatar each open the profile page with the user's
        // identifier under accessId; the location text has no tap handler.
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        tv_name.setText(focus.getNickname());
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, PersonalPageActivity.class);
                intent.putExtra("accessId", focus.getIdentifier());
                ActivityUtils.startActivity(intent);
            }
        });

        TextView tv_address = (TextView) holder.getView(R.id.tv_address);
        tv_address.setText(focus.getLocation() == null ? "" : focus.getLocation());

        TextView tv_distance = (TextView) holder.getView(R.id.tv_distance);
        // tv_distance displays the item's recommendtype text as given, with no calculation here.
        tv_distance.setText(focus.getRecommendtype());
        tv_distance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, PersonalPageActivity.class);
                intent.putExtra("accessId", focus.getIdentifier());
                ActivityUtils.startActivity(intent);
            }
        });

        TextView tv_rank = (TextView) holder.getView(R.id.tv_rank);
        tv_rank.setText(focus.getGrade());
        tv_rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, PersonalPageActivity.class);
                intent.putExtra("accessId", focus.getIdentifier());
                ActivityUtils.startActivity(intent);
            }
        });

        final ImageView iv_sex = (ImageView) holder.getView(R.id.iv_sex);
        // Only the exact value 男 picks the male icon; null or any other value falls to the female
        // icon.
        if (focus.getSex() != null && focus.getSex().equals("男")) {
            iv_sex.setImageResource(R.drawable.man_detail);//男的图标
        } else {
            iv_sex.setImageResource(R.drawable.woman_detail);
        }
        final CircleImageView iv_logo = (CircleImageView) holder.getView(R.id.iv_image_logo);
        iv_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, PersonalPageActivity.class);
                intent.putExtra("accessId", focus.getIdentifier());
                ActivityUtils.startActivity(intent);
            }
        });

        // A null or empty URL skips loading and goes to the fallback branch.
        if (focus.getHeadImageUrl() != null && !focus.getHeadImageUrl().equals("")) {
            // The target override passes the image to showDrawable, which lets the base target
            // apply it with its transition and then sets it on iv_logo again.
            GlideUtils.loadImage(activity, focus.getHeadImageUrl(), new DrawableImageViewTarget(iv_logo) {
                @Override
                public void onResourceReady(Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                    showDrawable(resource, transition);
                }

                public void showDrawable(Drawable drawable, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                    super.onResourceReady(drawable, transition);

                    iv_logo.setImageDrawable(drawable);
                }
            });

        } else {

            // Clearing cancels a load still pending for the previous item on this reused view, and
            // the device drawable then stands in for the missing avatar.
            Glide.with(activity).clear(iv_logo);
            iv_logo.setImageResource(R.drawable.device);
        }

        final TextView iv_isattention = (TextView) holder.getView(R.id.iv_isattention);

        final ImageView img_attention = (ImageView) holder.getView(R.id.img_attention);
        // Marks which item this holder currently shows, so the follow callback can tell whether
        // the holder has since been rebound.
        img_attention.setTag(focus);

        //是自己时隐藏关注按钮
        if (focus.getIdentifier().equals(currentUserId)) {
            // INVISIBLE keeps the views' space, so the row layout does not shift; when identifier
            // equals currentUserId, the toggle disappears but still takes room.
            iv_isattention.setVisibility(View.INVISIBLE);
            img_attention.setVisibility(View.INVISIBLE);
        } else {
            iv_isattention.setVisibility(View.VISIBLE);
            img_attention.setVisibility(View.VISIBLE);
        }
        // This overrides the label's visibility set just above, so on every row only img_attention
        // reflects the self check and the follow state.
        iv_isattention.setVisibility(View.GONE);
        // "0" is drawn as not followed; every other value is drawn as followed.
        if (focus.getFollowedStatus().equals("0")) {//未关注
            iv_isattention.setBackgroundResource(R.drawable.follow_blue_shape);
            iv_isattention.setTextColor(activity.getResources().getColor(R.color.tab_bottom_select));
            iv_isattention.setText(R.string.follow);
            img_attention.setImageResource(R.drawable.attention_post);//显示不带"√"的图片

        } else {
            iv_isattention.setBackgroundResource(R.drawable.follow_gray_shape);
            iv_isattention.setTextColor(activity.getResources().getColor(R.color.t98));
            iv_isattention.setText(R.string.followed);
            img_attention.setImageResource(R.drawable.has_attention);//显示带"√"的图片
        }

        // Each tap sends the same request shape without the current status, so the new state comes
        // only from the server's reply.
        img_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //请求接口
                FollowUserBean followUserBean = new FollowUserBean();
                followUserBean.setIdentifier(currentUserId);
                followUserBean.setFollowedUserId(focus.getIdentifier());

                // The bean is serialised by Gson and sent with an application/json content type.
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(followUserBean));

                // The call runs asynchronously; by the time a callback runs, the holder may show a
                // different user.
                HttpClient.getService(ApiService.class)
                        .followUser(body)
                        .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                            @Override
                            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {

                                try {
                                    // The body is read once; an IOException here is only printed
                                    // and leaves the item and the row unchanged.
                                    String jsonData = response.body().string();

                                    LogUtils.error("关注的结果" + jsonData);
                                    try {
                                        JSONObject object = new JSONObject(jsonData);
                                        // A reply without code yields an empty string from
                                        // optString, which sends it to the non-200 toast branch.
                                        String code = object.optString("code");
                                        if (code != null) {
                                            // On "200", data.followedStatus decides the state. A
                                            // value of 0, or a missing field because optInt
                                            // defaults to 0, means unfollowed. For example,
                                            // followedStatus 1 stores "1" and shows has_attention.
                                            // If data is missing, JSONException is thrown and
                                            // caught below without any update.
                                            if (code.equals("200")) {
                                                //成功
                                                if (object.getJSONObject("data").optInt("followedStatus") == 0) {
                                                    //未关注
                                                    ToastUtils.showShort(R.string.unfocus);
                                                    // The model is updated before the tag check, so a
                                                    // later rebind of this user shows the new status
                                                    // even when this holder has moved on.
                                                    focus.setFollowedStatus("0");
                                                    // If the tag no longer matches, the holder now
                                                    // belongs to another item and its views must not be
                                                    // touched.
                                                    if (img_attention.getTag() != focus) return;

                                                    iv_isattention.setBackgroundResource(R.drawable.follow_blue_shape);
                                                    iv_isattention.setTextColor(activity.getResources().getColor(R.color.tab_bottom_select));
                                                    iv_isattention.setText(R.string.follow);
                                                    img_attention.setImageResource(R.drawable.attention_post);//显示不带"√"的图片
                                                } else {
                                                    ToastUtils.showShort(R.string.focus);
                                                    focus.setFollowedStatus("1");
                                                    // Same guard as in the unfollow branch, applied
                                                    // after the item already holds "1".
                                                    if (img_attention.getTag() != focus) return;
                                                    iv_isattention.setBackgroundResource(R.drawable.follow_gray_shape);
                                                    iv_isattention.setTextColor(activity.getResources().getColor(R.color.t98));
                                                    iv_isattention.setText(R.string.followed);
                                                    img_attention.setImageResource(R.drawable.has_attention);//显示带"√"的图片
                                                }

                                            } else {
                                                // Any other code shows the server's message as a
                                                // toast, or an empty one if message is absent, and
                                                // leaves the state as it was.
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
                                // After the base handling, only the status message and error body
                                // are logged; neither the item nor the row is changed.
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

                                // Network-level failures are only logged, so the toggle keeps
                                // showing the state it had before the tap.
                                LogUtils.error("关注失败" + t.fillInStackTrace() + "---" + t.getMessage());
                            }
                        });
            }
        });


    }
}
