/*
 * Holds one recorded walk, filled through setters and read by RecordShowActivity. Distance,
 * duration and date are kept as strings and are shown unchanged, with "m" and "s" appended to the
 * first two.
 */
package com.valnotix.pet.devicemenu.guidemap;

import com.amap.api.location.AMapLocation;

import java.util.List;

/**
 * One recorded walk: start and end location and the points between.
 */
public class TraceRecord {

    private AMapLocation endLocation;
    /**
     * getPoints hands back this same list object, so a caller that changes it changes the record.
     */
    private List<AMapLocation> points;
    private String recordId;
    private AMapLocation startLocation;
    /**
     * Nothing here parses or checks units; any string that is set is displayed as given.
     */
    private String distance;
    private String duration;
    private String date;

    public AMapLocation getEndLocation() {
        return endLocation;
    }

    public List<AMapLocation> getPoints() {
        return points;
    }

    public String getRecordId() {
        return recordId;
    }

    public AMapLocation getStartLocation() {
        return startLocation;
    }

    public void setEndLocation(AMapLocation endLocation) {
        this.endLocation = endLocation;
    }

    public void setPoints(List<AMapLocation> points) {
        this.points = points;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setStartLocation(AMapLocation startLocation) {
        this.startLocation = startLocation;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
