/*
 * Screen listing nearby pet users, fetched page by page through FocusPresenterImpl with a type of
 * "2" and the caller's coordinates. initLazyView reads the stored login JSON and the "city", "lat"
 * and "lng" intent extras, builds the adapter and requests page 1. The presenter answers through
 * showFollowList and appendFollowList. A continuous AMap location client, started from bindView,
 * overwrites city, latitude and longitude on each successful fix, so later refreshes and load-more
 * requests use the newest position. Pull-to-refresh resets to page 1, and load-more advances the
 * page until it passes totalPages.
 */
package com.valnotix.pet.community.samecity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.di.ActivityModule;
import app.di.DaggerPetComponent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.community.attention.bean.FocusBackBean;
import com.valnotix.pet.community.attention.bean.FocusBean;
import com.valnotix.pet.community.attention.bean.FocusData;
import com.valnotix.pet.community.samecity.adapter.SameCityListAdapter;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.service.LocationBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoRelativeLayout;

import app.attention.contract.FocusContract;
import app.attention.presenter.FocusPresenterImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SameCityListActivity extends BaseActivity<FocusPresenterImpl> implements SwipeRefreshLayout.OnRefreshListener, AMapLocationListener, BaseQuickAdapter.RequestLoadMoreListener, FocusContract.FocusView {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.layout_refresh)
    SwipeRefreshLayout layoutRefresh;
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


    private SameCityListAdapter adapter;


    /**
     * Parsed from the "login" entry in SpUtils in initLazyView. Its identifier goes into every
     * request and into the adapter, so onRefresh and onLoadMoreRequested need initLazyView to have
     * run first.
     */
    private LoginBackBean loginBean;
    /**
     * 总页数
     */
    private int totalPages;


    /**
     * Seeded from intent extras in initLazyView, where a missing extra turns the value to null.
     * Each successful location fix replaces them with decimal strings such as "31.23".
     */
    private String city = "";
    private String latitude = "" ;
    private String longitude = "";


    /**
     * One-based page last requested; totalPages holds the page count from the latest response and
     * bounds load-more.
     */
    private int page = 1;

    /**
     * Backing list handed to the adapter; bindPresenter recreates it only if it has become null.
     */
    private List<FocusData> focusData = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_samecity_list;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        DaggerPetComponent.builder()
                .setComponent(activityModule)
                .build().inject(this);
    }

    @Override
    public void bindView(View v, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.white);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mTopLeftImg.setImageResource(R.drawable.image_topbar_back);
        mToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolbarTitle.setText("附近宠友");
        mToolbarTitle.setTextColor(Color.BLACK);

        initMultiStateView();
    }

    @Override
    public void initLazyView() {
        // The page is reset before the first request, so a repeated call starts over from page 1.
        page = 1;
        SpUtils spUtils = new SpUtils();
        String str = spUtils.getString2("login");
        loginBean = JsonUtils.parseJson(str, LoginBackBean.class);
        city = getIntent().getStringExtra("city");
        latitude = getIntent().getStringExtra("lat");
        longitude = getIntent().getStringExtra("lng");
        // The adapter and listeners must exist before the request, since the presenter's callbacks
        // write into adapter.
        bindPresenter();
        FocusBean focusBean = new FocusBean();
        focusBean.setIdentifier(loginBean.getData().getIdentifier());
        focusBean.setPage(page);
        // Type "2" is sent by every request in this class, together with the current coordinates.
        focusBean.setType("2");
        focusBean.setLatitude(latitude);
        focusBean.setLongitude(longitude);

        // The page is passed both on its own and inside the bean.
        presenter.requestFollowList(page, focusBean);
    }

    private void bindPresenter() {
        if (focusData == null) {
            focusData = new ArrayList<>();
        }
        // The adapter gets the logged-in identifier alongside the shared focusData list.
        adapter = new SameCityListAdapter(this, focusData, loginBean.getData().getIdentifier());
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);

        layoutRefresh.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        layoutRefresh.setOnRefreshListener(this);
        // Registers onLoadMoreRequested to be called when recyclerview scrolls to the end of the
        // list.
        adapter.setOnLoadMoreListener(this, recyclerview);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields from this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * 地图定位辅助类
     */
    private AMapLocationClient locationClient;

    /**
     * Created once in initMultiStateView together with the client, and held only to configure it.
     */
    private AMapLocationClientOption locationOption;

    /**
     * Creates and starts the location client only when none exists, so repeated calls do not start
     * a second client. With onceLocation false and a 1000 ms interval, it keeps delivering fixes
     * to onLocationChanged until onDestroy stops it.
     */
    private void initMultiStateView() {

        if (null == locationClient) {
            locationClient = new AMapLocationClient(this);
            locationClient.setLocationListener(this);
            locationOption = new AMapLocationClientOption();
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setNeedAddress(true);
            locationOption.setOnceLocation(false);
            //设置是否强制刷新WIFI
            locationOption.setWifiActiveScan(true);
            //设置是否允许模拟位置
            locationOption.setMockEnable(false);
            //设置定位间隔,单位毫秒
            locationOption.setInterval(1000);

            locationClient.setLocationOption(locationOption);
            //启动定位
            locationClient.startLocation();
        }

    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 is the AMap success case; any other code is only logged and leaves city
            // and the coordinates unchanged.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);

                amapLocation.getAddress();//地址
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息

                amapLocation.getStreet();//街道信息
                amapLocation.getStreetNum();//街道门牌号信息

                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码
                String address = "定位地址：" + amapLocation.getProvince()
                        + amapLocation.getCity() + amapLocation.getDistrict()
                        + amapLocation.getStreet() + amapLocation.getStreetNum();
                String locationTime = "定位时间：" + df.format(date);

                // Only these three fields feed later requests; the next onRefresh or load-more
                // sends the new latitude and longitude.
                city = amapLocation.getCity();
                latitude = amapLocation.getLatitude() + "";
                longitude = amapLocation.getLongitude() + "";

                StringBuffer sb = new StringBuffer();
                sb.append(amapLocation.getCountry() + amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getProvince() + amapLocation.getDistrict()
                        + amapLocation.getStreet() + amapLocation.getStreetNum() + "海拔高度：" + amapLocation.getAltitude()
                        + "定位来源：" + amapLocation.getLocationType() + "定位精度" + amapLocation.getAccuracy()
                        + "城市编码" + amapLocation.getCityCode()
                        + "地区编码" + amapLocation.getAdCode());

                LocationBean locationBean = new LocationBean();
                locationBean.setAccuracy(amapLocation.getAccuracy());
                locationBean.setAddress(amapLocation.getAddress());
                locationBean.setAltu(amapLocation.getAltitude() + "");
                locationBean.setLat(amapLocation.getLatitude());
                locationBean.setLng(amapLocation.getLongitude());
                locationBean.setCountry(amapLocation.getCountry());
                locationBean.setProvince(amapLocation.getProvince());
                locationBean.setCity(amapLocation.getCity());
                locationBean.setDistrict(amapLocation.getDistrict());
                locationBean.setStreet(amapLocation.getStreet());
                locationBean.setStreetNum(amapLocation.getStreetNum());
                locationBean.setLocationType(amapLocation.getLocationType());
                locationBean.setLocationTime(df.format(date));
                locationBean.setAMapLocation(amapLocation);
            } else {
                //记录错误码和错误信息
                LogUtils.error("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resets page so that load-more counts again from the first page.
        showEmpty();
        page = 1;
        FocusBean focusBean = new FocusBean();
        focusBean.setIdentifier(loginBean.getData().getIdentifier());
        focusBean.setPage(page);
        focusBean.setType("2");
        focusBean.setLatitude(latitude);
        focusBean.setLongitude(longitude);
        presenter.requestFollowList(page, focusBean);
    }

    /**
     * 首次展示关注列表结果
     */
    @Override
    public void showFollowList(FocusBackBean result) {
        // A null result only stops the refresh indicator and leaves the current list in place. A
        // non-null one updates totalPages and replaces the adapter data with setNewData.
        if (result == null) {
            setRefreshing(false);
            showContent();
        } else if (result != null) { //刷新数据
            totalPages = result.getPage();
            showEmpty();
            adapter.setNewData(result.getData());
            setRefreshing(false);
        }
    }

    /**
     * 设置刷新状态
     */
    public void setRefreshing(final boolean refreshing) {
        if (layoutRefresh != null) {
            // Posting runs the change on the UI thread through the view's queue, so callers need
            // not be on it. The null check covers calls made after unbind has cleared the field.
            layoutRefresh.post(new Runnable() {
                @Override
                public void run() {
                    layoutRefresh.setRefreshing(refreshing);
                }
            });
        }
    }

    @Override
    public void appendFollowList(FocusBackBean result) {
        // On failure the page is stepped back, so the next load-more asks for the same page again;
        // if page 3 fails, page goes back to 2 and the next attempt requests 3.
        if (result == null) {
            page--;
            adapter.loadMoreFail();
        } else {
            totalPages = result.getPage();
            adapter.addData(result.getData());
            adapter.loadMoreComplete();
        }
    }


    @Override
    public void onLoadMoreRequested() {
        page++;
        // The page is incremented before the check: with totalPages 3 and page 3, the next call
        // makes page 4, which ends loading, and no request is sent.
        if (page > totalPages) {
            adapter.loadMoreEnd();
        } else {
            FocusBean focusBean = new FocusBean();
            focusBean.setIdentifier(loginBean.getData().getIdentifier());
            focusBean.setPage(page);
            focusBean.setType("2");
            focusBean.setLatitude(latitude);
            focusBean.setLongitude(longitude);
            presenter.requestFollowList(page, focusBean);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
        }

        // Unregisters the listener and stops location before destroying the client, then drops the
        // reference so it is not used again.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(this);
            locationClient.stopLocation();//停止定位
            locationClient.onDestroy();//销毁定位客户端

        }
        locationClient = null;
    }
}
