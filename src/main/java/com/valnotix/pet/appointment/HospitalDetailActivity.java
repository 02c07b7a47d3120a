/*
 * Shows one pet hospital's detail page (logo, name, follow state, score with five stars,
 * sub-scores, address, distance, introduction, doctors and patient comments) and lets the user
 * follow the hospital, call it or navigate to it. bindView reads the saved login and the hospital
 * passed in the "data" intent extra, builds the doctor and comment lists, and starts the comment
 * request. initLazyView then asks the presenter for the full detail, which arrives in
 * showHospitalDetail and is kept in detailData. The follow, call and navigation actions all check
 * detailData first, so they do nothing until that reply has come. Comments and follow requests go
 * straight through ApiService, and each reply is parsed by hand from the raw body.
 */
package com.valnotix.pet.appointment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.di.ActivityModule;
import app.di.DaggerPetComponent;

import app.api.ApiService;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.community.attention.bean.FollowUserBean;
import com.valnotix.pet.health.DoctorCommentList;
import com.valnotix.pet.health.DoctorCommentsAdapter;
import com.valnotix.pet.health.HealListParam;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class HospitalDetailActivity extends BaseActivity<HospitalDetailPresenter> implements HospitalDetailContract.HospitalDetailView {
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.txt_name)
    TextView txtName;
    /**
     * Follow state copied from the last detail reply; 0 means not followed, matching the icon
     * choice in showHospitalDetail.
     */
    private int followStatus = 0;
    @BindView(R.id.img_attention)
    ImageView imgAttention;
    @BindView(R.id.txt_xg)
    TextView txtXg;
    @BindView(R.id.txt_hj)
    TextView txtHj;
    @BindView(R.id.txt_fw)
    TextView txtFw;
    @BindView(R.id.txt_score)
    TextView txtScore;
    @BindView(R.id.txt_location)
    TextView txtLocation;
    @BindView(R.id.txt_distance)
    TextView txtDistance;
    @BindView(R.id.txt_introduce)
    TextView txtIntroduce;
    @BindView(R.id.layout_des)
    AutoLinearLayout layoutDes;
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
    @BindView(R.id.layout_des1)
    AutoLinearLayout layoutDes1;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.img_tj)
    ImageView imgTj;//推荐门诊
    private LoginBackBean loginBean;
    /**
     * Hospital passed in the "data" extra; only its shop id is read, to request the detail and the
     * comments.
     */
    private PetHospitalBean.DataBean hospitalData;
    @BindView(R.id.img_state)
    ImageView imgState;
    //    标题
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.top_left_img)
    ImageView topLeftImg;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolbar_txt)
    TextView toolbarTxt;
    @BindView(R.id.toolbar_txt_more)
    TextView toolbarTxtMore;
    @BindView(R.id.toolbar_txt_right)
    TextView toolbarTxtRight;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private HospitalDoctorAdapter doctorAdapter;
    @BindView(R.id.txt_main_task)
    TextView txtMainTask;
    /**
     * Detail reply kept by showHospitalDetail; it stays null until a reply with code "200"
     * arrives, and the follow, call and navigation actions check it before acting.
     */
    private HospitalDetailBean.DataBean detailData;
    @BindView(R.id.recyclerview_comment)
    RecyclerView recyclerviewComment;
    @BindView(R.id.layout_more_comment)
    AutoLinearLayout layoutMoreComment;
    @BindView(R.id.txt_more_comments)
    TextView txtMoreComments;
    /**
     * Shows either foldedComments (the first three) or allComments; the toggle in bindView
     * switches between them, and callPermissionPending marks that the phone icon asked for a call,
     * so a later permission grant can place it.
     */
    private DoctorCommentsAdapter commentsAdapter;
    // 许可调用
    private boolean callPermissionPending = false;
    //    评论数据
    private List<DoctorCommentList.DataBean> foldedComments, allComments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_hospital_detail;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        // Builds the Dagger component with the activity module and injects this activity, which
        // supplies the presenter used in initLazyView.
        DaggerPetComponent.builder().setComponent(activityModule).build().inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Order matters: loginBean and hospitalData must be set before bindPresenter passes their
        // ids to the adapters, and the adapters must exist before loadComments, whose callback
        // writes to commentsAdapter.
        setStatusBarColor2(R.color.white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText("医院详情");
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(v -> finish());
        // The login JSON saved under "login" supplies the user identifier used by the detail
        // request, both adapters and the follow request.
        loginBean = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
        hospitalData = (PetHospitalBean.DataBean) getIntent().getSerializableExtra("data");
        bindPresenter();
//查看评论
        layoutMoreComment.setOnClickListener(v -> {
            // The current label text gives the state. While it reads the more-comments label the
            // list is folded, so a tap shows allComments and switches to the collapse label;
            // otherwise it folds back to foldedComments. The toggle is only made visible with more
            // than three comments, so foldedComments is set by then.
            if (txtMoreComments.getText().toString().contains("查看更多评论")) {
                txtMoreComments.setText("收起评论");
                commentsAdapter.setNewData(allComments);
            } else {
                txtMoreComments.setText("查看更多评论");
                commentsAdapter.setNewData(foldedComments);
            }
        });
        loadComments();
    }

    @Override
    public void initLazyView() {
        // The user id and shop id together key the detail request; its reply reaches
        // showHospitalDetail.
        HealListParam healListParam = new HealListParam();
        healListParam.setUserId(loginBean.getData().getIdentifier());
        healListParam.setShopId(hospitalData.getShopId() + "");
        //网络请求数据接口
        presenter.requestHospitalDetail(healListParam);
        // The follow target is the hospital's user id from the detail reply, so taps before that
        // reply are ignored.
        imgAttention.setOnClickListener(view -> {
            if (detailData != null) {
                followHospital(detailData.getUserId() + "");
            }
        });
    }


    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    /**
     * Sets up both lists. The doctor adapter gets the shop id and user id. The comment list gets a
     * layout manager that refuses vertical scrolling, and nested scrolling is turned off, so it
     * does not scroll on its own and scrolling is left to the enclosing layout.
     */
    private void bindPresenter() {
        doctorAdapter = new HospitalDoctorAdapter(this, hospitalData.getShopId(), loginBean.getData().getIdentifier());
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(doctorAdapter);

//        初始化适配器
        commentsAdapter = new DoctorCommentsAdapter(this, loginBean.getData().getIdentifier());
        recyclerviewComment.setHasFixedSize(true);
        recyclerviewComment.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerviewComment.setLayoutManager(layoutManager);
        recyclerviewComment.setNestedScrollingEnabled(false);
        recyclerviewComment.setAdapter(commentsAdapter);

    }

    /**
     * 医院详情数据
     *
     * @param hospitalDetailBean
     */
    @Override
    public void showHospitalDetail(HospitalDetailBean hospitalDetailBean) {
        // A null reply, or a code other than "200", shows a toast and closes the screen; on "200"
        // the data is stored in detailData before any view is filled.
        if (hospitalDetailBean != null) {
            if (hospitalDetailBean.getCode().equals("200")) {
                detailData = hospitalDetailBean.getData();
                // Type "0" hides the recommended badge; any other value shows it.
                if (hospitalDetailBean.getData().getType().equals("0")) {
                    imgTj.setVisibility(View.GONE);
                } else {
                    imgTj.setVisibility(View.VISIBLE);
                }
                // The logo is loaded only when the URL contains "http"; otherwise the layout's
                // default image stays.
                if (detailData.getShopImg() != null && detailData.getShopImg().contains("http")) {
                    GlideUtils.loadImage(MyApp.getContext(), detailData.getShopImg(), new DrawableImageViewTarget(imgLogo) {
                        @Override
                        public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            imgLogo.setImageDrawable(resource);
                        }
                    });
                }
                txtName.setText(hospitalDetailBean.getData().getShopName());
                // 0 shows the follow prompt icon and any other value shows the followed icon, the
                // same rule the follow reply uses.
                followStatus = detailData.getFollowStatus();
                if (hospitalDetailBean.getData().getFollowStatus() == 0) {
                    //未被关注
                    imgAttention.setImageResource(R.drawable.attention_post);
                } else {
                    imgAttention.setImageResource(R.drawable.has_attention);
                }
                txtXg.setText(hospitalDetailBean.getData().getXiaoguo() + "");
                txtHj.setText(hospitalDetailBean.getData().getHuanjing() + "");
                txtFw.setText(hospitalDetailBean.getData().getFuwu() + "");
                txtMainTask.setText(hospitalDetailBean.getData().getMain() + "");
                // Casting to double makes whole scores read with a trailing ".0", e.g. 4 shows as
                // "4.0".
                txtScore.setText((double) hospitalDetailBean.getData().getPoint() + "");
                txtLocation.setText(hospitalDetailBean.getData().getAddress() + "");
                // The distance gets a "km" suffix, e.g. 2.5 becomes "2.5km".
                txtDistance.setText(String.format("%skm", hospitalDetailBean.getData().getDistance()));
                txtIntroduce.setText(hospitalDetailBean.getData().getIntroduction() + "");
                //   星级评分
                double score = hospitalDetailBean.getData().getPoint();

                // Each whole point lights one star. A score of 3.7 falls in the 3-to-4 branch and
                // lights three stars with two gray; 5 or more lights all five; below 1 lights
                // none. A NaN score matches no branch and leaves the stars as they were.
                if (score >= 5) {
                    imgStart1.setImageResource(R.drawable.doc_comment_star);
                    imgStart2.setImageResource(R.drawable.doc_comment_star);
                    imgStart3.setImageResource(R.drawable.doc_comment_star);
                    imgStart4.setImageResource(R.drawable.doc_comment_star);
                    imgStart5.setImageResource(R.drawable.doc_comment_star);
                } else if (score < 5 && score >= 4) {
                    imgStart1.setImageResource(R.drawable.doc_comment_star);
                    imgStart2.setImageResource(R.drawable.doc_comment_star);
                    imgStart3.setImageResource(R.drawable.doc_comment_star);
                    imgStart4.setImageResource(R.drawable.doc_comment_star);
                    imgStart5.setImageResource(R.drawable.star_gray);
                } else if (score < 4 && score >= 3) {
                    imgStart1.setImageResource(R.drawable.doc_comment_star);
                    imgStart2.setImageResource(R.drawable.doc_comment_star);
                    imgStart3.setImageResource(R.drawable.doc_comment_star);
                    imgStart4.setImageResource(R.drawable.star_gray);
                    imgStart5.setImageResource(R.drawable.star_gray);
                } else if (score < 3 && score >= 2) {
                    imgStart1.setImageResource(R.drawable.doc_comment_star);
                    imgStart2.setImageResource(R.drawable.doc_comment_star);
                    imgStart3.setImageResource(R.drawable.star_gray);
                    imgStart4.setImageResource(R.drawable.star_gray);
                    imgStart5.setImageResource(R.drawable.star_gray);
                } else if (score < 2 && score >= 1) {
                    imgStart1.setImageResource(R.drawable.doc_comment_star);
                    imgStart2.setImageResource(R.drawable.star_gray);
                    imgStart3.setImageResource(R.drawable.star_gray);
                    imgStart4.setImageResource(R.drawable.star_gray);
                    imgStart5.setImageResource(R.drawable.star_gray);
                } else if (score < 1) {
                    imgStart1.setImageResource(R.drawable.star_gray);
                    imgStart2.setImageResource(R.drawable.star_gray);
                    imgStart3.setImageResource(R.drawable.star_gray);
                    imgStart4.setImageResource(R.drawable.star_gray);
                    imgStart5.setImageResource(R.drawable.star_gray);
                }

                // Replaces the doctor list in one call with the doctors from the reply.
                doctorAdapter.setNewData(hospitalDetailBean.getData().getDoctorList());
            } else {
                ToastUtils.showShort(hospitalDetailBean.getMessage());
                finish();
            }
        } else {
            ToastUtils.showShort("请求数据出错");
            finish();
        }

    }

    /**
     * Starts driving navigation to the hospital's latitude and longitude in the first of three map
     * apps found installed, checked by package name in a fixed order. If none is present it asks
     * the user to install a map app.
     */
    private void initMultiStateView() {
        if (detailData != null) {
            if (isAppInstalled(this, "com.baidu.BaiduMap")) {
                Intent intent = null;
                try {
                    // Intent.getIntent parses this intent-scheme URI into an intent bound to the
                    // checked package, reusing the address as the destination name, region and
                    // source; a malformed URI is logged and nothing is started.
                    intent = Intent.getIntent("intent://map/direction?destination=latlng:"
                            + detailData.getLatitude() + "," + detailData.getLongitude() + "|name:" + detailData.getAddress()
                            + "&mode=driving&" + "region=" + detailData.getAddress() + "&src=" + detailData.getAddress()
                            + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    startActivity(intent);

                } catch (URISyntaxException e) {
                    LogUtils.error("intent", e.getMessage());
                }
            } else if (isAppInstalled(this, "com.autonavi.minimap")) {
                try {
                    // The navigation URI carries the app's own name as the source along with the
                    // coordinates; a parse failure only prints the stack trace.
                    Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=" + "萌宠助手" + "&poiname=" + "" + "&lat="
                            + detailData.getLatitude() + "&lon=" + detailData.getLongitude() + "&dev=" + 0);
                    startActivity(intent);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }

            } else if (isAppInstalled(this, "com.google.android.apps.maps")) {
                // setPackage pins the view intent to the checked app, so the navigation URI is not
                // offered to other handlers.
                Uri gmmIntentUri = Uri.parse("google.navigation:q=" + detailData.getLatitude() + "," + detailData.getLongitude());
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);
            } else {
                ToastUtils.showShort("请先安装地图软件");
            }
        }

    }

    /**
     * Collects every installed package name returned for flag 0 and checks membership; a null list
     * counts as not installed. Each call queries the package manager again, so initMultiStateView
     * may query up to three times.
     */
    public static boolean isAppInstalled(Context context, String packagename) {
        List<String> pName = new ArrayList<String>();
        List<PackageInfo> pInfo = context.getPackageManager().getInstalledPackages(0);
        if (pInfo != null) {
            for (int i = 0; i < pInfo.size(); i++) {
                pName.add(pInfo.get(i).packageName);
            }
        }
        return pName.contains(packagename);
    }


    /**
     * Span that carries one matched phone number; linkPhoneNumbers attaches one over the
     * characters of each match.
     */
    class PhoneClickableSpan extends ClickableSpan {
        private String phoneNumber;

        PhoneClickableSpan(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void onClick(View widget) {

        }
    }

    /**
     * Dials the first number in the string: the text up to the first ";" when there is one, so
     * "0571-1234567;0571-7654321" dials "tel:0571-1234567", otherwise the whole text. Spans do not
     * change the text, so this is the raw mobile string. A null or empty string only shows an
     * invalid-number toast.
     */
    private void callPhone(SpannableString spannableString) {
        if (spannableString != null && !spannableString.toString().equals("")) {
            if (spannableString.toString().contains(";")) {
                //6.0以上动态申请权限的问题
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On API 23 and above CALL_PHONE is a runtime permission. Without it the code
                    // only requests it with code 456, and the call is placed later in
                    // onRequestPermissionsResult. Below 23 the permission is granted at install,
                    // so the call starts at once.
                    if (ContextCompat.checkSelfPermission(HospitalDetailActivity.this,
                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        //CALL_PHONE是需要在运行时动态申请的权限，需要给用户解释。
                        //申请用户给与电话拨打权限。
                        int CALL_PHONE_REQUEST_CODE = 456;
                        ActivityCompat.requestPermissions(HospitalDetailActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE},
                                CALL_PHONE_REQUEST_CODE);
                    } else {
                        //直接拨打
                        startActivity(new Intent(Intent.ACTION_CALL,
                                Uri.parse("tel:" + spannableString.toString().substring(0, spannableString.toString().indexOf(";")))));
                    }
                } else {
                    //直接拨打
                    startActivity(new Intent(Intent.ACTION_CALL,
                            Uri.parse("tel:" + spannableString.toString().substring(0, spannableString.toString().indexOf(";")))));
                }
            } else {
                //6.0以上动态申请权限的问题
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Same permission flow as the ";" branch; request code 456 must match the one
                    // checked in onRequestPermissionsResult.
                    if (ContextCompat.checkSelfPermission(HospitalDetailActivity.this,
                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        //CALL_PHONE是需要在运行时动态申请的权限，需要给用户解释。
                        //申请用户给与电话拨打权限。
                        int CALL_PHONE_REQUEST_CODE = 456;
                        ActivityCompat.requestPermissions(HospitalDetailActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE},
                                CALL_PHONE_REQUEST_CODE);
                    } else {
                        //直接拨打
                        startActivity(new Intent(Intent.ACTION_CALL,
                                Uri.parse("tel:" + spannableString.toString())));
                    }
                } else {
                    //直接拨打
                    startActivity(new Intent(Intent.ACTION_CALL,
                            Uri.parse("tel:" + spannableString.toString())));
                }

            }
        } else {
            ToastUtils.showShort("该电话号码无效");
        }
    }

    /**
     * MissingPermission lint is suppressed because ACTION_CALL is only started here after the
     * grant result shows CALL_PHONE was allowed.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == 456) {
            // An empty grant array, which the platform delivers when the request is interrupted,
            // counts as denied.
            boolean permissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (permissionGranted) {
                // The call is placed only when the phone icon started the request. The number is
                // rebuilt from detailData and split at the first ";" the same way callPhone does.
                if (callPermissionPending) {
                    //调用拨打电话页面
                    if (detailData != null && !TextUtils.isEmpty(detailData.getMobile())) {
                        SpannableString spannableString = new SpannableString(detailData.getMobile());
                        spannableString = linkPhoneNumbers(spannableString, detailData.getMobile());
                        if (spannableString != null && !spannableString.equals("")) {
                            if (spannableString.toString().contains(";")) {
                                startActivity(new Intent(Intent.ACTION_CALL,
                                        Uri.parse("tel:" + spannableString.toString().substring(0, spannableString.toString().indexOf(";")))));
                            } else {
                                startActivity(new Intent(Intent.ACTION_CALL,
                                        Uri.parse("tel:" + spannableString.toString())));
                            }
                        } else {
                            ToastUtils.showShort("改电话号码无效");
                        }
                    }

                }
            }
        }
    }

    /**
     * Marks every phone number found in details with a PhoneClickableSpan and returns the same
     * SpannableString with its text unchanged. The pattern accepts 3 digits, a dash and 8 digits;
     * 4 digits, a dash and 7 digits; or 11 digits, tried in that order at each position. For
     * example, "010-12345678;13812345678" gets spans over 0–12 and 13–24.
     */
    private SpannableString linkPhoneNumbers(SpannableString spannableString, String details) {
        Pattern p = Pattern.compile("\\d{3}-\\d{8}|\\d{4}-\\d{7}|\\d{11}");
        Matcher m = p.matcher(details);
        int offset = 0;
        // find(offset) resets the matcher and searches from offset, which moves to the end of the
        // last match, so matches never overlap. The loop stops when that end reaches the string
        // length or no match is left.
        while (m.find(offset)) {
            offset = m.end();
            spannableString.setSpan(new PhoneClickableSpan(m.group()),
                    m.start(),
                    m.end(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            if (offset >= details.length()) {
                break;
            }
        }
        return spannableString;
    }

    /**
     * Location and distance both open navigation. The phone icon acts only when the detail has a
     * mobile number, and it sets the pending flag first so that a permission grant can finish the
     * call.
     */
    @OnClick({R.id.txt_location, R.id.txt_distance, R.id.img_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_location:
            case R.id.txt_distance:
                initMultiStateView();
                break;
            case R.id.img_phone:
                if (detailData != null && !TextUtils.isEmpty(detailData.getMobile())) {
                    callPermissionPending = true;
                    SpannableString spannableString = new SpannableString(detailData.getMobile());
                    spannableString = linkPhoneNumbers(spannableString, detailData.getMobile());
                    callPhone(spannableString);
                }
                break;
        }
    }

    /**
     * 关注医院
     */

    private void followHospital(String userId) {
        // Posts the current user's identifier and the followed user id as a JSON body; the reply
        // only updates the icon.
        FollowUserBean followUserBean = new FollowUserBean();
        followUserBean.setIdentifier(loginBean.getData().getIdentifier() + "");
        followUserBean.setFollowedUserId(userId);
        final MediaType JSON = MediaType.parse("application/json");
        Gson gson = new Gson();
        RequestBody requestBody = RequestBody.create(JSON, gson.toJson(followUserBean));
        // handleFailure logs the error body of a failed response, and onFailure logs a request
        // that got no response at all. BaseRetrofitCallback decides which hook receives a
        // response.
        HttpClient.getService(ApiService.class).followUser(requestBody).enqueue(new BaseRetrofitCallback<ResponseBody>() {

            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.handleFailure(call, response);
                try {
                    String error = response.errorBody().string();
                    LogUtils.error("关注结果" + response.message() + error);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                LogUtils.error("关注失败" + t.fillInStackTrace() + "---" + t.getMessage());
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The body can be read only once, so it is kept as a string for both the log
                    // and the parse.
                    String string = response.body().string();
                    LogUtils.error("关注的结果" + string);
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        String code = jsonObject.optString("code");

                        // optString returns an empty string, not null, for a missing code, so that
                        // case goes to the toast branch.
                        if (code != null) {
                            if (code.equals("200")) {
                                // A missing "data" object throws JSONException, which is printed
                                // and leaves the icon unchanged.
                                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                // optInt gives 0 when the status is missing, which shows the
                                // not-followed icon.
                                int status = jsonObject1.optInt("followedStatus");
                                if (status == 0) {
                                    //未被关注
                                    imgAttention.setImageResource(R.drawable.attention_post);
                                } else {
                                    imgAttention.setImageResource(R.drawable.has_attention);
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
        });

    }
//    加载评论数据

    private void loadComments() {
        // Requests only page 1 of the hospital's comments, keyed by shop id alone.
        HealListParam healListParam = new HealListParam();
        healListParam.setShopId(hospitalData.getShopId() + "");
        healListParam.setPage(1);
        final MediaType JSON = MediaType.parse("application/json");
        Gson gson = new Gson();
        RequestBody requestBody = RequestBody.create(JSON, gson.toJson(healListParam));
        HttpClient.getService(ApiService.class).listHospitalPetShopReports(requestBody).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.handleFailure(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                LogUtils.error("失败" + t.fillInStackTrace() + "---" + t.getMessage());
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    DoctorCommentList doctorCommentList = JsonUtils.parseJson(result, DoctorCommentList.class);
                    // A null parse result shows a toast and leaves the comment list as it was.
                    if (doctorCommentList == null) {
                        ToastUtils.showShort("解析数据为空-");

                    } else {
                        // The reply is accepted when either its message equals the app's success
                        // string or its code is "200".
                        if (doctorCommentList.getMessage().equals(getString(R.string.success)) || doctorCommentList.getCode().equals("200")) {
                            allComments = doctorCommentList.getData();
                            if (allComments != null && allComments.size() != 0) {
//                                如果大于3条评论，显示更多评论按钮
                                if (allComments.size() > 3) {
                                    layoutMoreComment.setVisibility(View.VISIBLE);
                                    foldedComments = new ArrayList<>();
                                    foldedComments.clear();
                                    for (int i = 0; i < 3; i++) {
                                        foldedComments.add(allComments.get(i));
                                    }
                                    commentsAdapter.setNewData(foldedComments);
                                } else {
                                    layoutMoreComment.setVisibility(View.GONE);
                                    commentsAdapter.setNewData(allComments);
                                }
                            } else {
                                // An empty or null list hides the toggle and leaves the adapter as
                                // it was.
                                layoutMoreComment.setVisibility(View.GONE);
                            }
                        } else {
                            // Any other reply shows its code and message, separated by a tab.
                            ToastUtils.showShort(doctorCommentList.getCode() + "\t" + doctorCommentList.getMessage());
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
        });
    }
}
