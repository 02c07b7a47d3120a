package com.valnotix.pet.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.api.ApiService;
import app.di.ActivityModule;
import app.di.DaggerPetComponent;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.community.ImageBrowseActivity;
import com.valnotix.pet.community.attention.bean.BackPostBean;
import com.valnotix.pet.community.attention.bean.FollowUserBean;
import com.valnotix.pet.community.attention.bean.RecommendListBean;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.message.ChatActivity;
import com.valnotix.pet.mine.apibean.QueryPersonPageBean;
import com.valnotix.pet.mine.apibean.QueryUserBean;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.util.JZVideoPlayerCustomize;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.statusbar.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import pet.contract.RelatedPostContract;
import pet.presenter.AttentionPresenter;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Description: 个人主页
 * Opened with the user's identifier as "accessId". The header shows the user's profile
 * (api/myInfo, with the viewer's follow state), the list shows the user's posts
 * (api/listMyRelatePost, type "1"). On another user's page the header offers follow
 * (api/followUser) and a private message; fans and following open FansActivity for this user.
 */
public class PersonalPageActivity extends BaseActivity<AttentionPresenter> implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, RelatedPostContract.RelatedPostView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout mLayoutRefresh;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.txtPersonalSource)
    TextView mTxtPersonalSource;
    @BindView(R.id.fl_back)
    FrameLayout flBack;

    private TextView txtNick;
    private TextView txtSign;
    private TextView txtFans;
    private TextView txtFollowing;
    private TextView txtFollow;
    private TextView txtChat;

    /**
     * The user whose page this is.
     */
    private String accessId;
    /**
     * The logged-in user; equal to accessId on one's own page.
     */
    private String identifier;
    private QueryUserBean userInfo;
    private PersonalListAdapter adapter;
    private List<BackPostBean> dataList = new ArrayList<>();
    private int page = 1;
    private int totalPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_page;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        DaggerPetComponent.builder().setComponent(activityModule).build().inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        accessId = getIntent().getStringExtra("accessId");
        LoginBackBean backBean = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
        identifier = "";
        if (backBean != null) {
            identifier = backBean.getData().getIdentifier();
        }
        setStatusBarColor2(R.color.tab_bottom_select);
    }

    @Override
    public void initLazyView() {
        adapter = new PersonalListAdapter(this, dataList, identifier, new PersonalListAdapter.OnPostDeletedListener() {
            @Override
            public void onPostDeleted() {
                onRefresh();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        adapter.addHeaderView(createHeaderView());
        mLayoutRefresh.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        mLayoutRefresh.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recyclerview);

        loadUserInfo();
        loadPosts();
    }

    private View createHeaderView() {
        View header = getLayoutInflater().inflate(R.layout.header_personal_page, (ViewGroup) recyclerview.getParent(), false);
        txtNick = header.findViewById(R.id.txt_personal_nick);
        txtSign = header.findViewById(R.id.txt_personal_sign);
        txtFans = header.findViewById(R.id.txt_personal_fans);
        txtFollowing = header.findViewById(R.id.txt_personal_following);
        txtFollow = header.findViewById(R.id.txt_personal_follow);
        txtChat = header.findViewById(R.id.txt_personal_chat);
        // One's own page has nobody to follow or message.
        if (isMine()) {
            txtFollow.setVisibility(View.GONE);
            txtChat.setVisibility(View.GONE);
        }
        //粉丝列表
        txtFans.setOnClickListener(v -> openFans("2"));
        //关注列表
        txtFollowing.setOnClickListener(v -> openFans("1"));
        txtFollow.setOnClickListener(v -> followUser());
        txtChat.setOnClickListener(v -> {
            //私信
            Intent intent = new Intent(PersonalPageActivity.this, ChatActivity.class);
            intent.putExtra("userId", identifier);
            intent.putExtra("postUserId", accessId);
            intent.putExtra("username", txtNick.getText().toString());
            ActivityUtils.startActivity(intent);
        });
        return header;
    }

    /**
     * FansActivity for this user: state "2" lists the fans, "1" whom the user follows.
     */
    private void openFans(String state) {
        Intent intent = new Intent(this, FansActivity.class);
        intent.putExtra("accessId", accessId);
        intent.putExtra("state", state);
        ActivityUtils.startActivity(intent);
    }

    private boolean isMine() {
        return identifier != null && identifier.equals(accessId);
    }

    /**
     * 查询用户信息
     */
    private void loadUserInfo() {
        PetTypesBean bean = new PetTypesBean();
        bean.setIdentifier(identifier);
        bean.setUserId(accessId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(bean));
        HttpClient.getService(ApiService.class).getMyInfo(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtils.error("查询用户信息结果" + result);
                    QueryUserBean bean = JsonUtils.parseJson(result, QueryUserBean.class);
                    if (bean == null) {
                        ToastUtils.showShort(R.string.err_msg4);
                    } else if (bean.getCode().equals("200") && bean.getData() != null) {
                        showUserInfo(bean);
                    } else {
                        ToastUtils.showShort(bean.getMessage());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showUserInfo(QueryUserBean bean) {
        if (txtNick == null) {
            return;
        }
        userInfo = bean;
        QueryUserBean.UserData data = bean.getData();
        txtNick.setText(data.getNickname());
        txtSign.setText(data.getSignon());
        showFollowState(data.getFollowedStatus());
        if (data.getHeadImageUrl() != null && !data.getHeadImageUrl().equals("")) {
            GlideUtils.loadImage(this, data.getHeadImageUrl(), mIv);
        }
    }

    /**
     * 关注/取消关注; the reply's followedStatus tells the new state.
     */
    private void followUser() {
        FollowUserBean followUserBean = new FollowUserBean();
        followUserBean.setIdentifier(identifier);
        followUserBean.setFollowedUserId(accessId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(followUserBean));
        HttpClient.getService(ApiService.class).followUser(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtils.error("关注的结果" + result);
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optString("code").equals("200")) {
                        int status = jsonObject.getJSONObject("data").optInt("followedStatus");
                        ToastUtils.showShort(status == 0 ? R.string.unfocus : R.string.focus);
                        showFollowState(String.valueOf(status));
                    } else {
                        ToastUtils.showShort(jsonObject.optString("message"));
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * "0" is not followed; any other value is followed.
     */
    private void showFollowState(String followedStatus) {
        if (txtFollow == null || followedStatus == null) {
            return;
        }
        txtFollow.setText(followedStatus.equals("0") ? R.string.follow : R.string.followed);
    }

    private QueryPersonPageBean createQuery() {
        QueryPersonPageBean queryBean = new QueryPersonPageBean();
        queryBean.setType("1");
        queryBean.setUserId(accessId);
        queryBean.setPage(page);
        queryBean.setIdentifier(identifier);
        return queryBean;
    }

    private void loadPosts() {
        presenter.loadRelatedPosts(page, createQuery());
    }

    @Override
    public void onRefresh() {
        showEmpty();
        page = 1;
        loadUserInfo();
        loadPosts();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        if (page > totalPage) {
            adapter.loadMoreEnd();
        } else {
            loadPosts();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showRelatedPosts(RecommendListBean recommendListBean) {
        if (recommendListBean == null) {
            setRefreshing(false);
            showContent();
            return;
        }
        totalPage = recommendListBean.getPage();
        showEmpty();
        adapter.setNewData(recommendListBean.getData());
        setRefreshing(false);
    }

    @Override
    public void showMoreRelatedPosts(RecommendListBean recommendListBean) {
        if (recommendListBean == null) {
            page--;
            adapter.loadMoreFail();
            return;
        }
        totalPage = recommendListBean.getPage();
        adapter.addData(recommendListBean.getData());
        adapter.loadMoreComplete();
    }

    public void setRefreshing(final boolean refreshing) {
        if (mLayoutRefresh != null)
            mLayoutRefresh.post(() -> mLayoutRefresh.setRefreshing(refreshing));
    }

    /**
     * fl_back closes the page; the avatar opens full size; 个人资料 opens the profile, editable
     * only on one's own page.
     */
    @OnClick({R.id.iv, R.id.txtPersonalSource, R.id.fl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.iv:
                if (userInfo != null && userInfo.getData().getHeadImageUrl() != null
                        && !userInfo.getData().getHeadImageUrl().equals("")) {
                    String[] strings = new String[1];
                    strings[0] = userInfo.getData().getHeadImageUrl();
                    ImageBrowseActivity.start(this, strings, 0);
                }
                break;
            case R.id.txtPersonalSource:
                if (userInfo != null) {
                    Intent intent = new Intent(this, PersonalSrcEditActivity.class);
                    intent.putExtra("state", isMine() ? 1 : 0);
                    intent.putExtra("data", userInfo);
                    intent.putExtra("flag", "PersonalPageActivity");
                    startActivityForResult(intent, 0x57);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PersonalSrcEditActivity returns 87 after a saved change.
        if (requestCode == 0x57 && resultCode == 87) {
            loadUserInfo();
        }
    }

    @Override
    public void popTopFragment() {
        if (JZVideoPlayerCustomize.handleBackPress()) {
            Jzvd.releaseAllVideos();
            StatusBarUtils.with(JZUtils.scanForActivity(this))
                    .statusBarDarkFont(true)
                    .statusBarColorRes(R.color.tab_bottom_select)
                    .statusBarColor(Color.BLACK)
                    .init();
        } else {
            super.popTopFragment();
        }
    }
}
