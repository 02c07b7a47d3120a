/*
 * Shows one doctor's profile screen, built from the logged-in user saved in preferences and the
 * doctor object passed in the launching intent. The doctor detail is requested through the
 * presenter and drawn in showDoctorDetail, which fills text, images, a five-star rating and the
 * follow icon. A separate JSON request loads the doctor's comments: up to three are shown at
 * first, and a toggle switches between that preview and the full list. Tapping the follow icon
 * posts a follow request and redraws the icon from the server's reply. loginBean, doctorData and
 * the comment adapter must all be set before either request is sent, because both replies and the
 * follow call read them.
 */
package com.valnotix.pet.health;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.ApiService;
import app.di.ActivityModule;
import app.di.DaggerPetComponent;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.community.attention.bean.FollowUserBean;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 医生详情
 */

public class DoctorDetailActivity extends BaseActivity<DoctorDetailPresenter> implements DoctorDetailContract.View2 {
    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_detail;
    }


    @Override
    public void setPresenter(ActivityModule activityModule) {
        DaggerPetComponent.builder()
                .setComponent(activityModule)
                .build()
                .inject(this);
    }

    /**
     * Styles the toolbar as white with a black title and a back arrow; the back area closes the
     * screen.
     */
    @Override
    public void bindView(View rootView, Bundle savedInstanceState) {

        setStatusBarColor2(R.color.white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText("医师详情");
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(v -> finish());
    }

    @Override
    public void initLazyView() {

        // Both values are required from here on. The saved "login" JSON must parse and the intent
        // must carry a serializable "data" extra, or the identifier and doctor-id reads below
        // fail.
        loginBean = JsonUtils.parseJson(new SpUtils().getString2("login"),LoginBackBean.class);
        doctorData = (HealthBean.DataBean) getIntent().getSerializableExtra("data");

        // The detail request carries the current user's identifier together with the doctor id;
        // the reply is drawn by showDoctorDetail.
        HealListParam healListParam = new HealListParam();
        healListParam.setUserId(loginBean.getData().getIdentifier());
        healListParam.setDoctorId(doctorData.getDoctorId()+"");
        presenter.loadDoctors(healListParam);
        // The adapter is created here, before initMultiStateView sends the comment request, so the
        // asynchronous reply always finds commentAdapter set.
        bindPresenter();

        // The toggle keeps its state in its own label. While it reads "查看更多评论" a tap expands to
        // allComments and relabels it "收起评论"; otherwise a tap collapses back to previewComments.
        // The toggle is only made visible when more than three comments arrived, which is also the
        // only time previewComments is built.
        layoutMoreComment.setOnClickListener(v -> {
            if (txtMoreComments.getText().toString().contains("查看更多评论")){
                txtMoreComments.setText("收起评论");
                commentAdapter.setNewData(allComments);
            }else{
                txtMoreComments.setText("查看更多评论");
                commentAdapter.setNewData(previewComments);
            }
        });

        initMultiStateView();

        // Opens the chat screen and passes on the same doctor object under the same "data" key
        // this screen received.
        txtAskDoctor.setOnClickListener(v -> {
            Intent intent = new Intent(this, DoctorChatActivity.class);
            intent.putExtra("data",doctorData);
            ActivityUtils.startActivity(intent);
        });
    }

    /**
     * The adapter is given the current user's identifier. The layout manager refuses vertical
     * scrolling and nested scrolling is turned off, so the comment list never scrolls on its own.
     */
    private void bindPresenter() {
        commentAdapter = new DoctorCommentsAdapter(this,
                loginBean.getData().getIdentifier());

        recyclerviewComment.setHasFixedSize(true);
        recyclerviewComment.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        //布局管理器指定为线性的
        recyclerviewComment.setLayoutManager(linearLayoutManager);
        recyclerviewComment.setNestedScrollingEnabled(false);
        recyclerviewComment.setAdapter(commentAdapter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * A null result shows a generic error toast and closes the screen. A code other than "200"
     * toasts the server's message and closes. Only a "200" result fills the views.
     */
    @Override
    public void showDoctorDetail(DoctorDetailBean doctorDetail) {
        if (doctorDetail!=null){
            if(doctorDetail.getCode().equals("200")){
                DoctorDetailBean.DataBean dataBean = doctorDetail.getData();
                // Each image is loaded only when its URL is non-null and contains "http";
                // otherwise the view keeps whatever its layout gives it.
                if (dataBean.getHeadImg()!= null && dataBean.getHeadImg().contains("http")){
                    // The Glide target first does DrawableImageViewTarget's own handling through
                    // super, then sets the drawable on the view directly.
                    GlideUtils.loadImage(MyApp.getContext(), dataBean.getHeadImg(), new DrawableImageViewTarget(imgLogo) {
                        @Override
                        public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> glideAnimation) {
                            showDrawable(resource,glideAnimation);
                        }

                        public void showDrawable(Drawable resource, @Nullable Transition<? super Drawable> glideAnimation){
                            super.onResourceReady(resource,glideAnimation);
                            imgLogo.setImageDrawable(resource);
                        }
                    });
                }
                if (dataBean.getHospitalImg()!=null&&dataBean.getHospitalImg().contains("http")){
                    GlideUtils.loadImage(MyApp.getContext(), dataBean.getHospitalImg(), new DrawableImageViewTarget(imgHospital) {
                        @Override
                        public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> glideAnimation) {
                            showDrawable(resource,glideAnimation);
                        }

                        public void showDrawable(Drawable resource, @Nullable Transition<? super Drawable> glideAnimation){
                            super.onResourceReady(resource,glideAnimation);
                            imgHospital.setImageDrawable(resource);
                        }
                    });
                }

                txtName.setText(dataBean.getName());
                // A follow status of 0 shows the "not followed" icon; any other value shows the
                // followed icon.
                followStatus = dataBean.getFollowStatus();
                if (dataBean.getFollowStatus()==0){
                    imgAttention.setImageResource(R.drawable.attention_post);
                }else{
                    imgAttention.setImageResource(R.drawable.has_attention);
                }

                // Taps send the doctor id from the intent's doctor object, not from dataBean. The
                // icon is then redrawn from the follow reply, not from followStatus.
                imgAttention.setOnClickListener(v -> {
                    followDoctor(""+doctorData.getDoctorId());
                });

                txtYear.setText(dataBean.getYear()+"");
                txtScore.setText(dataBean.getPoint()+"");
                txtSc.setText(dataBean.getCategory());
                txtHospital.setText(dataBean.getHospitalName());
                txtSrc.setText(dataBean.getPersonalData());
                txtGrsc.setText(dataBean.getSkill());
                txtHospitalName.setText(dataBean.getHospitalName());
                txtHospitalAddress.setText(dataBean.getLocation());
                // The distance is shown as the raw number followed by " km".
                txtHospitalDistance.setText(dataBean.getDistance()+" km");



                // Lit stars equal the whole part of the score, from zero to five. For example, 3.7
                // falls in the [3,4) branch: three lit and two gray. Any score of 5 or more lights
                // all five, and anything below 1, negatives included, lights none. NaN matches no
                // branch, so the stars stay unchanged.
                double point = dataBean.getPoint();
                if (point>=5){
                    imgStart1.setImageResource(R.drawable.doc_comment_star);
                    imgStart2.setImageResource(R.drawable.doc_comment_star);
                    imgStart3.setImageResource(R.drawable.doc_comment_star);
                    imgStart4.setImageResource(R.drawable.doc_comment_star);
                    imgStart5.setImageResource(R.drawable.doc_comment_star);
                }else if (point<5&&point>=4){
                    imgStart1.setImageResource(R.drawable.doc_comment_star);
                    imgStart2.setImageResource(R.drawable.doc_comment_star);
                    imgStart3.setImageResource(R.drawable.doc_comment_star);
                    imgStart4.setImageResource(R.drawable.doc_comment_star);
                    imgStart5.setImageResource(R.drawable.star_gray);
                }else if (point<4&&point>=3){
                    imgStart1.setImageResource(R.drawable.doc_comment_star);
                    imgStart2.setImageResource(R.drawable.doc_comment_star);
                    imgStart3.setImageResource(R.drawable.doc_comment_star);
                    imgStart4.setImageResource(R.drawable.star_gray);
                    imgStart5.setImageResource(R.drawable.star_gray);
                }else if (point<3&&point>=2){
                    imgStart1.setImageResource(R.drawable.doc_comment_star);
                    imgStart2.setImageResource(R.drawable.doc_comment_star);
                    imgStart3.setImageResource(R.drawable.star_gray);
                    imgStart4.setImageResource(R.drawable.star_gray);
                    imgStart5.setImageResource(R.drawable.star_gray);
                }else if (point<2&&point>=1){
                    imgStart1.setImageResource(R.drawable.doc_comment_star);
                    imgStart2.setImageResource(R.drawable.star_gray);
                    imgStart3.setImageResource(R.drawable.star_gray);
                    imgStart4.setImageResource(R.drawable.star_gray);
                    imgStart5.setImageResource(R.drawable.star_gray);
                }else if (point<1){
                    imgStart1.setImageResource(R.drawable.star_gray);
                    imgStart2.setImageResource(R.drawable.star_gray);
                    imgStart3.setImageResource(R.drawable.star_gray);
                    imgStart4.setImageResource(R.drawable.star_gray);
                    imgStart5.setImageResource(R.drawable.star_gray);
                }

            }else{
                ToastUtils.showShort(doctorDetail.getMessage());
                finish();
            }
        }else{
            ToastUtils.showShort("请求数据出错");
            finish();
        }
    }

    /**
     * Asks only for page 1 of the doctor's comments. The request body is the Gson JSON of a
     * HealListParam holding the doctor id and page number.
     */
    private void initMultiStateView(){
        //展示评论

        HealListParam listParam = new HealListParam();
        listParam.setDoctorId(""+doctorData.getDoctorId());
        listParam.setPage(1);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),new Gson().toJson(listParam));
        Call<ResponseBody> call = HttpClient.getService(ApiService.class).listDoctorReports(requestBody);
        call.enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                // A network failure is only logged, and the comment area keeps its current
                // contents.
                LogUtils.error("失败"+t.fillInStackTrace()+"---"+t.getMessage());
            }

            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.handleFailure(call, response);
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    DoctorCommentList commentList = JsonUtils.parseJson(response.body().string() ,DoctorCommentList.class);
                    if (commentList==null){
                        ToastUtils.showShort("解析数据为空-");
                    }else{
                        // The reply is accepted when either its message equals the success string
                        // resource or its code is "200".
                        if (commentList.getMessage().equals(getString(R.string.success)) || commentList.getCode().equals("200")){
                            //返回数据解析正确
                            allComments = commentList.getData();
                            // With no comments the toggle is hidden and the adapter is left as it
                            // was.
                            if (allComments==null||allComments.size()==0){
                                layoutMoreComment.setVisibility(View.GONE);
                            }else{
                                // Up to three comments are shown whole with the toggle hidden.
                                // With more, the first three become the preview and the toggle
                                // appears. For example, with 5 comments items 0 to 2 are shown,
                                // and the toggle swaps in all 5.
                                if (allComments.size()<=3){
                                    layoutMoreComment.setVisibility(View.GONE);
                                    commentAdapter.setNewData(allComments);
                                }else {
                                    layoutMoreComment.setVisibility(View.VISIBLE);
                                    previewComments = new ArrayList<>();
                                    previewComments.clear();
                                    for (int i=0;i<3;i++){
                                        previewComments.add(allComments.get(i));
                                    }
                                    commentAdapter.setNewData(previewComments);
                                }
                            }
                        }else{
                            // Any other reply toasts its code and message, separated by a tab.
                            ToastUtils.showShort(commentList.getCode()+"\t"+commentList.getMessage());
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Views bound by Butterknife by resource id from the inflated layout.
     */
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView toolbarTxt;
    @BindView(R.id.top_left_img)
    ImageView topLeftImg;
    @BindView(R.id.toolbar_txt_right)
    TextView toolbarTxtRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolbar_txt_more)
    TextView toolbarTxtMore;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.img_logo)
    CircleImageView imgLogo;
    @BindView(R.id.img_state)
    ImageView imgState;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.img_attention)
    ImageView imgAttention;
    @BindView(R.id.txt_score)
    TextView txtScore;
    @BindView(R.id.txt_sc)
    TextView txtSc;
    @BindView(R.id.txt_src)
    TextView txtSrc;
    @BindView(R.id.txt_grsc)
    TextView txtGrsc;
    @BindView(R.id.txt_ask_doctor)
    TextView txtAskDoctor;
    @BindView(R.id.txt_year)
    TextView txtYear;
    @BindView(R.id.layout_des)
    AutoLinearLayout layoutDes;
    @BindView(R.id.img_hospital)
    ImageView imgHospital;
    @BindView(R.id.txt_hospital)
    TextView txtHospital;
    /**
     * The five rating stars, filled left to right by the score mapping in showDoctorDetail.
     */
    @BindView(R.id.img_start1)
    ImageView imgStart1;
    @BindView(R.id.img_start2)
    ImageView imgStart2;
    @BindView(R.id.img_start3)
    ImageView imgStart3;
    @BindView(R.id.img_start4)
    ImageView imgStart4;
    @BindView(R.id.img_start5)
    ImageView imgStart5;
    @BindView(R.id.txt_hospital_name)
    TextView txtHospitalName;
    @BindView(R.id.txt_hospital_address)
    TextView txtHospitalAddress;
    @BindView(R.id.txt_hospital_distance)
    TextView txtHospitalDistance;
    @BindView(R.id.layout_des1)
    AutoLinearLayout layoutDes1;
    @BindView(R.id.recyclerview_comment)
    RecyclerView recyclerviewComment;
    @BindView(R.id.txt_more_comments)
    TextView txtMoreComments;
    @BindView(R.id.layout_more_comment)
    AutoLinearLayout layoutMoreComment;


    private LoginBackBean loginBean;  //登陆的返回值
    private HealthBean.DataBean doctorData;//传输过来的医生对象
    private int followStatus = 0;  //关注状态，0是没有关注，1价格关注了
    private DoctorCommentsAdapter commentAdapter; //定义评论的适配器
    private List<DoctorCommentList.DataBean> previewComments; //预览评论
    private List<DoctorCommentList.DataBean> allComments = new ArrayList<>(); //所有的的评论
    //关注医生
    private void followDoctor(String followUseridentifier){
        // The follow request carries the current user's identifier as identifier and the doctor id
        // as followedUserId. It is posted as JSON to followUser.
        FollowUserBean followUserBean = new FollowUserBean();
        followUserBean.setIdentifier(""+loginBean.getData().getIdentifier());
        followUserBean.setFollowedUserId(followUseridentifier); //关注的id
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),new Gson().toJson(followUserBean));
        Call<ResponseBody> call = HttpClient.getService(ApiService.class).followUser(requestBody);
        call.enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                // A network failure is only logged; the follow icon keeps its current image.
                LogUtils.error("关注失败"+t.fillInStackTrace()+"---"+t.getMessage());
                //关注失败
            }

            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.handleFailure(call, response);
                try{
                    // For an HTTP error reply, the status message and error body are logged.
                    LogUtils.error("关注结果"+response.message()+response.errorBody().string());
                }catch (IOException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                //处理关注成功状态
                try {
                    // The raw success body is logged and then parsed with org.json.
                    String strResult = response.body().string();
                    LogUtils.error("关注的结果"+strResult);
                    try {
                        JSONObject jsonObject = new JSONObject(strResult);
                        // optString gives an empty string for a missing key. A reply without code
                        // therefore reaches the else branch and toasts its message, which is empty
                        // if that key is missing too.
                        String code = jsonObject.optString("code");
                        if (code!=null){
                            if (code.equals("200")){
                                // getJSONObject throws when "data" is absent, which the catch
                                // below only prints. A missing followedStatus reads as 0 and shows
                                // the "not followed" icon, using the same 0/non-0 icon rule as
                                // showDoctorDetail.
                                JSONObject object1 = jsonObject.getJSONObject("data");
                                int status = object1.optInt("followedStatus");
                                //表示关注成功了
                                if (status==0){
                                    imgAttention.setImageResource(R.drawable.attention_post);
                                }else{
                                    imgAttention.setImageResource(R.drawable.has_attention);
                                }
                            }else{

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
        });
    }
}
