/*
 * Shows one pet shop's details from a MarketBean parsed out of the JSON string in the "data"
 * intent extra. bindView sets up the toolbar and parses the bean, then fills the photo banner.
 * initLazyView fills the text rows. Tapping the name row opens turn-by-turn navigation in the
 * first map app found. Tapping the phone row places a call, and the toolbar text opens a share
 * board. On API 23 and above both the call and the share wait for a permission result, which
 * onRequestPermissionsResult matches to request code 456 (call) or 123 (share) and the
 * phoneRequested and shareRequested flags.
 */
package com.valnotix.pet.community.petmarket;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.ActivityModule;

import com.amap.api.services.poisearch.Photo;
import com.amap.api.services.poisearch.PoiItemExtension;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.community.petmarket.bean.MarketBean;
import com.valnotix.pet.util.GlideImageLoader;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 宠物店详情
 **/
public class MarketDetailActivity extends BaseActivity {

    /**
     * These package-private fields are assigned by MarketDetailActivity_ViewBinding, which writes
     * them directly and nulls them again in unbind.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtAddess)
    TextView txtAddess;
    @BindView(R.id.imgAddress)
    ImageView imgAddress;
    @BindView(R.id.txtPhone)
    TextView txtPhone;
    @BindView(R.id.imgPhone)
    ImageView imgPhone;
    @BindView(R.id.layout_phone)
    AutoLinearLayout layoutPhone;
    @BindView(R.id.txtSaleTime)
    TextView txtSaleTime;
    @BindView(R.id.txtDes)
    TextView txtDes;
    @BindView(R.id.layout_name)
    AutoLinearLayout layoutName;
    @BindView(R.id.top_left_img)
    ImageView mTopLeftImg;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.toolbar_txt_more)
    TextView mToolbarTxtMore;
    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;

    /**
     * Set once in bindView and read by every later step. setupBanner tolerates null, but
     * initLazyView, onClick, navigation, dialing and sharing all dereference it directly.
     */
    private MarketBean market;

    @Override
    public int getLayoutId() {
        return R.layout.activity_market_detail;
    }

    /**
     * No presenter is attached; everything on this screen comes from the parsed bean.
     */
    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.tab_bottom_select);
        mTopLeftImg.setImageResource(R.drawable.back_white);
        mToolbarTitle.setText("详情");
        mToolbarBack.setOnClickListener(view1 -> finish());
        mToolbarTxt.setVisibility(View.VISIBLE);
        // The text is emptied so that only the share drawable shows on this toolbar item.
        mToolbarTxt.setText("");
        setDrawable2(mToolbarTxt,2,R.drawable.share);
        mToolbarTxt.setOnClickListener(view1 -> {
            // Marks that a request with code 123 came from this tap, so onRequestPermissionsResult
            // knows to open the share board.
            shareRequested = true;
            int version = Build.VERSION.SDK_INT;
            // From API 23 the share board opens only once the permission result for code 123
            // arrives, whatever was granted. On older versions it opens at once.
            if (version >= 23) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_LOGS,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.SET_DEBUG_APP,
                        Manifest.permission.SYSTEM_ALERT_WINDOW,
                        Manifest.permission.GET_ACCOUNTS,
                        Manifest.permission.WRITE_APN_SETTINGS}, 123);
            } else {
                initMultiStateView();
            }
        });
        // The bean is rebuilt from the JSON text the caller put in the "data" extra.
        market = JsonUtils.parseJson(getIntent().getStringExtra("data"), MarketBean.class);
        setupBanner(market);
    }

    //加载图片
    private void setupBanner(MarketBean market) {
        // With no bean, no photo list or an empty list, the banner is hidden and left
        // unconfigured.
        if (market == null || market.getPhotos() == null || market.getPhotos().size() == 0) {
            banner.setVisibility(View.GONE);
            return;
        }
        List<String> imgList = new ArrayList<>();
        imgList.clear();
        for (int i = 0; i < market.getPhotos().size(); i++) {
            // Each element is cast to the map library's Photo type to read its URL; an element of
            // any other type would throw ClassCastException here.
            imgList.add(((Photo) market.getPhotos().get(i)).getUrl());
        }
        if (imgList.size() == 0) {
            banner.setVisibility(View.GONE);
        }
        // 设置banner样式
        banner.setBannerStyle(1);
        // 设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        // 设置图片集合
        banner.setImages(imgList);
        // 设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        // 设置自动轮播
        banner.isAutoPlay(true);
        // 设置轮播时间
        banner.setDelayTime(3000);
        // 设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(8);
        // banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * The address is the city name, the getAdName value and the snippet joined with no separators.
     * The opening time falls back to an empty string when the bean has no POI extension.
     */
    @Override
    public void initLazyView() {
        txtName.setText(market.getTitle());
        txtPhone.setText(market.getTel());
        txtAddess.setText(market.getCityName() + market.getAdName() + market.getSnippet());
        PoiItemExtension poiItemExtension = market.getPoiExtension();
        txtSaleTime.setText(poiItemExtension == null ? "" : poiItemExtension.getOpentime());
        txtDes.setText(market.getTypeDes());
    }

    @Override
    public void showLoading() {

    }

    /**
     * The null check is needed because the binding's unbind sets banner to null. releaseBanner
     * stops the banner's auto-play.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (banner != null) {
            banner.releaseBanner();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate so the activity's content view exists when the
        // views are looked up.
        ButterKnife.bind(this);
    }

    /**
     * Both rows arrive here through the debouncing listeners set up by the binding, and the view
     * id selects the action.
     */
    @OnClick({R.id.layout_name, R.id.layout_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_name:
                bindPresenter();
                break;
            case R.id.layout_phone:
                // Marks that a request with code 456 came from the phone row, so the permission
                // callback knows it may dial.
                phoneRequested = true;
                // linkifyPhones only attaches spans; the text stays equal to getTel(), so
                // dialPhone works on the raw number string.
                SpannableString ss = new SpannableString(market.getTel());
                ss = linkifyPhones(ss, market.getTel());
                dialPhone(ss);
                break;
        }
    }

    // 导航
    private void bindPresenter() {
        // 百度地图
        if (isPackageInstalled(this, "com.baidu.BaiduMap")) {
            try {
                // Intent.getIntent parses an intent: URI, where the trailing
                // "#Intent;scheme=...;package=...;end" part sets the scheme and the target package
                // of the resulting Intent.
                Intent intent = Intent.getIntent("intent://map/direction?" +
                        "destination=latlng:" + market.getLatLonPoint().getLatitude() + "," + market.getLatLonPoint().getLongitude() + //终点坐标
                        "|name:" + market.getCityName() + market.getSnippet() +         //终点
                        "&mode=driving&" +          //导航路线方式
                        "region=" + market.getCityName() +
                        "&src=" + market.getProvinceName() + market.getCityName() + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                startActivity(intent);
            } catch (URISyntaxException e) {
                // If the URI can't be parsed, the error is logged and no navigation starts.
                LogUtils.error("intent", e.getMessage());
            }
            // 高德
        } else if (isPackageInstalled(this, "com.autonavi.minimap")) {
            try {
                Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=PetApp&poiname=&lat=" + market.getLatLonPoint().getLatitude() + "&lon=" + market.getLatLonPoint().getLongitude() + "&dev=" + 0);
                startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            // 谷歌
        } else if (isPackageInstalled(this, "com.google.android.apps.maps")) {
            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + market.getLatLonPoint().getLatitude() + "," + market.getLatLonPoint().getLongitude());
            // Create a Uri from an intent string. Use the result to create an Intent.
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Make the Intent explicit by setting the Google Maps package
            mapIntent.setPackage("com.google.android.apps.maps");

            // Attempt to start an activity that can handle the Intent
            startActivity(mapIntent);
        } else {
            ToastUtils.showShort("请先安装地图软件");
        }
    }

    /**
     * Collects the package name of every installed package and tests for an exact match. A null
     * package list gives an empty name list and so returns false.
     */
    public static boolean isPackageInstalled(Context context, String pageName) {
        PackageManager pageManager = context.getPackageManager();
        List<PackageInfo> pageInfo = pageManager.getInstalledPackages(0);
        List<String> pNames = new ArrayList<String>();
        if (pageInfo != null) {
            for (int i = 0; i < pageInfo.size(); i++) {
                pNames.add(pageInfo.get(i).packageName);
            }
        }
        return pNames.contains(pageName);
    }

    // 拨打电话
    private boolean phoneRequested = false;

    /**
     * An empty number shows a toast. A number string containing ";" is cut at the first ";", so
     * "0571-1234567;13800000000" dials "tel:0571-1234567". On API 23 and above without CALL_PHONE
     * it only requests the permission with code 456, and the call is then placed in
     * onRequestPermissionsResult. ACTION_CALL dials directly rather than opening the dialer.
     */
    private void dialPhone(SpannableString ss) {
        if (ss == null || "".equals(ss.toString())) {
            ToastUtils.showShort("该电话号码无效");
        } else if (ss.toString().contains(";")) {
            int version = Build.VERSION.SDK_INT;
            if (version >= 23) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.CALL_PHONE}, 456);
                } else {
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ss.toString().substring(0, ss.toString().indexOf(";")))));
                }
            } else {
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ss.toString().substring(0, ss.toString().indexOf(";")))));
            }
        } else {
            int version1 = Build.VERSION.SDK_INT;
            if (version1 >= 23) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.CALL_PHONE}, 456);

                } else {
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ss.toString())));
                }
            } else {
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ss.toString())));
            }
        }
    }

    /**
     * For code 456 only grantResults[0] is checked, which is CALL_PHONE because that request asks
     * for just one permission. The call logic from dialPhone, including the cut at the first ";",
     * is then repeated. For code 123 the share board opens without looking at the grant results.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == 456) {
            if (phoneRequested && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SpannableString ss = new SpannableString(market.getTel());
                ss = linkifyPhones(ss, market.getTel());
                if (ss == null || ss.equals("")) {
                    ToastUtils.showShort("改电话号码无效");
                } else if (ss.toString().contains(";")) {
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ss.toString().substring(0, ss.toString().indexOf(";")))));
                } else {
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + ss.toString())));
                }
            }
        } else if (requestCode == 123) {
            if (shareRequested) {
                initMultiStateView();
            }
        }
    }

    /**
     * Holds the matched number, but onClick is empty, so these spans only mark the matched ranges
     * and react to nothing.
     */
    class PhoneSpan extends ClickableSpan {
        private String phone;

        PhoneSpan(String phone) {
            this.phone = phone;
        }

        @Override
        public void onClick(View view) {

        }
    }

    // 分享
    private boolean shareRequested = false;

    /**
     * Opens the share board with the shop title as the shared text, limited to the three WEIXIN
     * targets. The callbacks are all empty, so start, result, error and cancel are ignored.
     */
    private void initMultiStateView() {
        new ShareAction(MarketDetailActivity.this).withText(market.getTitle())
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.WEIXIN_FAVORITE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                    }
                }).open();
    }

    /**
     * 将电话号码放入span
     *
     * @param spanText 需要加工处理的电话号码
     * @param content  展示出来的电话号码
     */
    private SpannableString linkifyPhones(SpannableString spanText, String content) {
        // 电话号码匹配规则
        Pattern pPhone = Pattern.compile("\\d{3}-\\d{8}|\\d{4}-\\d{7}|\\d{11}");
        // The matcher runs on content, while the spans go on spanText, so both must hold the same
        // text; every caller builds both from getTel().
        Matcher m = pPhone.matcher(content);
        int index = 0;

        // find(index) resets the matcher and searches from index. For "0571-1234567;13800000000"
        // the first match covers 0 to 12, the next search from 12 finds 13 to 24, and since 24
        // equals the length the loop ends.
        while (m.find(index)) {
            index = m.end();
            spanText.setSpan(new PhoneSpan(m.group()), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            if (index >= content.length()) {
                break;
            }
        }
        return spanText;
    }

}
