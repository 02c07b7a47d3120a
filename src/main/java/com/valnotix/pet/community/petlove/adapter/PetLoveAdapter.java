/*
 * Binds each pet-love post to a list row. It fills in the name, sex icon, pet kind, time,
 * distance, age, location, grade, avatar and a mention-aware description. Taps on most of these
 * views open the post's comment screen with the same five extras, while taps on the avatar or on a
 * mention tag open a personal page. The three heart icons show the post's favor level; tapping one
 * makes updateFavor work out a new level, post it as JSON with the viewer's userId, and call the
 * UpdateListener when the reply code is "200". The adapter never writes the new level into the
 * item, so the hearts only change when the rows are bound again with fresh data.
 */
package com.valnotix.pet.community.petlove.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.R;
import com.valnotix.pet.community.petlove.PetLoveCommentActivity;
import com.valnotix.pet.community.petlove.bean.BackDataPetLove;
import com.valnotix.pet.community.petlove.bean.UpdatePetBean;
import com.valnotix.pet.community.post.mentions.text.parser.HtmlTextParser;
import com.valnotix.pet.community.post.mentions.text.parser.MentionTagHandler;
import com.valnotix.pet.community.post.mentions.text.parser.TagBean;
import com.valnotix.pet.mine.PersonalPageActivity;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.TextHelper;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoBaseHolder;
import com.valnotix.pet.widget.mentions.text.MentionTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoRelativeLayout;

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

import retrofit2.Call;
import retrofit2.Response;

/**
 * Rows use R.layout.adapter_petlove and are bound through the AutoBaseHolder view holder.
 */
public class PetLoveAdapter extends BaseQuickAdapter<BackDataPetLove.DataList, AutoBaseHolder> {

    private Activity activity;
    /**
     * Id of the viewing user. It is sent as the identifier in favor requests and passed to the
     * comment screen as the "userId" extra.
     */
    private String userId;
    /**
     * Called only after a favor request succeeds with code "200"; failures and other codes never
     * reach it.
     */
    private UpdateListener listener;
    /**
     * Not read by this adapter; it is only passed unchanged to the comment screen as the "flag"
     * extra.
     */
    private int flag;

    public PetLoveAdapter(Activity activity, @Nullable List<BackDataPetLove.DataList> data, String userId, UpdateListener listener, int flag) {
        super(R.layout.adapter_petlove, data);
        this.activity = activity;
        this.userId = userId;
        this.listener = listener;
        this.flag = flag;
    }

    @Override
    protected void convert(AutoBaseHolder helper, BackDataPetLove.DataList item) {
        bindItem(((AutoBaseHolder) helper), item);
    }

    /**
     * Runs on every bind, including recycled holders, so each view's image, text and click
     * listener is set again here. The listeners capture the final item, so a later tap acts on the
     * post that was bound last.
     */
    protected void bindItem(AutoBaseHolder helper, final BackDataPetLove.DataList item) {
        AutoRelativeLayout layout=(AutoRelativeLayout)helper.getView(R.id.layout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every comment-screen tap in this row builds the same intent: the post item
                // itself, the flag, the viewer's userId, the author's id as "postUserId" and the
                // communion id as "postId".
                Intent intent = new Intent(activity, PetLoveCommentActivity.class);
                intent.putExtra("flag",flag);
                intent.putExtra("item",item);
                intent.putExtra("userId",userId);
                intent.putExtra("postUserId",item.getUserId());
                intent.putExtra("postId",item.getCommunionId());
                ActivityUtils.startActivity(intent);
            }
        });
        ImageView imgSex = (ImageView) helper.getView(R.id.iv_sex);
        ImageView imgHeart1 = (ImageView) helper.getView(R.id.imgHeart1);
        ImageView imgHeart2 = (ImageView) helper.getView(R.id.imgHeart2);
        ImageView imgHeart3 = (ImageView) helper.getView(R.id.imgHeart3);
        // The number passed is the heart that was tapped (1 to 3), not the new level; updateFavor
        // derives the level from it.
        imgHeart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateFavor(item, 1);
            }
        });
        imgHeart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateFavor(item, 2);
            }
        });
        imgHeart3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateFavor(item, 3);
            }
        });
        // The level is compared as a string, and hearts light up from the left up to that level.
        // For example, "2" makes hearts 1 and 2 red and heart 3 gray.
        if (item.getFavorLevel().equals("0")) {
            imgHeart1.setImageResource(R.drawable.heart_gray);
            imgHeart2.setImageResource(R.drawable.heart_gray);
            imgHeart3.setImageResource(R.drawable.heart_gray);
        } else if (item.getFavorLevel().equals("1")) {
            imgHeart1.setImageResource(R.drawable.heart_red);
            imgHeart2.setImageResource(R.drawable.heart_gray);
            imgHeart3.setImageResource(R.drawable.heart_gray);
        } else if (item.getFavorLevel().equals("2")) {
            imgHeart1.setImageResource(R.drawable.heart_red);
            imgHeart2.setImageResource(R.drawable.heart_red);
            imgHeart3.setImageResource(R.drawable.heart_gray);
        } else if (item.getFavorLevel().equals("3")) {
            imgHeart1.setImageResource(R.drawable.heart_red);
            imgHeart2.setImageResource(R.drawable.heart_red);
            imgHeart3.setImageResource(R.drawable.heart_red);
        }

        TextView name = (TextView) helper.getView(R.id.tv_name);
        TextView petSex = (TextView) helper.getView(R.id.tv_pet_sex);
        petSex.setText(item.getPetSex());
        name.setText(item.getNickname());
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(activity,PetLoveCommentActivity.class);
                intent.putExtra("flag",flag);
                intent.putExtra("item",item);
                intent.putExtra("userId",userId);
                intent.putExtra("postUserId",item.getUserId());
                intent.putExtra("postId",item.getCommunionId());
                ActivityUtils.startActivity(intent);
            }
        });
        TextView address = (TextView) helper.getView(R.id.tv_address);
        address.setText(item.getLocation());
        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, PetLoveCommentActivity.class);
                intent.putExtra("item",item);
                intent.putExtra("flag",flag);
                intent.putExtra("userId",userId);
                intent.putExtra("postUserId",item.getUserId());
                intent.putExtra("postId",item.getCommunionId());
                ActivityUtils.startActivity(intent);
            }
        });
        TextView petKind = (TextView) helper.getView(R.id.tv_title);
        // Only a sex value of exactly "女" shows the woman icon. Null or any other value shows the
        // man icon.
        if (item.getSex() != null && item.getSex().equals("女")) {
            imgSex.setImageResource(R.drawable.woman_detail);
        } else {
            imgSex.setImageResource(R.drawable.man_detail);
        }
        // The pet-kind badge uses red text and red_shape when the pet sex contains "MM", and blue
        // text and blue_shape otherwise, including when it is null.
        if (item.getPetSex() != null && item.getPetSex().contains("MM")) {
            petKind.setTextColor(Color.parseColor("#ea767e"));
            petKind.setBackgroundResource(R.drawable.red_shape);
        } else {
            petKind.setTextColor(Color.parseColor("#26b6eb"));
            petKind.setBackgroundResource(R.drawable.blue_shape);
        }
        petKind.setText(item.getPetKind());
        petKind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, PetLoveCommentActivity.class);
                intent.putExtra("flag",flag);
                intent.putExtra("item",item);
                intent.putExtra("userId",userId);
                intent.putExtra("postUserId",item.getUserId());
                intent.putExtra("postId",item.getCommunionId());
                ActivityUtils.startActivity(intent);
            }
        });
        TextView time = (TextView) helper.getView(R.id.tv_time);
        time.setText(item.getTime());
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, PetLoveCommentActivity.class);
                intent.putExtra("flag",flag);
                intent.putExtra("item",item);
                intent.putExtra("userId",userId);
                intent.putExtra("postUserId",item.getUserId());
                intent.putExtra("postId",item.getCommunionId());
                ActivityUtils.startActivity(intent);
            }
        });
        TextView distance = (TextView) helper.getView(R.id.tv_distance);
        // The raw distance value gets the 米 unit appended, so 350 shows as "350米".
        distance.setText(item.getDistance() + "米");
        distance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(activity,PetLoveCommentActivity.class);
                intent.putExtra("flag",flag);
                intent.putExtra("item",item);
                intent.putExtra("userId",userId);
                intent.putExtra("postUserId",item.getUserId());
                intent.putExtra("postId",item.getCommunionId());
                ActivityUtils.startActivity(intent);
            }
        });
        TextView age = (TextView) helper.getView(R.id.tv_age);
        age.setText(item.getPetAge());
        age.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, PetLoveCommentActivity.class);
                intent.putExtra("flag",flag);
                intent.putExtra("item",item);
                intent.putExtra("userId",userId);
                intent.putExtra("postUserId",item.getUserId());
                intent.putExtra("postId",item.getCommunionId());
                ActivityUtils.startActivity(intent);
            }
        });
        MentionTextView content =  (MentionTextView) helper.getView(R.id.tv_describe);
        // A new parser is built on every bind. Tapping a mention opens the tagged user's personal
        // page, and a null or empty tag id shows the no_user toast instead.
        HtmlTextParser mParser = new HtmlTextParser(new MentionTagHandler.OnTagClickListener() {
            @Override
            public void onTagClick(TagBean tagBean) {
                if (tagBean.getId() != null && !tagBean.getId().equals("") && !tagBean.getId().equals("user.getIdentifier()")) {
                    Intent intent = new Intent(activity, PersonalPageActivity.class);
                    intent.putExtra("accessId", tagBean.getId());
                    ActivityUtils.startActivity(intent);
                } else {
                    ToastUtils.showShort(R.string.no_user);
                }
            }
        });
        // Without LinkMovementMethod the clickable spans produced by the parser would not receive
        // taps.
        content.setMovementMethod(new LinkMovementMethod());
        content.setParserConverter(mParser);
        content.setText(TextHelper.addSpaceBeforeUrl(item.getRemark()));
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, PetLoveCommentActivity.class);
                intent.putExtra("flag",flag);
                intent.putExtra("item",item);
                intent.putExtra("userId",userId);
                intent.putExtra("postUserId",item.getUserId());
                intent.putExtra("postId",item.getCommunionId());
                ActivityUtils.startActivity(intent);
            }
        });
        TextView rank = (TextView) helper.getView(R.id.tv_rank);
        rank.setText(item.getGrade());
        final CircleImageView logo = (CircleImageView) helper.getView(R.id.iv_image_logo);
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other row views, the avatar opens the author's personal page, keyed
                // by the post's userId, rather than the comment screen.
                LogUtils.error("id为" + item.getUserId());
                Intent intent = new Intent(activity, PersonalPageActivity.class);
                intent.putExtra("accessId", item.getUserId());
                ActivityUtils.startActivity(intent);
            }
        });
        // A null or empty URL skips loading and clears any drawable the view already holds.
        if (item.getHeadImageUrl() != null && !item.getHeadImageUrl().equals("")) {
            // Glide clears the previous request on this view before it starts a new one, so a
            // recycled row cannot end up showing another post's avatar.
            GlideUtils.loadImage(activity, item.getHeadImageUrl(), new DrawableImageViewTarget(logo) {
                @Override
                public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                    logo.setImageDrawable(resource);
                }
            });
        } else {
            // Clearing cancels any load still pending for this view from an earlier item, so it
            // cannot land after the drawable is set to null.
            Glide.with(activity).clear(logo);
            logo.setImageDrawable(null);
        }
    }

    /**
     * Builds the favor request from the item's current level and the tapped heart pos (1 to 3),
     * then sends it asynchronously. The item is not changed here; the new level only reaches the
     * screen through the listener.
     */
    private void updateFavor(BackDataPetLove.DataList item, int pos) {
        UpdatePetBean data = new UpdatePetBean();
        // New favor level from the current level and the tapped heart
        switch (item.getFavorLevel()) {
            // From "0", the tapped heart's number becomes the level; for example, heart 2 gives
            // "2".
            case "0":
                switch (pos) {
                    case 1:
                        data.setLevel("1");
                        break;
                    case 2:
                        data.setLevel("2");
                        break;
                    case 3:
                        data.setLevel("3");
                        break;
                }
                break;
            // From "1", tapping heart 1 again drops the level to "0", and hearts 2 and 3 raise it
            // to their own number.
            case "1":
                switch (pos) {
                    case 1:
                        data.setLevel("0");
                        break;
                    case 2:
                        data.setLevel("2");
                        break;
                    case 3:
                        data.setLevel("3");
                        break;
                }
                break;
            // From "2", both heart 1 and heart 2 give "1", and heart 3 gives "3".
            case "2":
                switch (pos) {
                    case 1:
                        data.setLevel("1");
                        break;
                    case 2:
                        data.setLevel("1");
                        break;
                    case 3:
                        data.setLevel("3");
                        break;
                }
                break;
            // From "3", every heart lowers the level: heart 1 gives "0", heart 2 gives "1" and
            // heart 3 gives "2".
            case "3":
                switch (pos) {
                    case 1:
                        data.setLevel("0");
                        break;
                    case 2:
                        data.setLevel("1");
                        break;
                    case 3:
                        data.setLevel("2");
                        break;
                }
                break;
        }
        // If the current level is not "0" to "3", or pos is outside 1 to 3, no branch runs and
        // setLevel is never called before the bean is sent.
        data.setIdentifier(userId);
        data.setUserPetCommunionId(item.getCommunionId());
        String json = new Gson().toJson(data);
        // The bean is serialized with Gson and sent as an application/json request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // enqueue returns at once, and the callbacks run after the server replies. By then the row
        // may already be bound to another post, but item was captured when the heart was tapped.
        HttpClient.getService(ApiService.class).favorPetCommunion(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.handleFailure(call, response);
                try {
                    LogUtils.error("返回结果" + response.message() + response.errorBody().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void handleError(Call<ResponseBody> call, Throwable t) {
                super.handleError(call, t);
                LogUtils.error("返回结果失败" + t.fillInStackTrace() + "---" + t.getMessage());
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String json = response.body().string();
                    LogUtils.error("返回的结果" + json);
                    BaseBean baseBean = JsonUtils.parseJson(json, BaseBean.class);
                    // Only code "200" notifies the listener; any other code is dropped without
                    // feedback.
                    if (baseBean.getCode().equals("200")) {
                        listener.onUpdated();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Implemented by the owner of the adapter, and called once per successful favor change.
     */
    public interface UpdateListener {
        void onUpdated();
    }
}
