/*
 * Lists places found by an AMap POI search around the device's current location, in a paged
 * RecyclerView with pull-to-refresh. onCreate starts continuous location updates. The first
 * successful fix records the city and centre point and triggers searchPois; later fixes only move
 * the centre. searchPois builds a fresh query from the shared page, model and city fields.
 * onPoiSearched then either replaces the list (loadState 0, from refresh) or appends to it
 * (loadState 1, from load-more), converting results through toMarketBeans. onRefresh and
 * onLoadMoreRequested set loadState and page before each search, and a failed load-more steps page
 * back.
 */
package com.valnotix.pet.community.petmarket;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.community.petmarket.adapter.PetMarketAdapter;
import com.valnotix.pet.community.petmarket.bean.MarketBean;
import com.valnotix.pet.service.LocationBean;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoRelativeLayout;

import app.di.ActivityModule;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own location, POI search, refresh and load-more listener, so every callback reads
 * and writes the same page, loadState, query and currentPoint fields.
 */
public class PetMarketActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AMapLocationListener, PoiSearch.OnPoiSearchListener, BaseQuickAdapter.RequestLoadMoreListener {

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
    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;

    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private PoiSearch poiSearch;
    private List<MarketBean> markets = new ArrayList<>();
    private PetMarketAdapter adapter;
    /**
     * Page the next search asks for: it starts at 1, refresh resets it to 1, load-more raises it,
     * and a failed load lowers it again.
     */
    private int page = 1;
    private String city;
    private String keyWord;
    /**
     * Guards the automatic search so it runs on the first successful fix only, not on every
     * one-second location update.
     */
    private boolean firstLocation = true;
    private ProgressDialog progressDialog = null;
    /**
     * Kept so onPoiSearched can drop any response whose query is not the latest one built by
     * searchPois.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private LatLonPoint currentPoint;//周边搜索中心点
    /**
     * Copy of page taken at the start of each search and passed to the query.
     */
    private int pageNum = 1;
    /**
     * Radius of the circular bound around currentPoint; with 6000 the search covers places within
     * 6000 metres of the last fix.
     */
    private int searchRadius = 6000;//搜索范围
    private PoiSearch.SearchBound searchBound;
    private PoiResult poiResult; // poi返回的结果
    /**
     * Read in onPoiSearched when the response arrives, so it must be set before searchPois is
     * called.
     */
    private int loadState = 0; //加载状态。0刷新 1加载更多
    private int model; //0宠物店模式 1医院模式
    private String latArg;
    private String lngArg;
    private double latitude;
    private double longitude;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pet_market;
    }

    @Override
    public void setPresenter(ActivityModule presenter) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {

        // Any value other than 0 selects the hospital title here and the second POI type code in
        // searchPois; a missing extra defaults to 0.
        model = getIntent().getIntExtra("model", 0);
        latArg = getIntent().getStringExtra("lat");
        lngArg = getIntent().getStringExtra("lng");
        setStatusBarColor2(R.color.tab_bottom_select);
        mTopLeftImg.setImageResource(R.drawable.back_white);
        mToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (model == 0) {
            mToolbarTitle.setText("附近宠物店");
        } else {
            mToolbarTitle.setText("附近宠物医院");
        }

        bindPresenter();
    }

    @Override
    public void initLazyView() {

    }

    private void bindPresenter() {

        adapter = new PetMarketAdapter(this, markets);
        // Any existing header is removed first so exactly one header view sits above the items.
        adapter.removeAllHeaderView();
        View headerView = LayoutInflater.from(PetMarketActivity.this).inflate(
                R.layout.header_line, null);
        adapter.addHeaderView(headerView);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        layoutRefresh.setColorSchemeColors(0xFFFF0000, Color.BLUE,
                Color.GREEN);
        layoutRefresh.setOnRefreshListener(this);
        // Load-more requests reach onLoadMoreRequested when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, recyclerview);
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != locationClient) {
            /**如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.stopLocation();

        }
        // Unregisters before destroying so no location callback reaches this finished activity;
        // the client is then released and the field cleared.
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.unRegisterLocationListener(this);
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Binds the annotated view fields through PetMarketActivity_ViewBinding before location
        // updates are started.
        ButterKnife.bind(this);
        initMultiStateView();
    }

    /**
     * Creates and starts the location client only once; because it is in continuous mode with a
     * 1000 ms interval, onLocationChanged keeps firing for the life of the activity.
     */
    private void initMultiStateView() {

        if (null == locationClient) {
            //初始化client
            locationClient = new AMapLocationClient(this);
            //设置定位监听
            locationClient.setLocationListener(this);
            //初始化定位参数
            locationOption = new AMapLocationClientOption();
            //设置定位模式为Hight_Accuracy高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否返回地址信息
            locationOption.setNeedAddress(true);
            //设置是否只定位一次
            locationOption.setOnceLocation(false);
            //设置是否强制刷新WIFI
            locationOption.setWifiActiveScan(true);
            //设置是否允许模拟位置
            locationOption.setMockEnable(false);
            //设置定位间隔,单位毫秒
            locationOption.setInterval(1000);
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
            //启动定位
            locationClient.startLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        if (aMapLocation != null) {
            // Error code 0 is the only case treated as a usable fix; any other code is logged and
            // toasted, and no search starts.
            if (aMapLocation.getErrorCode() == 0) {
                aMapLocation.getLocationType(); // 获取当前定位结果来源
                aMapLocation.getLatitude(); // 获取纬度
                aMapLocation.getLongitude(); // 获取经度
                aMapLocation.getAccuracy(); // 获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date); // 定位时间
                aMapLocation.getAddress(); // 地址
                aMapLocation.getCountry(); // 国家信息
                aMapLocation.getProvince(); // 省信息
                aMapLocation.getCity(); // 城市信息
                aMapLocation.getDistrict(); // 城区信息
                aMapLocation.getStreet(); // 街道信息
                aMapLocation.getStreetNum(); // 街道门牌号信息
                aMapLocation.getCityCode(); // 城市编码
                aMapLocation.getAdCode(); // 地区编码
                String Str = "定位地址：" + aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum();
                String Str2 = "定位时间：" + df.format(date);
                // The city feeds every later query; it stays null until the first fix, so a
                // refresh before then searches without a city.
                city = aMapLocation.getCity();

                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();

                // The point is created once and then updated in place, so later refresh and
                // load-more searches centre on the latest fix.
                if (currentPoint == null) {
                    currentPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                } else {
                    currentPoint.setLatitude(aMapLocation.getLatitude());
                    currentPoint.setLongitude(aMapLocation.getLongitude());
                }

                // Only the first fix starts a search automatically; afterwards the list changes
                // only through refresh and load-more.
                if (firstLocation) {
                    showEmpty();
                    searchPois();
                    firstLocation = false;
                }

                StringBuffer sb = new StringBuffer();
                sb.append(aMapLocation.getCountry() + "" + aMapLocation.getProvince() + "" + aMapLocation.getCity() + ""
                        + aMapLocation.getProvince() + "" + aMapLocation.getDistrict() + "" + aMapLocation.getStreet() + ""
                        + aMapLocation.getStreetNum() + "海拔高度：" + aMapLocation.getAltitude() + "定位来源：" + aMapLocation.getLocationType() + ""
                        + "定位精度" + aMapLocation.getAccuracy() + "城市编码" + aMapLocation.getCityCode() + "地区编码" + aMapLocation.getAdCode());

                LocationBean locationBean = new LocationBean();
                locationBean.setAccuracy(aMapLocation.getAccuracy());
                locationBean.setAddress(aMapLocation.getAddress());
                locationBean.setAltu(aMapLocation.getAltitude() + "");
                locationBean.setLat(aMapLocation.getLatitude());
                locationBean.setLng(aMapLocation.getLongitude());
                locationBean.setCountry(aMapLocation.getCountry());
                locationBean.setProvince(aMapLocation.getProvince());
                locationBean.setCity(aMapLocation.getCity());
                locationBean.setDistrict(aMapLocation.getDistrict());
                locationBean.setStreet(aMapLocation.getStreet());
                locationBean.setStreetNum(aMapLocation.getStreetNum());
                locationBean.setLocationType(aMapLocation.getLocationType());
                locationBean.setLocationTime(df.format(date));
                locationBean.setAMapLocation(aMapLocation);


            } else {
                //定位失败：
                //错误编码
                LogUtils.error("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                ToastUtils.showShort("定位失败");
            }
        }
    }

    private void searchPois() {
        showProgressDialog();
        // With page at 3 after two load-more requests, the query is sent with page number 3, each
        // page holding up to 10 items.
        pageNum = page;
        //设置查询条件
        if (model == 0) {
            query = new PoiSearch.Query("", "060502", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示搜索城市
        } else {
            query = new PoiSearch.Query("", "090701", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示搜索城市
        }
        query.setPageSize(10);// 设置每页最多返回多少条poi item
        query.setPageNum(pageNum);//设置查询页码
        //构建 poi search 对象
        poiSearch = new PoiSearch(this, query);
        //设置搜索监听
        poiSearch.setOnPoiSearchListener(this);
        // Before the first fix there is no centre, so the search is not bounded by distance.
        if (currentPoint != null) {// currentPoint 搜索中心位置
            searchBound = new PoiSearch.SearchBound(currentPoint, searchRadius);
            poiSearch.setBound(searchBound);
        }
        //异步搜索
        poiSearch.searchPOIAsyn();

    }

    /**
     * 显示进度框
     */
    private void showProgressDialog() {
        // The dialog is created once and reused; it cannot be cancelled, so it stays up until
        // onPoiSearched dismisses it.
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在搜索");
        progressDialog.show();
    }

    /**
     * 隐藏进度框
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds one line per suggested city under a fixed heading; an empty list shows only the
     * heading.
     */
    private void showSuggestedCities(List<SuggestionCity> cities) {
        String infomation = "推荐城市\n";
        for (int i = 0; i < cities.size(); i++) {
            infomation += "城市名称:" + cities.get(i).getCityName() + "城市区号:"
                    + cities.get(i).getCityCode() + "城市编码:"
                    + cities.get(i).getAdCode() + "\n";
        }
        Toast.makeText(this, infomation, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        dismissProgressDialog();// 隐藏对话框
        // 1000 is the only code handled as success; any other code is rolled back the same way as
        // a null result, and the code is shown in a toast.
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // A response whose query differs from the current one is ignored entirely: the
                // list is not updated and the refresh spinner is not changed.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    List<SuggestionCity> suggestionCities = poiResult
                            .getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会有搜索关键词相关联的城市
                    List<MarketBean> list = new ArrayList<>();
                    list = toMarketBeans(result);
                    // A refresh replaces the whole list and stops the spinner; a load-more appends
                    // and marks that page finished.
                    if (loadState == 0) {
                        adapter.setNewData(list);
                        setRefreshing(false);
                    } else {
                        adapter.addData(list);
                        adapter.loadMoreComplete();
                    }

                    // An empty page ends load-more, so the adapter stops asking for further pages;
                    // for example, a refresh returning zero items both clears the list and stops
                    // load-more.
                    if (list.size() == 0) {
                        adapter.loadMoreEnd();
                    }
                }
            } else {
                // On a null result or query, a refresh ends with the empty state. A load-more
                // undoes its page increment so the retry asks for the same page: page 2 fails,
                // falls back to 1, and the next request raises it to 2 again.
                if (loadState == 0) {
                    setRefreshing(false);
                    showEmpty();
                } else {
                    page--;
                    adapter.loadMoreFail();
                }
                Toast.makeText(PetMarketActivity.this, "该距离内没有找到结果",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.i("---", "查询结果:" + rcode);
            if (loadState == 0) {
                setRefreshing(false);
            } else {
                page--;
                adapter.loadMoreFail();
            }
            Toast.makeText(PetMarketActivity.this, "异常代码---"+rcode,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies each PoiItem field by field into a new MarketBean, keeping the item order; it returns
     * null only for a null result.
     */
    private List<MarketBean> toMarketBeans(PoiResult result) {
        List<MarketBean> beans = null;

        if (result != null) {
            beans = new ArrayList<>();
            ArrayList<PoiItem> poiItems = result.getPois();
            for (int i = 0; i < poiItems.size(); i++) {
                PoiItem item = poiItems.get(i);
                MarketBean bean = new MarketBean();
                bean.setShopId(item.getShopID());
                bean.setEmail(item.getEmail());
                bean.setParkingType(item.getParkingType());
                bean.setAdName(item.getAdName());
                bean.setAdCode(item.getAdCode());
                bean.setAdCode(item.getAdCode());
                bean.setBusinessArea(item.getBusinessArea());
                bean.setCityCode(item.getCityCode());
                bean.setCityName(item.getCityName());
                bean.setDirection(item.getDirection());
                bean.setPostcode(item.getPostcode());
                bean.setProvinceCode(item.getProvinceCode());
                bean.setProvinceName(item.getProvinceName());
                bean.setSnippet(item.getSnippet());
                bean.setTel(item.getTel());
                bean.setTitle(item.getTitle());
                bean.setTypeCode(item.getTypeCode());
                bean.setTypeDes(item.getTypeDes());
                bean.setWebsite(item.getWebsite());
                bean.setDistance(item.getDistance());
                bean.setPoiId(item.getPoiId());
                bean.setEnter(item.getEnter());
                bean.setExit(item.getExit());
                bean.setIndoorData(item.getIndoorData());
                bean.setPoiExtension(item.getPoiExtension());
                bean.setLatLonPoint(item.getLatLonPoint());
                bean.setPhotos(item.getPhotos());
                bean.setSubPois(item.getSubPois());
                beans.add(bean);
            }
        }

        return beans;
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


    /**
     * The state is set before searchPois because onPoiSearched reads loadState and page only when
     * the response arrives.
     */
    @Override
    public void onRefresh() {
        showEmpty();
        loadState = 0;
        page = 1;
        searchPois();
    }

    @Override
    public void onLoadMoreRequested() {
        loadState = 1;
        page++;
        searchPois();
    }

    public void setRefreshing(boolean refreshing) {
        if (layoutRefresh != null) {
            // The change goes through the view's message queue rather than being applied
            // immediately, so it runs on the main thread after work already queued for that view.
            layoutRefresh.post(new Runnable() {
                @Override
                public void run() {
                    layoutRefresh.setRefreshing(refreshing);
                }
            });
        }
    }
}
