/*
 * Shows a pet shop's details and lets the user book a service, follow the shop, phone it, navigate
 * to it and read its reviews. bindView reads the saved login and the shop passed in the intent,
 * sets up the service and comment lists and starts the comment request. initLazyView then asks the
 * presenter for the shop detail, and showPetShopDetail fills the header, stars and services from
 * it. Later clicks rely on the shopDetail that response stores: calling, map navigation and the
 * follow toggle do nothing until it is set. The service and comment lists each show three rows
 * first, and a button swaps between that preview and the full list.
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

import app.di.DaggerPetComponent;
import app.di.ActivityModule;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.appointment.mvp.PetShopDetailContract;
import com.valnotix.pet.appointment.mvp.PetShopDetailPresenter;
import com.valnotix.pet.appointment.petservice.ServicePetShopList;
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

import app.network.HttpClient;
import app.network.BaseRetrofitCallback;
import app.api.ApiService;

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

/**
 * Screen built on BaseActivity, which is typed with the injected presenter; it implements the
 * View2 contract so the presenter can hand the shop detail back through showPetShopDetail.
 */
public class ServiceAppointDetailActivity extends BaseActivity<PetShopDetailPresenter> implements PetShopDetailContract.View2 {

    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.top_left_img)
    ImageView topLeftImg;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_txt_more)
    TextView toolbarTxtMore;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.img_attention)
    ImageView imgAttention;
    @BindView(R.id.txt_xg)
    TextView txtXg;
    @BindView(R.id.txt_hj)
    TextView txtHj;
    @BindView(R.id.txt_fw)
    TextView txtFw;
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
    @BindView(R.id.txt_main_task)
    TextView txtMainTask;
    @BindView(R.id.txt_score)
    TextView txtScore;
    @BindView(R.id.txt_location)
    TextView txtLocation;
    @BindView(R.id.txt_distance)
    TextView txtDistance;
    @BindView(R.id.txt_introduce)
    TextView txtIntroduce;
    @BindView(R.id.txt_appoint)
    TextView txtAppoint;
    @BindView(R.id.txt_more_comments)
    TextView txtMoreComments;
    @BindView(R.id.layout_more_comment)
    AutoLinearLayout layoutMoreComment;
    @BindView(R.id.img_tj)
    ImageView imgTj;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.txt_more)
    TextView txtMore;
    @BindView(R.id.layout_des)
    AutoLinearLayout layoutDes;
    @BindView(R.id.img_state)
    ImageView imgState;
    @BindView(R.id.layout_des1)
    AutoLinearLayout layoutDes1;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Adapter for the shop's service list. It is given the logged-in user's identifier when
     * bindPresenter creates it.
     */
    private PetShopDetailAdapter petShopAdapter;
    /**
     * Login data parsed from shared preferences in bindView. Its identifier is read without a null
     * check by the adapters, the detail request and followShop, so it must be set before any of
     * them run.
     */
    private LoginBackBean loginBean;
    /**
     * Latest detail from the server. It stays null until showPetShopDetail gets a response with
     * code "200", and the follow, call and navigation handlers test it first.
     */
    private PetShopDetailBean.DataBean shopDetail;
    @BindView(R.id.img_phone)
    ImageView imgPhone;

    private DoctorCommentsAdapter commentsAdapter;
    @BindView(R.id.recyclerview_comment)
    RecyclerView recyclerviewComment;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.toolbar_txt)
    TextView toolbarTxt;
    @BindView(R.id.toolbar_txt_right)
    TextView toolbarTxtRight;
    /**
     * Shop summary passed in through the intent extra "data". Its shop id drives the detail
     * request, the comment request and the appointment screen.
     */
    private ServicePetShopList.DataBean shopData;
    /**
     * Copy of the follow status from the last detail response. followShop updates the icon but
     * leaves this field as it is.
     */
    private int followStatus=0;
    /**
     * First three services, kept so the "more" toggle can go back to the short list without
     * slicing it again.
     */
    private List<PetShopDetailBean.DataBean.ServiceListBean> previewServices = new ArrayList<>();
    /**
     * Set just before a call attempt so onRequestPermissionsResult only dials after a
     * call-permission request started from the phone icon.
     */
    private boolean callPermissionPending = false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_service_appoint_detail;
    }

    /**
     * Builds the Dagger component from the activity module and injects this activity, which
     * supplies the presenter field used in initLazyView.
     */
    @Override
    public void setPresenter(ActivityModule activityModule) {
        DaggerPetComponent
                .builder()
                .setComponent(activityModule)
                .build()
                .inject(this);
    }

    /**
     * Runs once the layout is bound. Login and shop data are read before bindPresenter because
     * both adapters need the login identifier.
     */
    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Makes the status bar and toolbar white with a black title, "Shop details", and a back
        // arrow that simply finishes the activity.
        setStatusBarColor(R.color.white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText("商店详情");
        // 设置返回按钮的图片
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(v -> {
            finish();
        });
        SpUtils spUtils = new SpUtils();
        // The login record is kept as JSON under the key "login" and parsed back into a
        // LoginBackBean here.
        loginBean = JsonUtils.parseJson(spUtils.getString("login"), LoginBackBean.class);
        shopData = (ServicePetShopList.DataBean) getIntent().getSerializableExtra("data");
        bindPresenter();
        // The button label is the only toggle state. While it reads "view more comments" a tap
        // shows allComments and switches to "collapse comments", and the next tap restores the
        // three-item preview.
        layoutMoreComment.setOnClickListener(v -> {
            if (txtMoreComments.getText().toString().contains("查看更多评论")) {

                txtMoreComments.setText("收起评论");
                commentsAdapter.setNewData(allComments);
            } else {
                txtMoreComments.setText("查看更多评论");
                commentsAdapter.setNewData(previewComments);
            }
        });
        // Comments are requested here, separately from the detail request in initLazyView. The two
        // responses may arrive in either order because they fill different views.
        loadComments();
    }

    /**
     * Requests the shop detail for this user and shop id, and showPetShopDetail is the view
     * callback that fills the screen from that response.
     */
    @Override
    public void initLazyView() {
        HealListParam param = new HealListParam();
        param.setUserId(loginBean.getData().getIdentifier());
        param.setShopId("" + shopData.getShopId());
        presenter.loadPetShopDetail(param);
        // The listener is attached right away, but it does nothing until shopDetail has arrived.
        // It follows the shop owner's user id, not the shop id.
        imgAttention.setOnClickListener(v -> {
            if (shopDetail != null) followShop("" + shopDetail.getUserId());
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
     * Sets up both lists inside the scrolling page. Each LinearLayoutManager refuses vertical
     * scrolling and nested scrolling is off, so the outer page scrolls and every row lays out at
     * full height.
     */
    private void bindPresenter() {
        petShopAdapter = new PetShopDetailAdapter(this, loginBean.getData().getIdentifier());
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(petShopAdapter);


        commentsAdapter = new DoctorCommentsAdapter(this, loginBean.getData().getIdentifier());
        recyclerviewComment.setHasFixedSize(true);
        recyclerviewComment.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerviewComment.setLayoutManager(layoutManager1);
        recyclerviewComment.setNestedScrollingEnabled(false);
        recyclerviewComment.setAdapter(commentsAdapter);

    }

    /**
     * @param entity 实体类
     */
    @Override
    public void showPetShopDetail(PetShopDetailBean entity) {
        // A null entity or a code other than "200" shows a toast and closes the screen, so the
        // page is never left half filled.
        if (entity != null) {
            if (entity.getCode().equals("200")) {
                shopDetail = entity.getData();
                // A type of "0" hides the img_tj badge and any other value shows it.
                if (shopDetail.getType().equals("0")) {
                    imgTj.setVisibility(View.GONE);

                } else {
                    imgTj.setVisibility(View.VISIBLE);
                }
                // The logo loads only when the URL contains "http". With no URL, the layout's
                // default image stays.
                if (shopDetail.getShopImg() != null && shopDetail.getShopImg().contains("http")) {
                    GlideUtils.loadImage(MyApp.getContext(), shopDetail.getShopImg(), new DrawableImageViewTarget(imgLogo) {
                        @Override
                        public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);

                            imgLogo.setImageDrawable(resource);
                        }
                    });

                }
                txtName.setText(shopDetail.getShopName());

                // The follow icon starts from the server's status, where 0 means not followed and
                // any other value means followed.
                followStatus = shopDetail.getFollowStatus();
                if (shopDetail.getFollowStatus() == 0) {
                    imgAttention.setImageResource(R.drawable.attention_post);

                } else {
                    imgAttention.setImageResource(R.drawable.has_attention);
                }
                txtXg.setText("" + shopDetail.getXiaoguo());
                txtHj.setText("" + shopDetail.getHuanjing());
                txtFw.setText("" + shopDetail.getFuwu());
                txtMainTask.setText("" + shopDetail.getMain());
                // The point value is cast to double before it is shown, so a whole number 4
                // appears as "4.0".
                txtScore.setText("" + (double) shopDetail.getPoint());
                txtLocation.setText("" + shopDetail.getAddress());
                txtDistance.setText(shopDetail.getDistance()+"km");
                txtIntroduce.setText("" + shopDetail.getIntroduction());
                // Each whole point lights one star, counting from the left. For example a point of
                // 3.7 matches the ">= 3 and < 4" branch: stars 1 to 3 are lit and 4 and 5 are
                // gray. Values of 5 or more light all five, and anything below 1 shows five gray
                // stars.
                double doctorGrade = (double) shopDetail.getPoint();
                if (doctorGrade >= 5) {
                    imgStart1.setImageResource(R.drawable.doc_comment_star);
                    imgStart2.setImageResource(R.drawable.doc_comment_star);
                    imgStart3.setImageResource(R.drawable.doc_comment_star);
                    imgStart4.setImageResource(R.drawable.doc_comment_star);
                    imgStart5.setImageResource(R.drawable.doc_comment_star);
                } else if (doctorGrade < 5 && doctorGrade >= 4) {
                    imgStart1.setImageResource(R.drawable.doc_comment_star);
                    imgStart2.setImageResource(R.drawable.doc_comment_star);
                    imgStart3.setImageResource(R.drawable.doc_comment_star);
                    imgStart4.setImageResource(R.drawable.doc_comment_star);
                    imgStart5.setImageResource(R.drawable.star_gray);
                } else if (doctorGrade < 4 && doctorGrade >= 3) {
                    imgStart1.setImageResource(R.drawable.doc_comment_star);
                    imgStart2.setImageResource(R.drawable.doc_comment_star);
                    imgStart3.setImageResource(R.drawable.doc_comment_star);
                    imgStart4.setImageResource(R.drawable.star_gray);
                    imgStart5.setImageResource(R.drawable.star_gray);
                } else if (doctorGrade < 3 && doctorGrade >= 2) {
                    imgStart1.setImageResource(R.drawable.doc_comment_star);
                    imgStart2.setImageResource(R.drawable.doc_comment_star);
                    imgStart3.setImageResource(R.drawable.star_gray);
                    imgStart4.setImageResource(R.drawable.star_gray);
                    imgStart5.setImageResource(R.drawable.star_gray);
                } else if (doctorGrade < 2 && doctorGrade >= 1) {
                    imgStart1.setImageResource(R.drawable.doc_comment_star);
                    imgStart2.setImageResource(R.drawable.star_gray);
                    imgStart3.setImageResource(R.drawable.star_gray);
                    imgStart4.setImageResource(R.drawable.star_gray);
                    imgStart5.setImageResource(R.drawable.star_gray);
                } else if (doctorGrade < 1) {
                    imgStart1.setImageResource(R.drawable.star_gray);
                    imgStart2.setImageResource(R.drawable.star_gray);
                    imgStart3.setImageResource(R.drawable.star_gray);
                    imgStart4.setImageResource(R.drawable.star_gray);
                    imgStart5.setImageResource(R.drawable.star_gray);
                }
                // With more than three services, only indices 0 to 2 are shown and the "more"
                // button appears. For five services, two stay hidden until "more" is tapped.
                List<PetShopDetailBean.DataBean.ServiceListBean> services = shopDetail.getServiceList();
                if (services.size() > 3) {
                    txtMore.setVisibility(View.VISIBLE);
                    txtMore.setText("更多");
                    previewServices = new ArrayList<>();
                    for (int i = 0; i < 3; i++) {
                        previewServices.add(services.get(i));
                    }
                    petShopAdapter.setNewData(previewServices);
                } else {
                    // Three or fewer services fit at once, so the toggle is hidden and the full
                    // list is shown.
                    txtMore.setVisibility(View.GONE);
                    petShopAdapter.setNewData(shopDetail.getServiceList());
                }
            } else {
                ToastUtils.showShort(entity.getMessage());
                finish();
            }
        } else {
            ToastUtils.showShort("请求数据出错");
            finish();
        }
    }

    // 调起已安装的地图应用导航到商店位置
    private void initMultiStateView() {
        // Works only after the detail has loaded. It tries three map apps in a fixed order and
        // launches only the first one installed, passing the shop's latitude and longitude.
        if (shopDetail != null) {
            if (isPackageInstalled(this, "com.baidu.BaiduMap")) {

                Intent intent = null;
                try {
                    // Builds the first app's direction intent from its URI form, with the
                    // coordinates as the destination and the address as the destination name,
                    // region and source. A URI parse failure is only logged.
                    intent = Intent.getIntent("intent://map/direction?" +
                            "destination=latlng:" + shopDetail.getLatitude() + "," + shopDetail.getLongitude() + "|name:" + shopDetail.getAddress() +        //终点
                            "&mode=driving&" +          //导航路线方式
                            "region=" + shopDetail.getAddress() + "&" +
                            "src=" + shopDetail.getAddress() + "#Intent;" +
                            "scheme=bdapp;package=com.baidu.BaiduMap;end");
                    startActivity(intent);
                } catch (URISyntaxException e) {
                    LogUtils.error("intent", e.getMessage());
                }

            } else if (isPackageInstalled(this, "com.autonavi.minimap")) {
                try {
                    // The second app gets a navigation URI with the same latitude and longitude
                    // and dev=0, and the POI name is left empty.
                    Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=" + "示例应用" + "&poiname=" + "" + "&lat=" + shopDetail.getLatitude() + "&lon=" + shopDetail.getLongitude() + "&dev=0");
                    startActivity(intent);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            } else if (isPackageInstalled(this, "com.google.android.apps.maps")) {

                // The third app gets a navigation URI of "latitude,longitude". setPackage makes
                // sure only that app handles the ACTION_VIEW intent.
                Uri gmmIntentUri = Uri.parse("google.navigation:q=" + shopDetail.getLatitude() + "," + shopDetail.getLongitude());
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);
            } else {
                // None of the three packages is installed, so the user is asked to install a map
                // app.
                ToastUtils.showShort("请先安装地图软件");
            }
        }
    }

    /**
     * @param context     上下文
     * @param packageName 包名
     * @return true 是 false 否
     * 描述： 判断是否安装目标应用
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // Gets every installed package with flags 0, copies the names and checks membership with a
        // linear search, so each call reads the whole package list.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(packageName);
    }

    /**
     * Dials the number held in the span's text, using only the part before the first ';' when
     * there is one. For example "12345;678" dials "12345". With no runtime permission on API 23
     * and up, it asks for CALL_PHONE with request code 456 and does not dial. The dial then
     * happens in onRequestPermissionsResult.
     */
    private void callPhone(SpannableString hyperlink) {
        if (hyperlink != null && !hyperlink.toString().equals("")) {
            if (hyperlink.toString().contains(";")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //判断是否有拨打电话的权限，有则继续执行，没有则申请该权限
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        //申请拨打电话的权限
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 456);
                    } else {
                        //拥有该权限，直接调用拨打电话的方法
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + hyperlink.toString().substring(0, hyperlink.toString().indexOf(";")))));
                    }
                } else {
                    //小于23，直接调用拨打电话的方法
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + hyperlink.toString().substring(0, hyperlink.toString().indexOf(";")))));
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //判断是否有拨打电话的权限，有则继续执行，没有则申请该权限
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        //申请拨打电话的权限
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 456);
                    } else {
                        //拥有该权限，直接调用拨打电话的方法
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + hyperlink.toString())));
                    }
                } else {
                    //小于23，直接调用拨打电话的方法
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + hyperlink.toString())));
                }
            }
        } else {
            // A null or empty span means the shop has no usable number.
            ToastUtils.showShort("该电话号码无效");
        }
    }

    /**
     * Dials only when all of these hold: the request code matches the 456 used in callPhone, the
     * request came from the phone icon, the detail is loaded and the first permission was granted.
     * The number is read again from shopDetail because callPhone's span is not kept.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //判断requestCode是否为拨打打电话多对应的requestCode
        if (requestCode == 456 && callPermissionPending && shopDetail != null
                && grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            String mobile = shopDetail.getMobile();
            if (!TextUtils.isEmpty(mobile)) {
                SpannableString spannableString = new SpannableString(mobile);
                spannableString = linkifyPhones(spannableString, mobile);
                if (spannableString == null || spannableString.equals("")) {
                    ToastUtils.showShort("该电话号码无效");
                } else {
                    // Repeats callPhone's rule: only the text before the first ';' is dialed.
                    if (spannableString.toString().contains(";")) {
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + spannableString.toString().substring(0, spannableString.toString().indexOf(";")))));
                    } else {
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + spannableString.toString())));
                    }
                }
            }
        }
    }

    /**
     * Finds the numbers in buffer and attaches a PhoneLinkSpan to each match. The text itself is
     * unchanged, so callers get the same string back. The pattern accepts 3 digits, a dash and 8
     * digits, or 4 digits, a dash and 7 digits, or 11 digits in a row. Each search starts where
     * the last match ended, and the loop stops once a match reaches the end of the text.
     */
    private SpannableString linkifyPhones(SpannableString spanBuffer, String buffer) {

        Pattern pPhone = Pattern.compile("\\d{3}-\\d{8}|\\d{4}-\\d{7}|\\d{11}");
        Matcher m = pPhone.matcher(buffer);
        int start = 0;
        while (m.find(start)) {
            start = m.end();
            spanBuffer.setSpan(new PhoneLinkSpan(m.group()), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            if (start >= buffer.length()) {
                break;
            }
        }
        return spanBuffer;
    }

    /**
     * Clickable span that marks one matched number and stores that number.
     */
    class PhoneLinkSpan extends ClickableSpan {
        private String phoneNumber;

        PhoneLinkSpan(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * ButterKnife sends taps on these five views here, and the view id selects the action.
     */
    @OnClick({R.id.txt_appoint, R.id.txt_location, R.id.txt_distance, R.id.img_phone, R.id.txt_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the distance or the address both start map navigation.
            case R.id.txt_distance:
                initMultiStateView();
                break;
            case R.id.txt_location:
                initMultiStateView();
                break;
            // Opens the booking screen with the shop summary and its id as separate extras. This
            // comes from the intent data, so it works before the detail loads.
            case R.id.txt_appoint:
                //预约 跳转到商店预约页面
                Intent intent = new Intent(this, PetShopAppointActivity.class);
                intent.putExtra("data", shopData);
                intent.putExtra("shopId", shopData.getShopId());
                ActivityUtils.startActivity(intent);
                break;
            case R.id.img_phone:
                if (shopDetail != null) {
                    String mobile = shopDetail.getMobile();
                    if (!TextUtils.isEmpty(mobile)) {
                        // The flag is raised before callPhone so that, if a permission dialog
                        // appears, the grant result can still place the call.
                        callPermissionPending = true;
                        SpannableString spannableString = new SpannableString(mobile);
                        spannableString = linkifyPhones(spannableString, mobile);
                        callPhone(spannableString);
                    }

                }
                break;
            // Swaps between the full service list and the three-item preview, using the button
            // text as the state. showPetShopDetail makes this button visible only when there are
            // more than three services, which is also when previewServices is filled.
            case R.id.txt_more:
                if (txtMore.getText().toString().contains("更多")){
                    txtMore.setText("收起");
                    petShopAdapter.setNewData(shopDetail.getServiceList());
                }else {
                    txtMore.setText("更多");
                    petShopAdapter.setNewData(previewServices);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Sends the user's identifier and the followed user's id as a JSON body to the follow
     * endpoint. On code "200" it sets the icon from data.followedStatus, where 0 means not
     * followed and anything else means followed.
     */
    private void followShop(String followedUserId) {
        FollowUserBean attentionBean = new FollowUserBean();
        attentionBean.setIdentifier("" + loginBean.getData().getIdentifier());
        attentionBean.setFollowedUserId(followedUserId);
        Gson googJson = new Gson();
        String detail = googJson.toJson(attentionBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), detail);
        HttpClient.getService(ApiService.class)
                .followUser(requestBody)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    /**
                     * 服务器请求成功
                     *
                     * @param call
                     * @param response
                     */
                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // The response body can be read only once, so it is kept as a string
                            // for logging and parsing.
                            String resultString = response.body().string();
                            LogUtils.error("关注的结果" + resultString);
                            try {
                                JSONObject rootObject = new JSONObject(resultString);
                                String code = rootObject.optString("code");
                                if (code != null) {
                                    if (code.equals("200")) {
                                        JSONObject dataObject = rootObject.getJSONObject("data");
                                        //0 未  1已
                                        int followStatus = dataObject.optInt("followedStatus");
                                        if (followStatus == 0) {
                                            imgAttention.setImageResource(R.drawable.attention_post);
                                        } else {
                                            imgAttention.setImageResource(R.drawable.has_attention);
                                        }
                                    } else {
                                        // A code other than "200" shows the server's message and
                                        // leaves the icon unchanged.
                                        ToastUtils.showShort(rootObject.optString("message"));
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }


                    /**
                     * 请求失败
                     *
                     * @param call 请求实体
                     * @param t    异常
                     */
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network-level failure: after the base handling, only a log line is
                        // written and the icon is left unchanged.
                        super.onFailure(call, t);
                        LogUtils.error("关注失败" + t.fillInStackTrace() + "---" + t.getMessage());
                    }

                    /**
                     * 服务器请求失败
                     *
                     * @param call
                     * @param response
                     */
                    @Override
                    public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The server answered with an error status: the message and error body are
                        // logged after the base handling.
                        super.handleFailure(call, response);
                        try {
                            LogUtils.error("关注结果" + response.message() + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Every comment from the last successful response. It starts empty so the toggle never gets a
     * null list.
     */
    private List<DoctorCommentList.DataBean> allComments = new ArrayList<>();
    /**
     * First three comments. It stays null unless the response has more than three, and that is
     * also the only case where the toggle button is visible.
     */
    private List<DoctorCommentList.DataBean> previewComments;


    /**
     * Requests page 1 of this shop's comments only. No further pages are fetched.
     */
    private void loadComments() {
        HealListParam param = new HealListParam();
        param.setShopId("" + shopData.getShopId());
        param.setPage(1);
        Gson googJson = new Gson();
        String detail = googJson.toJson(param);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), detail);
        HttpClient.getService(ApiService.class)
                .listPetShopReports(requestBody)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    /**
                     * 服务器请求成功
                     *
                     * @param call
                     * @param response
                     */
                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String responseData = response.body().string();
                            DoctorCommentList indexBean = JsonUtils.parseJson(responseData, DoctorCommentList.class);
                            // A response that cannot be parsed shows a toast and stops, so the
                            // comment list stays empty.
                            if (indexBean == null) {
                                ToastUtils.showShort("解析数据为空-");
                                return;
                            }
                            // A response counts as successful if its message equals the app's
                            // success string or its code is "200".
                            if (indexBean.getMessage().equals(getString(R.string.success)) || indexBean.getCode().equals("200")) {
                                //拿到数据
                                allComments = indexBean.getData();
                                // With no comments, the toggle is hidden and the adapter keeps
                                // whatever it showed before.
                                if (allComments == null || allComments.size() == 0) {
                                    layoutMoreComment.setVisibility(View.GONE);
                                } else {
                                    // With three or fewer comments, all of them fit, so the toggle
                                    // stays hidden.
                                    if (allComments.size() <= 3) {
                                        layoutMoreComment.setVisibility(View.GONE);
                                        commentsAdapter.setNewData(allComments);
                                    } else {
                                        // With more than three comments, the first three are shown
                                        // and the toggle appears. For seven comments, three show
                                        // until "view more comments" expands the list to seven.
                                        layoutMoreComment.setVisibility(View.VISIBLE);
                                        previewComments = new ArrayList<>();
                                        previewComments.clear();
                                        for (int i = 0; i < 3; i++) {
                                            previewComments.add(allComments.get(i));
                                        }
                                        commentsAdapter.setNewData(previewComments);
                                    }

                                }
                            } else {
                                // Any other result shows the code and the message, separated by a
                                // tab.
                                ToastUtils.showShort(indexBean.getCode() + "\t" + indexBean.getMessage());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }


                    /**
                     * 请求失败
                     *
                     * @param call 请求实体
                     * @param t    异常
                     */
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network failure only writes a log line, so the comment section keeps its
                        // empty state.
                        super.onFailure(call, t);
                        LogUtils.error("失败" + t.fillInStackTrace() + "---" + t.getMessage());

                    }

                    /**
                     * 服务器请求失败
                     *
                     * @param call
                     * @param response
                     */
                    @Override
                    public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Error responses are left entirely to the base callback's handling.
                        super.handleFailure(call, response);
                    }
                });
    }
}
