package com.valnotix.pet.message;

import android.content.Intent;
import android.os.Bundle;
import android.simple.toolbox.widget.CornerImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.ApiService;
import app.di.ActivityModule;
import app.di.DaggerPetComponent;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseFragment;
import com.valnotix.pet.base.BaseFragmentPagerAdapter;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.message.bean.BackMessage;
import com.valnotix.pet.message.bean.MsgStateBack;
import com.valnotix.pet.message.community.CommuniteDetailActivity;
import com.valnotix.pet.mine.PetTypesBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.SpUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.IOException;

import contract.CommunityMessageContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import presenter.CommunityMessagePresenterImpl;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 消息: five rows (通知: likes and collections, 评论, @我的, 私信, 关注). Each row's red dot follows
 * the unread counts of api/checkNewMessage (favor, reply, attention, message and follow count in
 * that order), reloaded whenever the page shows again; a row's list marks its kind read.
 */
public class MessageInfoFragment extends BaseFragment<CommunityMessagePresenterImpl> implements
        CommunityMessageContract.CommunityMessageView, BaseFragmentPagerAdapter.LazyLoadable {

    @BindView(R.id.iv_notice)
    CornerImageView ivNotice;
    @BindView(R.id.imgRed)
    ImageView imgRed;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.imgLookNotice)
    ImageView imgLookNotice;
    @BindView(R.id.rl_layout)
    AutoRelativeLayout rlLayout;
    @BindView(R.id.iv_comment)
    CornerImageView ivComment;
    @BindView(R.id.imgRedComment)
    ImageView imgRedComment;
    @BindView(R.id.txt_title_comment)
    TextView txtTitleComment;
    @BindView(R.id.txt_content_comment)
    TextView txtContentComment;
    @BindView(R.id.imgLookComment)
    ImageView imgLookComment;
    @BindView(R.id.rl_layout_comment)
    AutoRelativeLayout rlLayoutComment;
    @BindView(R.id.iv_a)
    CornerImageView ivA;
    @BindView(R.id.imgRedA)
    ImageView imgRedA;
    @BindView(R.id.txt_title_a)
    TextView txtTitleA;
    @BindView(R.id.txt_content_a)
    TextView txtContentA;
    @BindView(R.id.imgLookA)
    ImageView imgLookA;
    @BindView(R.id.rl_layout_a)
    AutoRelativeLayout rlLayoutA;
    @BindView(R.id.iv_private_msg)
    CornerImageView ivPrivateMsg;
    @BindView(R.id.imgRedPrivateMsg)
    ImageView imgRedPrivateMsg;
    @BindView(R.id.txt_title_private_msg)
    TextView txtTitlePrivateMsg;
    @BindView(R.id.txt_content_private_msg)
    TextView txtContentPrivateMsg;
    @BindView(R.id.imgLookPrivateMsg)
    ImageView imgLookPrivateMsg;
    @BindView(R.id.rl_layout_private_msg)
    AutoRelativeLayout rlLayoutPrivateMsg;
    @BindView(R.id.iv_follow)
    CornerImageView ivFollow;
    @BindView(R.id.imgRedFollow)
    ImageView imgRedFollow;
    @BindView(R.id.txt_title_follow)
    TextView txtTitleFollow;
    @BindView(R.id.txt_content_follow)
    TextView txtContentFollow;
    @BindView(R.id.imgLookFollow)
    ImageView imgLookFollow;
    @BindView(R.id.rl_layout_follow)
    AutoRelativeLayout rlLayoutFollow;

    private String identifier;

    public static MessageInfoFragment newInstance() {
        Bundle bundle = new Bundle();
        MessageInfoFragment fragment = new MessageInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_info;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        DaggerPetComponent.builder().setComponent(activityModule).build().inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        LoginBackBean loginBackBean = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
        if (loginBackBean != null) {
            identifier = loginBackBean.getData().getIdentifier();
        }
        showRedDots(0, 0, 0, 0, 0);
    }

    @Override
    public void initLazyView() {
        loadMessageState();
    }

    @Override
    public void lazyLoad2() {
        loadMessageState();
    }

    /**
     * 查询未读消息数 (the same request MainActivity makes for the tab badge).
     */
    private void loadMessageState() {
        PetTypesBean parent = new PetTypesBean();
        parent.setIdentifier(identifier);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(parent));
        HttpClient.getService(ApiService.class).checkNewMessage(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    MsgStateBack msgStateBack = JsonUtils.parseJson(response.body().string(), MsgStateBack.class);
                    if (msgStateBack != null && "200".equals(msgStateBack.getCode()) && msgStateBack.getData() != null) {
                        MsgStateBack.DataBean data = msgStateBack.getData();
                        showRedDots(data.getFavorCount(), data.getReplyCount(), data.getAttentionCount(),
                                data.getMessageCount(), data.getFollowCount());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showRedDots(int notice, int comment, int attention, int message, int follow) {
        // The views are gone once the fragment's view is destroyed.
        if (imgRed == null) {
            return;
        }
        showRow(imgRed, txtContent, notice, R.string.txt_content);
        showRow(imgRedComment, txtContentComment, comment, R.string.txt_content_comment);
        showRow(imgRedA, txtContentA, attention, R.string.txt_content_a);
        showRow(imgRedPrivateMsg, txtContentPrivateMsg, message, R.string.txt_content_private_msg);
        showRow(imgRedFollow, txtContentFollow, follow, R.string.txt_content_follow);
    }

    /**
     * A row's dot and subtitle: the unread count, or the row's "暂无新…" when there is none.
     */
    private void showRow(ImageView red, TextView content, int count, int none) {
        red.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        content.setText(count > 0 ? getString(R.string.txt_unread_count, count) : getString(none));
    }

    @Override
    public void showFirstPage(BackMessage backMessage) {
    }

    @Override
    public void showNextPage(BackMessage backMessage) {
    }

    @OnClick({R.id.rl_layout, R.id.rl_layout_comment, R.id.rl_layout_a, R.id.rl_layout_private_msg, R.id.rl_layout_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_layout:
                //通知: 赞和收藏
                imgRed.setVisibility(View.GONE);
                Intent notices = new Intent(getActivity(), CommuniteDetailActivity.class);
                notices.putExtra("userid", identifier);
                ActivityUtils.startActivity(notices);
                break;
            case R.id.rl_layout_comment:
                //评论
                imgRedComment.setVisibility(View.GONE);
                ActivityUtils.startActivity(new Intent(getActivity(), MessageCommentActivity.class));
                break;
            case R.id.rl_layout_a:
                //@我的
                imgRedA.setVisibility(View.GONE);
                ActivityUtils.startActivity(new Intent(getActivity(), UserAttentionActivity.class));
                break;
            case R.id.rl_layout_private_msg:
                //私信
                imgRedPrivateMsg.setVisibility(View.GONE);
                ActivityUtils.startActivity(new Intent(getActivity(), MessageListActivity.class));
                break;
            case R.id.rl_layout_follow:
                //关注
                imgRedFollow.setVisibility(View.GONE);
                ActivityUtils.startActivity(new Intent(getActivity(), FollowedListActivity.class));
                break;
            default:
                break;
        }
    }
}
