/*
 * Plain holder for one successful location fix. MapService copies the accuracy, the address parts,
 * the coordinates, the location type and a formatted time out of an AMap result into it, keeps the
 * raw AMapLocation as well, and posts it on EventBus. Only latitude, longitude and city can be
 * read back here; every other field is only written.
 */
package com.valnotix.pet.service;

import com.amap.api.location.AMapLocation;

/**
 * One location fix, with the raw AMap result it was read from.
 */
public class LocationBean {

    private float accuracy;
    private String address;
    /**
     * Altitude as text, built by joining the double with "", so a value of 12 is stored as "12.0".
     */
    private String altu;
    private double lat;
    private double lng;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private String streetNum;
    private int locationType;
    /**
     * Arrives already formatted as "yyyy-MM-dd HH:mm:ss" by MapService, in the device's default
     * time zone.
     */
    private String locationTime;
    /**
     * The untouched source fix, kept next to the copied fields.
     */
    private AMapLocation aMapLocation;

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAltu(String altu) {
        this.altu = altu;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetNum(String streetNum) {
        this.streetNum = streetNum;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public void setLocationTime(String locationTime) {
        this.locationTime = locationTime;
    }

    public void setAMapLocation(AMapLocation aMapLocation) {
        this.aMapLocation = aMapLocation;
    }
}
