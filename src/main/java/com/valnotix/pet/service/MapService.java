/*
 * Runs continuous location updates through the AMap client and broadcasts each good fix. onCreate
 * builds the client and its options once. Each start command calls startLocation, and onDestroy
 * stops the client and then releases it. A callback with a zero error code becomes a LocationBean
 * posted to the default EventBus, a null result is dropped, and an error is only logged. The
 * service cannot be bound.
 */
package com.valnotix.pet.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.valnotix.pet.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import de.greenrobot.event.EventBus;

/**
 * 定位服务: 页面 startService 后用高德定位持续定位, 每次定位成功把 LocationBean 发到 EventBus
 * (页面的 getLocationInfo 在主线程收到), stopService 时停止定位
 */
public class MapService extends Service implements AMapLocationListener {

    private AMapLocationClient locationClient;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service is driven only by startService and
        // stopService.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(this);
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setNeedAddress(true);// 需要城市等地址信息
        // Not one-shot: together with the 2000 ms interval, a fix is requested about every two
        // seconds until stopLocation.
        locationOption.setOnceLocation(false);
        // Mock locations are not accepted as fixes.
        locationOption.setMockEnable(false);
        locationOption.setInterval(2000);
        locationClient.setLocationOption(locationOption);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        locationClient.startLocation();
        // START_NOT_STICKY means the system does not recreate the service after its process is
        // killed, so locating resumes only on the next start call.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Location is stopped before the client is destroyed, so no further callbacks arrive for a
        // released client.
        locationClient.stopLocation();
        locationClient.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation == null) {
            return;
        }
        // A nonzero code marks a failed fix, and nothing is posted for it, so subscribers only
        // receive beans from successful fixes.
        if (amapLocation.getErrorCode() != 0) {
            LogUtils.error("AmapError", "location Error, ErrCode:"
                    + amapLocation.getErrorCode() + ", errInfo:"
                    + amapLocation.getErrorInfo());
            return;
        }
        // A new formatter is created on each callback, using the default locale and time zone.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        LocationBean locationBean = new LocationBean();
        locationBean.setAccuracy(amapLocation.getAccuracy());//位置精确度
        locationBean.setAddress(amapLocation.getAddress());//定位地址
        locationBean.setAltu(amapLocation.getAltitude() + "");//海拔高度
        locationBean.setLat(amapLocation.getLatitude());//纬度
        locationBean.setLng(amapLocation.getLongitude());//经度
        locationBean.setCountry(amapLocation.getCountry());
        locationBean.setProvince(amapLocation.getProvince());
        locationBean.setCity(amapLocation.getCity());
        locationBean.setDistrict(amapLocation.getDistrict());
        locationBean.setStreet(amapLocation.getStreet());
        locationBean.setStreetNum(amapLocation.getStreetNum());
        locationBean.setLocationType(amapLocation.getLocationType());
        locationBean.setLocationTime(df.format(new Date(amapLocation.getTime())));
        locationBean.setAMapLocation(amapLocation);
        EventBus.getDefault().post(locationBean);
    }
}
