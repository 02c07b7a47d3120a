/*
 * Shows one pet market on a map and hands its coordinates to an installed navigation app. The
 * market arrives as JSON in the "data" intent extra; bindView parses it into marketBean and then
 * calls bindPresenter, which centres the map on the market's coordinates and draws a shaded circle
 * plus a flat marker with its info window open. initLazyView fills the bottom card with the first
 * photo, distance, address and title. Tapping the toolbar icon launches navigation, and tapping
 * the card serializes marketBean again to open the detail screen; the MapView's lifecycle is
 * forwarded from the activity's own callbacks.
 */
package com.valnotix.pet.community.petmarket;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.Photo;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.di.ActivityModule;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.community.petmarket.bean.MarketBean;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements LocationSource so the activity itself can be passed to aMap.setLocationSource in
 * bindPresenter.
 */
public class MarketMapActivity extends BaseActivity implements LocationSource {

    @BindView(R.id.toolbar_back)
    AutoRelativeLayout mToolbarBack;
    @BindView(R.id.top_left_img)
    ImageView mTopLeftImg;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.toolbar_txt_more)
    TextView mToolbarTxtMore;
    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;

    @BindView(R.id.mapview)
    MapView mMapview;
    /**
     * Not bound by ButterKnife but filled by findViewById in bindView; it looks up the same
     * R.id.mapview as mMapview, and every lifecycle and map call below goes through this
     * reference.
     */
    MapView mapView;
    @BindView(R.id.imgHead)
    CircleImageView imgHead;
    @BindView(R.id.txtMarketName)
    TextView txtMarketName;
    @BindView(R.id.txtLocation)
    TextView txtLocation;
    @BindView(R.id.txtDistance)
    TextView txtDistance;
    @BindView(R.id.layout_bottom)
    AutoLinearLayout layoutBottom;


    private AMap aMap;


    private MyLocationStyle myLocationStyle;
    /**
     * Parsed once in bindView, then read by the map drawing, the bottom card, the navigation
     * intents and the detail-screen handoff.
     */
    private MarketBean marketBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_market_map;
    }

    @Override
    public void setPresenter(ActivityModule presenter) {
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // The MapView has to receive onCreate with the saved state before bindPresenter calls
        // getMap on it.
        mapView =  findViewById(R.id.mapview);
        mapView.onCreate(savedInstanceState);
        setStatusBarColor2(R.color.tab_bottom_select);
        mTopLeftImg.setImageResource(R.drawable.back_white);
        mToolbarTitle.setText(getString(R.string.market_location));

        mToolbarBack.setOnClickListener(v -> finish());

        //右侧文字
        mToolbarTxt.setVisibility(View.VISIBLE);
        mToolbarTxt.setText("");
        setDrawable2(mToolbarTxt,2,R.drawable.guide);
        mToolbarTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initMultiStateView();
            }
        });
        //地图数据
        String json = getIntent().getStringExtra("data");
        // Has to run before bindPresenter, which reads marketBean for the coordinates, title and
        // snippet.
        marketBean = JsonUtils.parseJson(json, MarketBean.class);
        bindPresenter();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Each activity lifecycle callback is passed on to the MapView so its rendering pauses,
        // resumes and is released together with the screen.
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the layout_bottom click through
        // MarketMapActivity_ViewBinding, which searches the window's decor view, so the content
        // view must already be set when this runs.
        ButterKnife.bind(this);


    }


    /**
     * 放置一个小圆点在地图上
     */
    private void bindPresenter() {
        // 设置定位监听
        if (aMap == null) {
            // On the first call the map is only fetched; on a repeat call the else branch clears
            // the existing circle and marker so they are not drawn twice.
            aMap = mapView.getMap();
        }else {
            aMap.clear();
            aMap.setLocationSource(this);//设置定位资源  这里是实现LocationSource接口
            aMap.setMyLocationEnabled(true);//显示定位层并且可以触发定位
            aMap = mapView.getMap();
        }

        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_point));// 设置自定义定位小蓝点的Bitmap
        //自定义定位蓝点图标
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示，非必需设置。
        aMap.setLocationSource(this);//设置定位资源  这里是实现LocationSource接口
        aMap.setMyLocationEnabled(true);//显示定位层并且可以触发定位
        aMap.getUiSettings().setLogoPosition(0);
        aMap.getUiSettings().setLogoBottomMargin(-50);
        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.getUiSettings().setCompassEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(true);


        // The zoom is set first; the next moveCamera only changes the centre, so level 16 carries
        // over.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));//显示缩放级别



        // The coordinates are copied from the search-services LatLonPoint into a maps LatLng by
        // latitude and longitude. The circle drawn below has a radius of 280 metres; its fill
        // alpha of 45 out of 255 is about 18% opaque and the stroke alpha of 65 about 25%, both in
        // the same light blue.
        LatLonPoint latLonPoint = marketBean.getLatLonPoint();
        LatLng latLng
                = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());

        //改变地图视野中心点
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));

        //画个圆
        aMap.addCircle(new CircleOptions()
                .center(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()))
                .radius(280)
                .fillColor(Color.argb(45, 0, 191, 255))
                .strokeColor(Color.argb(65, 0, 191, 255))
                .strokeWidth(6));

        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
        // Title and snippet are the text the marker's info window displays.
        markerOption.title(marketBean.getTitle()).snippet(marketBean.getSnippet());
        markerOption.draggable(false);
        markerOption.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.zuobiao)));
        // 将Marker设置为贴地显示，可以双指下拉地图查看效果
        markerOption.setFlat(true);
        // showInfoWindow opens the bubble straight away, without waiting for a tap on the marker.
        aMap.addMarker(markerOption).showInfoWindow();
    }

    private void initMultiStateView(){
        // Three packages are checked in a fixed order and only the first one found is launched,
        // even if more are installed; with none installed a toast is shown.
        boolean baidu= isPackageInstalled(this,"com.baidu.BaiduMap");
        if(baidu) {
            // Intent.getIntent parses an intent: URI whose #Intent;...;end suffix carries the
            // scheme and the target package; a malformed string throws URISyntaxException, which
            // is only logged.
            try {
                    /* 终点坐标
                     * */
                Intent intent = Intent.getIntent("intent://map/direction?destination=latlng:" + marketBean.getLatLonPoint().getLatitude() + "," + marketBean.getLatLonPoint().getLongitude() + "|name:" + marketBean.getCityName()+marketBean.getSnippet() + "&mode=driving&region=" + marketBean.getCityName() + "&src=" + marketBean.getProvinceName() + marketBean.getCityName() + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");

                startActivity(intent); //启动调用

            } catch (URISyntaxException e) {
                LogUtils.error("intent", e.getMessage());
            }
        } else {
            boolean gaode=isPackageInstalled(this,"com.autonavi.minimap");
            if(gaode) {
                try {
                    // Latitude and longitude are concatenated into the query as plain decimal
                    // text, without URL encoding.
                    Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=示例应用&poiname=&lat=" + marketBean.getLatLonPoint().getLatitude() + "&lon=" + marketBean.getLatLonPoint().getLongitude() + "&dev=0");
                    startActivity(intent); //启动调用
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }else {
                boolean tubeMap = isPackageInstalled(this, "com.google.android.apps.maps");
                if (tubeMap) {
                    // The navigation URI carries q=latitude,longitude, and setPackage limits
                    // resolution to that single package so no app chooser appears.
                    Uri gmmIntentUri = Uri.parse("google.navigation:q="+ marketBean.getLatLonPoint().getLatitude()+","+ marketBean.getLatLonPoint().getLongitude());
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    mapIntent.setPackage("com.google.android.apps.maps");
                    startActivity(mapIntent);
                }else {
                    ToastUtils.showShort("请先安装地图软件");
                }
            }
        }

    }

    /**
     * 通过包名判断是否有对应的应用程序
     *
     * @param context   上下文对象
     * @param pckName   包名
     * @return          是否存在
     */
    public  static boolean isPackageInstalled(Context context, String pckName){
        // Gathers every installed package name into a list and then runs a linear contains over
        // it; if getInstalledPackages returns null, the list stays empty and the result is false.
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已经安装的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if(pinfo != null){
            for(int i = 0; i < pinfo.size(); i++){
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(pckName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }


    @Override
    public void initLazyView() {
        // Only the first photo is loaded; with a null or empty list, imgHead keeps whatever image
        // the layout gives it.
        List<Photo> list = marketBean.getPhotos();
        if(list!=null && list.size()>0){


            // The anonymous target sends onResourceReady through onDrawableReady, which lets the
            // base target apply the drawable and then sets it on imgHead once more.
            GlideUtils.loadImage(this, list.get(0).getUrl(), new DrawableImageViewTarget(imgHead) {
                @Override
                public void onResourceReady(Drawable   resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                    onDrawableReady(resource, transition);
                }


                public void onDrawableReady(Drawable drawable, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                    super.onResourceReady(drawable, transition);
                    imgHead.setImageDrawable(drawable);
                }
            });
        }
        // For example, a distance of 350 is shown as "350米"; the address line on the next line
        // joins getCityName, getAdName and getSnippet with no separator between them.
        txtDistance.setText(marketBean.getDistance()+"米");
        txtLocation.setText(marketBean.getCityName()+marketBean.getAdName()+marketBean.getSnippet());
        txtMarketName.setText(marketBean.getTitle());
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }


    @OnClick(R.id.layout_bottom)
    public void onClick() {
        Intent intent = new Intent(this, MarketDetailActivity.class);
        // The detail screen receives the bean the same way this one did, as Gson JSON under the
        // "data" extra key.
        intent.putExtra("data", new Gson().toJson(marketBean));
        ActivityUtils.startActivity(intent);
    }
}
