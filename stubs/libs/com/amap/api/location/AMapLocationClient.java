// Stand-in for AMap location's AMapLocationClient alone (the rest of the served location jar is used
// as it is): the served client positions through its own bound service, GPS status listeners and
// AMap's network positioning, none of which runs under Robolectric. Here the fixes come from the
// device's LocationManager providers that the option's mode names, each handed on as an AMapLocation;
// when the option asks for the address, the device's Geocoder supplies it.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapLocationClient {
    private final Context context;
    private final LocationManager manager;
    private final List<AMapLocationListener> listeners = new CopyOnWriteArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener fixes = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            AMapLocation fix = new AMapLocation(location);
            // Any fix from a provider other than GPS is marked LOCATION_TYPE_AMAP in this stub,
            // while the AMap client reports network fixes with their own types, such as Wi-Fi or
            // cell.
            fix.setLocationType(LocationManager.GPS_PROVIDER.equals(location.getProvider())
                    ? AMapLocation.LOCATION_TYPE_GPS : AMapLocation.LOCATION_TYPE_AMAP);
            // The address fields are filled only when the device has a Geocoder. Without one, the
            // fix goes out with no address and no error code, unlike the AMap client, which fills
            // the address from its own service when the option asks for it.
            if (option.isNeedAddress() && Geocoder.isPresent()) {
                address(fix);
            }
            if (option.isOnceLocation()) {
                stopLocation();
            }
            deliver(fix);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    /** A new option takes effect at once on a started client. */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
        if (started) {
            startLocation();
        }
    }

    public void startLocation() {
        manager.removeUpdates(fixes);
        started = true;
        AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
        try {
            if (mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0, fixes, Looper.getMainLooper());
            }
            if (mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
                manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, option.getInterval(), 0, fixes, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            stopLocation();
            AMapLocation failure = new AMapLocation("");
            failure.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            failure.setErrorInfo(e.getMessage());
            deliver(failure);
        }
    }

    public void stopLocation() {
        started = false;
        manager.removeUpdates(fixes);
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private void address(AMapLocation fix) {
        try {
            List<Address> found = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                Address address = found.get(0);
                fix.setCountry(address.getCountryName());
                fix.setProvince(address.getAdminArea());
                fix.setCity(address.getLocality());
                fix.setDistrict(address.getSubLocality());
                fix.setStreet(address.getThoroughfare());
                fix.setAddress(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null);
            }
        } catch (IOException e) {
            fix.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_CONNECTION);
            fix.setErrorInfo(e.getMessage());
        }
    }

    private void deliver(AMapLocation location) {
        for (AMapLocationListener listener : listeners) {
            listener.onLocationChanged(location);
        }
    }
}
