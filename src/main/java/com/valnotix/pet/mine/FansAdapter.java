/*
 * Renders each follower as a list row and lets the user follow or unfollow that person from the
 * row. BaseQuickAdapter calls convert for every row it binds, and convert hands off to
 * bindFanItem. bindFanItem fills the name, location, last post title, grade, sex icon and avatar,
 * and wires taps to open PersonalPageActivity. Tapping the attention image posts a follow request.
 * A successful reply's status is written back into the FansData item, and the row's views are
 * restyled only if the row still shows that item.
 */
package com.valnotix.pet.mine;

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
import com.valnotix.pet.mine.apibean.BackFansBean;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoRelativeLayout;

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

public class FansAdapter extends BaseQuickAdapter<BackFansBean.FansData, AutoBaseHolder> {
    /**
     * Used for profile intents, resource colours and avatar loading, and held for the adapter's
     * whole lifetime.
     */
    private Context context;
    /**
     * Sent as the follower's identifier in every follow request body this adapter builds.
     */
    private String currentUserId;//当前用户id


    /**
     * Rows inflate from adapter_fanslist; data may be null, as the annotation allows.
     */
    public FansAdapter(Context context, @Nullable List<BackFansBean.FansData> data, String currentUserId) {
        super(R.layout.adapter_fanslist, data);
        this.context = context;
        this.currentUserId = currentUserId;

    }

    /**
     * Runs on every bind, including when a recycled holder is reused for a different fan, so each
     * view's text, image and listener is set again here and both branches of each condition set
     * the same properties.
     */
    protected void bindFanItem(AutoBaseHolder holder, BackFansBean.FansData fans) {

        // The whole row, the name, the location, the grade and the avatar each open the same
        // profile page with the fan's identifier under accessId; the last post text gets no tap
        // handler.
        AutoRelativeLayout item_cash_list_lay = (AutoRelativeLayout) holder.getView(R.id.layout);
        item_cash_list_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonalPageActivity.class);
                intent.putExtra("accessId", fans.getIdentifier());
                ActivityUtils.startActivity(intent);
            }
        });

        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        tv_name.setText(fans.getNickname());
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonalPageActivity.class);
                intent.putExtra("accessId", fans.getIdentifier());
                ActivityUtils.startActivity(intent);
            }
        });

        TextView tv_address = (TextView) holder.getView(R.id.tv_address);
        tv_address.setText(fans.getLocation() == null ? "" : fans.getLocation());
        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonalPageActivity.class);
                intent.putExtra("accessId", fans.getIdentifier());
                ActivityUtils.startActivity(intent);
            }
        });

        TextView tv_info = (TextView) holder.getView(R.id.tv_info);
        tv_info.setText(fans.getLastPostTitle());

        TextView tv_rank = (TextView) holder.getView(R.id.tv_rank);
        tv_rank.setText(fans.getGrade());
        tv_rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonalPageActivity.class);
                intent.putExtra("accessId", fans.getIdentifier());
                ActivityUtils.startActivity(intent);
            }
        });

        final ImageView iv_sex = (ImageView) holder.getView(R.id.iv_sex);
        // Only the exact value 男 selects the male icon; a null sex or any other value shows the
        // female icon.
        if (fans.getSex() != null && fans.getSex().equals("男")) {
            iv_sex.setImageResource(R.drawable.man_detail);//男的图标
        } else {
            iv_sex.setImageResource(R.drawable.woman_detail);
        }
        final CircleImageView iv_logo = (CircleImageView) holder.getView(R.id.iv_image_logo);
        iv_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonalPageActivity.class);
                intent.putExtra("accessId", fans.getIdentifier());
                ActivityUtils.startActivity(intent);
            }
        });

        // Null and empty URLs both skip the network load and take the clearing branch below.
        if (fans.getHeadImageUrl() != null && !fans.getHeadImageUrl().equals("")) {
            // The anonymous target routes the result through showDrawable, which lets the base
            // target apply the drawable and transition and then sets the same drawable on iv_logo
            // directly.
            GlideUtils.loadImage(context, fans.getHeadImageUrl(), new DrawableImageViewTarget(iv_logo) {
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
            // Clearing cancels any load still pending on this reused view for the fan it showed
            // before, so that older image cannot arrive later and replace this row's blank avatar.
            Glide.with(context).clear(iv_logo);
            iv_logo.setImageDrawable(null);
        }
        final TextView iv_isattention = (TextView) holder.getView(R.id.iv_isattention);

        final ImageView img_attention = (ImageView) holder.getView(R.id.img_attention);
        // The tag records which item this holder shows right now; the click callback compares
        // against it once the asynchronous reply arrives.
        img_attention.setTag(fans);

        // Status "0" means not followed; any other value, such as "1", is drawn as followed.
        if (fans.getFollowedStatus().equals("0")) {//未关注
            iv_isattention.setBackgroundResource(R.drawable.follow_blue_shape);
            iv_isattention.setTextColor(context.getResources().getColor(R.color.tab_bottom_select));
            iv_isattention.setText(R.string.follow);
            img_attention.setImageResource(R.drawable.attention_post);//显示不带"√"的图片

        } else {
            iv_isattention.setBackgroundResource(R.drawable.follow_gray_shape);
            iv_isattention.setTextColor(context.getResources().getColor(R.color.t98));
            iv_isattention.setText(R.string.followed);
            img_attention.setImageResource(R.drawable.has_attention);//显示带"√"的图片
        }
        // The text label is hidden on every bind, so only img_attention shows the state, although
        // the label's text and colours are still updated here and in the reply handler.
        iv_isattention.setVisibility(View.GONE);

        // The request carries no current status, so the new state is taken from the reply's
        // followedStatus rather than flipped locally.
        img_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //请求接口
                FollowUserBean followUserBean = new FollowUserBean();
                followUserBean.setIdentifier(currentUserId);
                followUserBean.setFollowedUserId(fans.getIdentifier());

                // Gson serialises the bean, and the body is sent with an application/json content
                // type.
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(followUserBean));

                // enqueue runs the call asynchronously, so the callbacks can arrive after this row
                // has scrolled away and its holder has been bound to another fan.
                HttpClient.getService(ApiService.class)
                        .followUser(body)
                        .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                            @Override
                            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {

                                try {
                                    // If reading the body throws IOException, the reply is only
                                    // printed and neither the item nor the row changes.
                                    String jsonData = response.body().string();

                                    LogUtils.error("关注的结果" + jsonData);
                                    try {
                                        JSONObject object = new JSONObject(jsonData);
                                        // optString returns an empty string instead of throwing
                                        // when code is absent, so such a reply takes the non-200
                                        // branch below.
                                        String code = object.optString("code");
                                        if (code != null) {
                                            // On code "200", data.followedStatus decides the
                                            // result. A value of 0, or a missing field because
                                            // optInt defaults to 0, means unfollowed. For example,
                                            // {"data":{"followedStatus":1}} stores "1" and shows
                                            // the check image. A missing data object throws
                                            // JSONException, which is caught below and leaves the
                                            // row unchanged.
                                            if (code.equals("200")) {
                                                //成功
                                                if (object.getJSONObject("data").optInt("followedStatus") == 0) {
                                                    //未关注
                                                    ToastUtils.showShort(R.string.unfocus);
                                                    // The item is updated before the tag check, so even
                                                    // if this holder now shows someone else, the next
                                                    // bind of this fan reads the new status.
                                                    fans.setFollowedStatus("0");
                                                    // A different tag means the holder was rebound to
                                                    // another item; restyling it would paint this fan's
                                                    // new state onto someone else's row.
                                                    if (img_attention.getTag() != fans) return;

                                                    iv_isattention.setBackgroundResource(R.drawable.follow_blue_shape);
                                                    iv_isattention.setTextColor(context.getResources().getColor(R.color.tab_bottom_select));
                                                    iv_isattention.setText(R.string.follow);
                                                    img_attention.setImageResource(R.drawable.attention_post);//显示不带"√"的图片
                                                } else {
                                                    ToastUtils.showShort(R.string.focus);
                                                    fans.setFollowedStatus("1");
                                                    // Same recycled-holder guard as in the unfollow
                                                    // branch, applied after the item already holds "1".
                                                    if (img_attention.getTag() != fans) return;
                                                    iv_isattention.setBackgroundResource(R.drawable.follow_gray_shape);
                                                    iv_isattention.setTextColor(context.getResources().getColor(R.color.t98));
                                                    iv_isattention.setText(R.string.followed);
                                                    img_attention.setImageResource(R.drawable.has_attention);//显示带"√"的图片
                                                }

                                            } else {
                                                // Any code other than "200" shows the server's
                                                // message as a toast, or an empty one if message is
                                                // absent, and changes nothing.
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
                                // Base handling runs first; the status message and error body are
                                // then only logged, and the row keeps its previous state.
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

                                // Network-level failures end here with only a log entry, so the
                                // item and the row stay as they were before the tap.
                                LogUtils.error("关注失败" + t.fillInStackTrace() + "---" + t.getMessage());
                            }
                        });
            }
        });


    }

    /**
     * Called by BaseQuickAdapter with the item at the position being bound; all work happens in
     * bindFanItem.
     */
    @Override
    protected void convert(AutoBaseHolder baseViewHolder, BackFansBean.FansData o) {
        bindFanItem((AutoBaseHolder) baseViewHolder, (BackFansBean.FansData) o);
    }
}
