/*
 * Converts between stored track text, AMapLocation objects and the point types of the map and
 * trace APIs. parseLocations splits a stored track on ";" and gives each piece to parseLocation,
 * dropping pieces it rejects. A null or empty text therefore yields an empty list, not null.
 */
package com.valnotix.pet.devicemenu.guidemap;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.TraceLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹点的转换. 一个点存成 "纬度,经度,来源,时间,速度,方向" (GuideActivity.formatLocation), 点之间用 ";" 分开
 */
public class PathUtils {

    /**
     * Keeps only latitude and longitude. Speed, bearing and time are dropped.
     */
    public static List<LatLng> toLatLngs(List<AMapLocation> locations) {
        List<LatLng> latLngs = new ArrayList<>();
        for (AMapLocation location : locations) {
            latLngs.add(new LatLng(location.getLatitude(), location.getLongitude()));
        }
        return latLngs;
    }

    /**
     * 纠偏查询 (LBSTraceClient.queryProcessedTrace) 用的点
     */
    public static List<TraceLocation> toTraceLocations(List<AMapLocation> locations) {
        List<TraceLocation> traceLocations = new ArrayList<>();
        for (AMapLocation location : locations) {
            // The TraceLocation arguments are latitude, longitude, speed, bearing and then time.
            traceLocations.add(new TraceLocation(location.getLatitude(), location.getLongitude(),
                    location.getSpeed(), location.getBearing(), location.getTime()));
        }
        return traceLocations;
    }

    /**
     * 一个点的字符串转回定位, 字段不全或为空时返回 null
     */
    public static AMapLocation parseLocation(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        String[] fields = text.split(",");
        // Fields beyond the sixth are ignored. A non-numeric field still throws
        // NumberFormatException instead of producing null.
        if (fields.length < 6) {
            return null;
        }
        // Field 2 is the provider name passed to the constructor. For example,
        // "30.5,114.3,gps,1000,1.2,90" gives a gps location at 30.5, 114.3 with time 1000, speed
        // 1.2 and bearing 90.
        AMapLocation location = new AMapLocation(fields[2]);
        location.setLatitude(Double.parseDouble(fields[0]));
        location.setLongitude(Double.parseDouble(fields[1]));
        location.setTime(Long.parseLong(fields[3]));
        location.setSpeed(Float.parseFloat(fields[4]));
        location.setBearing(Float.parseFloat(fields[5]));
        return location;
    }

    public static List<AMapLocation> parseLocations(String text) {
        List<AMapLocation> locations = new ArrayList<>();
        if (text == null || text.isEmpty()) {
            return locations;
        }
        for (String point : text.split(";")) {
            AMapLocation location = parseLocation(point);
            if (location != null) {
                locations.add(location);
            }
        }
        return locations;
    }
}
