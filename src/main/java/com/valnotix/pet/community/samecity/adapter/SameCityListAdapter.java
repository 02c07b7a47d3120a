/*
 * Binds each FocusData row of the same-city list: name, location, recommend type, grade, sex icon,
 * avatar and follow state. Tapping the name, distance, rank or avatar opens PersonalPageActivity
 * for that row's identifier. Tapping the follow icon posts a JSON follow request for the current
 * user and the row's user. The reply then updates the item's followedStatus and, if the view still
 * belongs to that item, repaints the follow controls.
 */
package com.valnotix.pet.community.samecity.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.ApiService;

import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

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

/**
 * The activity is used as the Intent context, the Glide context and the resource source for
 * colours. userId is the viewer's own identifier, compared against each row to hide the follow
 * controls on the viewer's own entry.
 */
public class SameCityListAdapter extends BaseQuickAdapter<FocusData, AutoBaseHolder> {
    private Activity activity;
    private String userId;

    /**
     * Rows are inflated from R.layout.adapter_samecitylist, and the list may be null as the
     * annotation allows.
     */
    public SameCityListAdapter(Activity activity, @Nullable List<FocusData> data,String userId) {
        super(R.layout.adapter_samecitylist, data);
        this.activity=activity;
        this.userId=userId;
    }

    @Override
    protected void convert(AutoBaseHolder holder, FocusData item) {
        TextView tv_name=holder.getView(R.id.tv_name);
        tv_name.setText(item.getNickname());
        // Each of the four click listeners captures the item bound at this moment and passes its
        // identifier as the "accessId" extra.
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(activity, PersonalPageActivity.class);
                intent.putExtra("accessId",item.getIdentifier());
                ActivityUtils.startActivity(intent);
            }
        });
        TextView tv_address=holder.getView(R.id.tv_address);
        // A null location shows as an empty label rather than the text "null".
        tv_address.setText(item.getLocation()==null?"":item.getLocation());
        TextView tv_distance=holder.getView(R.id.tv_distance);
        tv_distance.setText(item.getRecommendtype());
        tv_distance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(activity, PersonalPageActivity.class);
                intent.putExtra("accessId",item.getIdentifier());
                ActivityUtils.startActivity(intent);
            }
        });
        TextView tv_rank=holder.getView(R.id.tv_rank);
        tv_rank.setText(item.getGrade());
        tv_rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(activity, PersonalPageActivity.class);
                intent.putExtra("accessId",item.getIdentifier());
                ActivityUtils.startActivity(intent);
            }
        });
        //判断性别选择显示
        ImageView iv_sex=holder.getView(R.id.iv_sex);
        // Only the exact string "男" picks the man icon, so null, empty or any other value falls
        // through to the woman icon.
        if(item.getSex()!=null&&item.getSex().equals("男")){
            iv_sex.setImageResource(R.drawable.man_detail);
        }else{
            iv_sex.setImageResource(R.drawable.woman_detail);
        }
        //头像
        CircleImageView iv_image=holder.getView(R.id.iv_image_logo);
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(activity, PersonalPageActivity.class);
                intent.putExtra("accessId",item.getIdentifier());
                ActivityUtils.startActivity(intent);
            }
        });
        // A null or empty avatar URL shows the R.drawable.device placeholder. Otherwise the image
        // loads asynchronously into the circular view.
        if(item.getHeadImageUrl()!=null&&!item.getHeadImageUrl().equals("")){
            GlideUtils.loadImage(activity, item.getHeadImageUrl(), new DrawableImageViewTarget(iv_image) {
                @Override
                public void onResourceReady(Drawable resource, @Nullable Transition transition) {
                    applyDrawable(resource, transition);
                }

                // Runs DrawableImageViewTarget's own handling first, then also sets the drawable on the view
                // directly.
                public void applyDrawable(Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                    super.onResourceReady(drawable, transition);
                    iv_image.setImageDrawable(drawable);
                }
            });
        }else{
            iv_image.setImageResource(R.drawable.device);
        }
        //关注查看状态
        TextView iv_isattention=holder.getView(R.id.iv_isattention);

        ImageView img_attention=holder.getView(R.id.img_attention);
        // The tag records which item this recycled view currently shows, and the network callback
        // below compares against it before touching the view.
        img_attention.setTag(item);
        // getIdentifier() is dereferenced here, so a null identifier throws. When it equals
        // userId, the follow controls are made invisible but keep their layout space.
        if(item.getIdentifier().equals(userId)){
            iv_isattention.setVisibility(View.INVISIBLE);
            img_attention.setVisibility(View.INVISIBLE);
        }else{
            iv_isattention.setVisibility(View.VISIBLE);
            img_attention.setVisibility(View.VISIBLE);
        }
        // Whatever the branch above set, the text label is then always hidden, so only the icon's
        // visibility depends on the owner check.
        iv_isattention.setVisibility(View.GONE);
        // "0" selects the not-followed look and any other value selects the followed look. A null
        // status throws here.
        if(item.getFollowedStatus().equals("0")) {
            iv_isattention.setBackgroundResource(R.drawable.follow_blue_shape);
            iv_isattention.setTextColor(activity.getResources().getColor(R.color.tab_bottom_select));
            iv_isattention.setText(R.string.follow);
            img_attention.setImageResource(R.drawable.attention_post);
        }else{
            iv_isattention.setBackgroundResource(R.drawable.follow_gray_shape);
            iv_isattention.setTextColor(activity.getResources().getColor(R.color.t98));
            iv_isattention.setText(R.string.followed);
            img_attention.setImageResource(R.drawable.has_attention);
        }
        img_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request names the viewer as identifier and the row's user as followedUserId.
                // The server's reply, not this click, decides whether the result is followed or
                // unfollowed.
                FollowUserBean followUserBean=new FollowUserBean();
                followUserBean.setIdentifier(userId);
                followUserBean.setFollowedUserId(item.getIdentifier());
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(followUserBean));
                // The call is asynchronous and does not change the UI before the reply arrives.
                // Repeated taps each send their own request.
                HttpClient.getService(ApiService.class).followUser(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.handleFailure(call, response);
                        try {
                            // On a non-success HTTP response only the message and error body are
                            // logged, and nothing is shown to the user.
                            LogUtils.error("关注结果"+response.message()+response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void handleError(Call<ResponseBody> call, Throwable throwable) {
                        super.handleError(call, throwable);
                        LogUtils.error("关注失败"+throwable.fillInStackTrace()+"---"+throwable.getMessage());
                    }

                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                           // The response body can be read only once, so it is kept in result for
                           // both the log and JSON parsing.
                           String result= response.body().string();
                            LogUtils.error("关注的结果"+result);
                            try {
                                JSONObject jsonObject=new JSONObject(result);
                                // The JSON "code" must be the string "200" for the follow state to
                                // change. Any other code shows the server's "message" as a toast.
                                String code=jsonObject.optString("code");
                                if (code!=null){
                                    if (code.equals("200")){
                                        JSONObject jsonObject1=jsonObject.getJSONObject("data");
                                        // optInt returns 0 when followedStatus is missing or not
                                        // numeric, which takes the unfollowed branch.
                                        int followedStatus= jsonObject1.optInt("followedStatus");
                                        if (followedStatus==0){
                                            ToastUtils.showShort(R.string.unfocus);
                                            // The model is updated even if the view has moved on.
                                            // For example, if the row was scrolled away and this
                                            // view rebound to another item, the tag no longer
                                            // matches, so the method returns. When this item is
                                            // bound again, convert shows "0" from the model.
                                            item.setFollowedStatus("0");
                                            if (img_attention.getTag() != item) return;
                                            iv_isattention.setBackgroundResource(R.drawable.follow_blue_shape);
                                            iv_isattention.setTextColor(activity.getResources().getColor(R.color.tab_bottom_select));
                                            iv_isattention.setText(R.string.follow);
                                            img_attention.setImageResource(R.drawable.attention_post);
                                        }else{
                                            ToastUtils.showShort(R.string.focus);
                                            // Any nonzero followedStatus from the server is stored
                                            // as "1", matching what convert treats as followed.
                                            item.setFollowedStatus("1");
                                            if (img_attention.getTag() != item) return;
                                            iv_isattention.setBackgroundResource(R.drawable.follow_gray_shape);
                                            iv_isattention.setTextColor(activity.getResources().getColor(R.color.t98));
                                            iv_isattention.setText(R.string.followed);
                                            img_attention.setImageResource(R.drawable.has_attention);
                                        }
                                    }else{
                                        String msg=jsonObject.optString("message");
                                        ToastUtils.showShort(msg);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }


}
