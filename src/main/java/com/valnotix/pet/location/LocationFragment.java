/*
 * Shows the user's current position on an AMap map inside a tab, under a top bar. The bar's left
 * button posts an EventBus request to open or close a menu, and its right button opens a bottom
 * sheet with the latest fix's address, time and source plus the phone's battery level. bindView
 * wires the bar, the map view, a battery receiver, the location client and the my-location layer,
 * in that order. The client then calls onLocationChanged about every two seconds, which refreshes
 * the text the sheet reads, uploads the position until the server accepts one, and on the first
 * fix of each view centres the map and draws a circle and a marker. Lifecycle methods forward to
 * the map view and tear the client down with the view so the next view builds a fresh one.
 */
package com.valnotix.pet.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseFragment;
import com.valnotix.pet.base.BaseFragmentPagerAdapter;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.DrawableUtil;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.NetworkUtil;
import com.valnotix.pet.util.ScreenUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.statusbar.StatusBarUtils;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.timmy.tdialog.TDialog;

import app.di.ActivityModule;
import app.api.ApiService;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own location listener and as the map's LocationSource, so the client's fixes arrive
 * here and the first fix of each view is handed on to the map's my-location layer.
 */
public class LocationFragment extends BaseFragment implements AMapLocationListener, LocationSource, BaseFragmentPagerAdapter.LazyLoadable {

    @BindView(R.id.map)
    TextureMapView map;
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_location;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    /**
     * Survives view recreation, so bindView treats a non-null value as a rebuilt view and clears
     * the old overlays.
     */
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    private View contentView;
    /**
     * Handed over by the map through activate once the my-location layer is enabled; only the
     * first fix of each view is passed to it.
     */
    private OnLocationChangedListener mListener;
    /**
     * Created by initMultiStateView only when null; onDestroyView destroys it and sets it back to
     * null so the next bindView starts a new client.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * True until the first successful fix after a view is created; onDestroyView resets it so a
     * rebuilt map is centred and decorated again.
     */
    private boolean firstLocation=true;
    private AMapLocationClientOption defaultLocationOption;
    private boolean enabled;
    /**
     * Parsed from the stored login JSON in bindView; uploadLocation takes the user identifier from
     * it.
     */
    private LoginBackBean loginInfo;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static LocationFragment bindPresenter() {
        Bundle args=new Bundle();
        LocationFragment fragment=new LocationFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Runs once per created view: reads the login data, builds the top bar, forwards the saved
     * state to the map view, registers the battery receiver only if none exists yet, then starts
     * location and styles the my-location layer.
     */
    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        //获取本地用户数据
        loginInfo=JsonUtils.parseJson(new SpUtils().getString2("login"),LoginBackBean.class);
        topbar.setBackgroundColor(getResources().getColor(R.color.tab_bottom_select));
        topbar.removeAllLeftViews();
        //设置标题
        TextView textView=new TextView(getActivity());
        textView.setText(R.string.location);
        textView.setTextSize(18);
        textView.setTextColor(Color.WHITE);
        topbar.setCenterView(textView);
        topbar.removeAllRightViews();
        //左边的一个菜单栏
        topbar.addLeftImageButton(R.drawable.ic_dehaze_black_24dp,R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The top bar itself goes out as the payload; no subscriber in this class handles
                // the open_or_close state.
                PostInfo postInfo=new PostInfo();
                postInfo.setState("open_or_close");
                postInfo.setObj(topbar);
                EventBus.getDefault().post(postInfo);
            }
        });

        topbar.addRightImageButton(R.drawable.ic_error_outline_black_24dp,View.generateViewId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows a full-width bottom sheet at 30% of the screen height with no dimming,
                // which the back key or a touch outside closes. Its text is filled once, when the
                // dialog binds its views, from the fields last set by onLocationChanged and the
                // battery fields. Before the first successful fix those text fields are still
                // null.
                new TDialog.Builder(getActivity().getSupportFragmentManager())
                            .setLayoutRes(R.layout.locattion_bottom)
                            .setWidth(ScreenUtils.getScreenWidth(getActivity()))
                            .setScreenWidthAspect(getActivity(),1.0f)
                            .setScreenHeightAspect(getActivity(),0.3f)
                            .setGravity(Gravity.BOTTOM)
                            .setTag("DialogTest")
                            .setDimAmount(0f)
                            .setCancelable(true)
                            .setCancelableOutside(true)
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                }
                            })
                            .setOnBindViewListener(new OnBindViewListener() {
                                @Override
                                public void bindView(com.timmy.tdialog.base.BindViewHolder holder) {
                                    holder.setText(R.id.txtAddress,addressText);
                                    holder.setText(R.id.txtLocationTime,locationTimeText);
                                    holder.setText(R.id.txtLocationType,locationTypeText);
                                    // The bands test the raw level, not the percentage: 0–10,
                                    // 11–30, 31–89 and 90 up, which together cover every int, and
                                    // each band sets its own colour and icon. With a scale of 100
                                    // the level equals the percentage, so level 25 picks the
                                    // second band.
                                    if (batteryLevel<=10){
                                        ((TextView) holder.getView(R.id.txtBattery)).setTextColor(Color.parseColor("#d81e06"));
                                       ((TextView) holder.getView(R.id.txtBattery)).setCompoundDrawables(null,null, DrawableUtil.createDrawable(((TextView) holder.getView(R.id.txtBattery)),R.drawable.ic_battery0img),null);

                                    }else if(batteryLevel>10 &&batteryLevel<=30){
                                        ((TextView) holder.getView(R.id.txtBattery)).setTextColor(Color.parseColor("#d81e06"));
                                        ((TextView) holder.getView(R.id.txtBattery)).setCompoundDrawables(null,null, DrawableUtil.createDrawable(((TextView) holder.getView(R.id.txtBattery)),R.drawable.ic_battery20img),null);

                                    }else if(batteryLevel>30 &&batteryLevel<90){
                                        ((TextView) holder.getView(R.id.txtBattery)).setTextColor(Color.parseColor("#26b6eb"));
                                        ((TextView) holder.getView(R.id.txtBattery)).setCompoundDrawables(null,null, DrawableUtil.createDrawable(((TextView) holder.getView(R.id.txtBattery)),R.drawable.ic_battery50img),null);

                                    }else if(batteryLevel>=90){
                                        ((TextView) holder.getView(R.id.txtBattery)).setTextColor(Color.parseColor("#26b6eb"));
                                        ((TextView) holder.getView(R.id.txtBattery)).setCompoundDrawables(null,null, DrawableUtil.createDrawable(((TextView) holder.getView(R.id.txtBattery)),R.drawable.ic_battery100img),null);

                                    }
                                    // Integer percentage, truncated toward zero: level 1 of scale
                                    // 3 gives 100/3 = 33%. Before any battery update the fields
                                    // are 0 and 1, which shows 0%.
                                    holder.setText(R.id.txtBattery,batteryLevel*100/batteryScale +"%");
                                }
                            })
                            .addOnClickListener(new int[]{R.id.imgArrowdown})
                            .setOnViewClickListener(new OnViewClickListener() {
                                @Override
                                public void onViewClick(com.timmy.tdialog.base.BindViewHolder holder, View view, TDialog tDialog) {
                                    switch (view.getId()) {
                                        case R.id.imgArrowdown:
                                            tDialog.dismiss();
                                            break;
                                    }
                                }
                            })
                            .create()
                            .show();
            }
        });
        // The texture map view needs the host's lifecycle calls forwarded, and onCreate must come
        // before getMap is used.
        map.onCreate(savedInstanceState);
        // On the first view aMap is still null. On a rebuilt view the map object is fetched again
        // and cleared, so overlays from the earlier view do not remain, and the location source is
        // reattached at once.
        if (aMap == null) {
            aMap = map.getMap();

        } else {
            aMap = map.getMap();
            aMap.clear();
            aMap.setLocationSource(this);
            aMap.setMyLocationEnabled(true);

        }
        // The receiver field outlives the view, so it is registered at most once per fragment
        // instance and onDestroy unregisters it. ACTION_BATTERY_CHANGED is a sticky broadcast, so
        // the current level arrives right after registering.
        if (batteryReceiver == null) {
            batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            batteryReceiver= new BatteryReceiver();
            getActivity().registerReceiver(batteryReceiver, batteryFilter);
        }
        // Starts the location client, then styles and enables the my-location layer, which makes
        // the map call activate and hand over mListener.
        initMultiStateView();
        setupMyLocation();
    }





    @Override
    public void initLazyView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }



    /**
     * Destroys the map view and the location client along with the view, and resets firstLocation
     * so the next view centres again. The battery receiver and the aMap field stay for the
     * fragment's whole life.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map.onDestroy();
        firstLocation=true;
        if (mlocationClient != null) {
            mlocationClient.unRegisterLocationListener(this);
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
        firstLocation=true;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtils.with(this)
                .setDarkFont(true)
                .setStatusBarColor(R.color.common_blue)
                .setNavigationBarColor(Color.BLACK)
                .apply();
    }

    /**
     * Shows the map again after onPause hid it. The zoom goes back to level 16 on every resume, so
     * a zoom the user chose does not survive leaving the tab. aMap was assigned in bindView.
     */
    @Override
    public void onResume() {
        map.setVisibility(View.VISIBLE);
        super.onResume();
        map.onResume();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));

    }


    /**
     * Registers for EventBus so getBatterySize receives battery posts; the check stops a second
     * registration.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Hides the map while paused and stops EventBus delivery until onStart registers again.
     */
    @Override
    public void onPause() {
        map.setVisibility(View.INVISIBLE);
        super.onPause();
        map.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * map is null once the view binding has been cleared; otherwise the map view adds its own
     * state to the fragment's bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (map != null) {
            map.onSaveInstanceState(outState);
        }
    }

    /**
     * Unregisters the battery receiver that bindView registered with the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        if(batteryReceiver!=null){
            getActivity().unregisterReceiver(batteryReceiver);

        }
    }


    private IntentFilter batteryFilter;
    /**
     * Raw level from the last battery update, 0 until one arrives.
     */
    private int batteryLevel;

    /**
     * Starts at 1 so the sheet's percentage can be computed before any battery update arrives.
     */
    private int batteryScale=1 ;
    private BatteryReceiver batteryReceiver;

    /**
     * Non-static, so it writes the fragment's battery fields directly; missing extras fall back to
     * level 0 and scale 100.
     */
    public class BatteryReceiver extends BroadcastReceiver {
        PostInfo postInfo = new PostInfo();

        @Override
        public void onReceive(Context context, Intent intent) {
            //判断它是否是为电量变化的Broadcast Action
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                //获取当前电量
                batteryLevel = intent.getIntExtra("level", 0);
                //电量的总刻度
                batteryScale = intent.getIntExtra("scale", 100);

            }
        }
    }



    /**
     * Second source of battery figures: a PostInfo whose state is battery overwrites the level and
     * scale on the main thread, and any other state is ignored. The null check runs first, so a
     * post without a state is skipped.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getBatterySize(PostInfo postInfo){
        if (postInfo.getState()!=null &&postInfo.getState().equals("battery")){
            batteryLevel=postInfo.getLevel();
            batteryScale= postInfo.getScale();
        }
    }

    /**
     * Display strings for the bottom sheet, rewritten on every successful fix.
     */
    private String addressText;
    private String locationTimeText;
    private String locationTypeText;

    /**
     * Becomes true only after the server answers with code 200; until then every fix with positive
     * coordinates starts another upload.
     */
    boolean uploaded=false;



    /**
     * 调用上传位置接口
     */
    private void uploadLocation(String lat,String lng,String address) {
        // Sends the identifier, latitude, longitude and place text as an enqueued request, so the
        // result arrives later on the callback. loginInfo must already hold data from bindView.
        UploadLocationBean uploadLocationBean = new UploadLocationBean();
        uploadLocationBean.setIdentifier(loginInfo.getData().getIdentifier());
        uploadLocationBean.setLatitude(lat);
        uploadLocationBean.setLongitude(lng);
        uploadLocationBean.setLocation(address);
        Gson gson = new Gson();
        // Gson serialises the bean's fields into the JSON text sent as application/json.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), gson.toJson(uploadLocationBean));
        HttpClient.getService(ApiService.class).uploadUserLocation(requestBody).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response != null) {
                    ResponseBody body = response.body();
                    try {
                        // A response body can be read only once, so it is kept as one string for
                        // both the log and the parse.
                        String resultData = body.string();
                        LogUtils.error("上传位置信息信息结果" + resultData);
                        BaseBean baseBean = JsonUtils.parseJson(resultData, BaseBean.class);
                        if (baseBean != null ) {
                            // Only the string code 200 counts as success; any other code leaves
                            // uploaded false, so the next qualifying fix tries again.
                            if (baseBean.getCode().equals("200")){
                                uploaded=true;
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Logs whatever body text can be read; read errors are printed and ignored, so a
                // failed upload only leaves uploaded false.
                super.handleFailure(call, response);
                if (response != null) {

                    try {
                        String errorMessage = null;
                        try {
                            errorMessage = response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        LogUtils.error("上传位置信息" + errorMessage);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void handleError(Call<ResponseBody> call, Throwable t) {
                super.handleError(call, t);
                // Network or conversion errors are only logged; uploaded stays false and the next
                // fix retries.
                LogUtils.error("上传位置信息失败" + t.fillInStackTrace() + "---" + t.getMessage());
            }
        });
    }

    @Override
    public void lazyLoad2() {

    }

    //高德地图

    /**
     * 初始化高德定位
     */
    private void initMultiStateView() {
        // After onDestroyView has set the client to null, the next bindView builds a new one with
        // the same options: high accuracy, addresses, continuous fixes every 2000 ms and no mock
        // locations.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getActivity());
            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为Hight_Accuracy高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //是否返回地址信息
            mLocationOption.setNeedAddress(true);
            //连续定位
            mLocationOption.setOnceLocation(false);
            //设置是否主动刷新WIFI
            mLocationOption.setWifiActiveScan(true);
            //不允许使用模拟位置
            mLocationOption.setMockEnable(false);
            //定位时间间隔，单位毫秒
            mLocationOption.setInterval(2000);
            //给定位客户端设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
        }
    }

    /**
     * 设置自定义定位小蓝点
     */
    private void setupMyLocation() {
        // A custom icon with fully transparent stroke and fill makes the map draw the position
        // icon without its default accuracy circle; onLocationChanged draws its own circle
        // instead.
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.location_point));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        //设置定位监听
        aMap.setLocationSource(this);
        // 是否可触发定位并显示定位层
        aMap.setMyLocationEnabled(true);
        //显示高德logo的位置
        aMap.getUiSettings().setLogoPosition(0);
        //高德logo之下的高度
        aMap.getUiSettings().setLogoBottomMargin(-50);
        aMap.getUiSettings().setScaleControlsEnabled(true);
        //显示指南针
        aMap.getUiSettings().setCompassEnabled(true);
        // 隐藏缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
    }

    /**
     * 激活定位
     */

    @Override
    public void activate(OnLocationChangedListener listener) {
        // The map calls this when the my-location layer is enabled with this fragment as its
        // source; the listener is kept so the first fix can be passed to the map.
        mListener = listener;
    }

    @Override
    public void deactivate() {
    }


    /**
     * Runs for each fix from the client. Error code 0 means success: it rebuilds the sheet's text,
     * may upload, and on the first fix of each view moves the camera and adds overlays. Any other
     * code is logged and shown as a short toast, and the earlier text is left in place.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocage) {
        if (aMapLocage != null) {
            if (aMapLocage.getErrorCode() == 0) {
                //可在其中解析amMapLocation获取相应内容。
                int type = aMapLocage.getLocationType();//获取当前定位结果来源，如网络定位结果
                double lat = aMapLocage.getLatitude();//获取纬度
                double lng = aMapLocage.getLongitude();//获取经度
                float accuracy = aMapLocage.getAccuracy();//获取精度信息


                // The fix's millisecond timestamp is formatted in the device's default time zone.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                Date date = new Date(aMapLocage.getTime());
                df.format(date);//定位时间
                String address = aMapLocage.getAddress();//地址，如果选择了逆编码模式就会有地址信息
                String country = aMapLocage.getCountry();//国家信息
                String province = aMapLocage.getProvince();//省信息
                String city = aMapLocage.getCity();//城市信息
                String district = aMapLocage.getDistrict();//城区信息
                String street = aMapLocage.getStreet();//街道信息
                String streetNum = aMapLocage.getStreetNum();//街道门牌号信息
                String cityCode = aMapLocage.getCityCode();//城市编码
                String adCode = aMapLocage.getAdCode();//地区编码
                 // Joins province, city, district, street and street number with no separators.
                 addressText="定位地址："+aMapLocage.getProvince()+aMapLocage.getCity()+aMapLocage.getDistrict()+aMapLocage.getStreet()+aMapLocage.getStreetNum();
                 locationTimeText="定位时间："+df.format(date);
                // Source codes 0, 1, 5 and 6 map to fixed labels. Any other code falls back to the
                // current network type: a name containing wifi gives the wifi label, anything else
                // the mobile label, and the label stays unknown if the type can't be read.
                locationTypeText="未知";
                if (aMapLocage.getLocationType()==0 ){
                    locationTypeText="定位失败";

                }else if (aMapLocage.getLocationType()==1 ){
                    locationTypeText="GPS定位";

                }else if (aMapLocage.getLocationType()==5 ){
                    locationTypeText="wifi定位";
                }else if (aMapLocage.getLocationType()==6 ){
                    locationTypeText="基站定位";
                }else {
                    if (NetworkUtil.getNetworkType(getActivity())!=null){
                        if (NetworkUtil.getNetworkType(getActivity()).contains("wifi")){
                            locationTypeText="wifi定位";
                        }else {
                            locationTypeText="4g网络定位";
                        }

                    }
                }
                StringBuffer buffer = new StringBuffer();
                buffer.append(aMapLocage.getCountry() + "" + aMapLocage.getProvince()
                        + "" + aMapLocage.getCity() + ""
                        + aMapLocage.getProvince() + ""
                        + aMapLocage.getDistrict() + ""
                        + aMapLocage.getStreet() + ""
                        + aMapLocage.getStreetNum());
                //海拔高度
                buffer.append("海拔高度："+aMapLocage.getAltitude());
                //定位来源
                buffer.append("定位来源："+aMapLocage.getLocationType());
                //定位精度
                buffer.append("定位精度"+aMapLocage.getAccuracy());
                //城市编码
                buffer.append("城市编码"+aMapLocage.getCityCode());
                //地区编码
                buffer.append("地区编码"+aMapLocage.getAdCode());
                //上传位置信息到服务器
                if (aMapLocage.getLatitude()>0&& aMapLocage.getLongitude()>0){
                    // Reached only when both coordinates are positive, which rules out a 0,0 fix;
                    // the city, not the full address, is sent as the place text.
                    if (!uploaded){
                        uploadLocation(""+aMapLocage.getLatitude(),""+aMapLocage.getLongitude(),aMapLocage.getCity());
                    }

                }


                //首次定位,移动地图并修改级别到16级
                if (firstLocation) {
                    //设置缩放级别
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
                    //将地图移动到定位点附近
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocage.getLatitude(), aMapLocage.getLongitude())));

                    // Only the first fix of each view is passed to the map's own position layer;
                    // later fixes are not passed on.
                    mListener.onLocationChanged(aMapLocage);// 显示系统小蓝点
                    // A 280 m translucent circle centered on the fix, as the camera is.
                    aMap.addCircle(new CircleOptions().center(new LatLng(aMapLocage.getLatitude(), aMapLocage.getLongitude())).
                            radius(280).fillColor(Color.argb(45, 0, 191, 255))
                            .strokeColor(Color.argb(65, 0, 191, 255))
                            .strokeWidth(9));
                    //地图添加一个marker
                    MarkerOptions markerOption = new MarkerOptions();
                    // The marker sits on the same point; its title is the city and its snippet
                    // adds the raw coordinates, for example City：31.2, 121.5.
                    markerOption.position(new LatLng(aMapLocage.getLatitude(), aMapLocage.getLongitude()));
                    markerOption.title(city).snippet(city + "：" + lat + ", " + lng);
                    markerOption.draggable(true);
                    markerOption.icon(BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(getResources(), R.drawable.mark)));
                    // 将Marker设置为贴地显示，可以双指下拉地图查看效果
                    markerOption.setFlat(true);//设置marker平贴地图效果
                    aMap.addMarker(markerOption);
                    // Cleared here so the camera move and the overlays happen once per view;
                    // onDestroyView sets it back to true.
                    firstLocation = false;

                }

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                LogUtils.error("AmapError", "location Error, ErrCode:"
                        + aMapLocage.getErrorCode() + ", errInfo:"
                        + aMapLocage.getErrorInfo());
                // With continuous fixes every two seconds, a lasting error shows this toast again
                // on each failed fix.
                ToastUtils.showShort("定位失败");

            }


        }


    }
}
