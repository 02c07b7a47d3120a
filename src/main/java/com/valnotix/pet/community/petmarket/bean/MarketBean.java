/*
 * Gathers place data into one Serializable bean, partly as plain strings and partly as AMap search
 * types: administrative codes and names, snippet, contact details, type code and description,
 * distance, coordinates, entrance and exit points, indoor data, photos, an extension and
 * sub-items. Values go in through setters; only adName, cityName, distance, latLonPoint, photos,
 * poiExtension, provinceName, snippet, tel, title and typeDes can be read back. Because it holds
 * AMap objects directly, serializing an instance succeeds only if those objects and the lists'
 * elements are serializable themselves; otherwise writeObject throws NotSerializableException.
 */
package com.valnotix.pet.community.petmarket.bean;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.poisearch.IndoorData;
import com.amap.api.services.poisearch.Photo;
import com.amap.api.services.poisearch.PoiItemExtension;
import com.amap.api.services.poisearch.SubPoiItem;

import java.io.Serializable;
import java.util.List;

public class MarketBean implements Serializable {

    private String adCode;
    private String adName;
    private String businessArea;
    private String cityCode;
    private String cityName;
    private String direction;
    /**
     * The only numeric field; as an int, an unset distance reads as 0, the same value as a real
     * zero distance.
     */
    private int distance;
    private String email;
    /**
     * enter, exit and latLonPoint share the LatLonPoint type, and each setter stores the given
     * reference, so later changes to that object show through this bean.
     */
    private LatLonPoint enter;
    private LatLonPoint exit;
    private IndoorData indoorData;
    private LatLonPoint latLonPoint;
    private String parkingType;
    /**
     * setPhotos and setSubPois keep the caller's list itself, not a copy, so editing that list
     * afterwards also changes what this bean holds.
     */
    private List<Photo> photos;
    private PoiItemExtension poiExtension;
    private String poiId;
    private String postcode;
    private String provinceCode;
    private String provinceName;
    private String shopId;
    private String snippet;
    private List<SubPoiItem> subPois;
    /**
     * tel and website are stored exactly as given, with no format check.
     */
    private String tel;
    private String title;
    /**
     * typeCode and typeDes are set separately; nothing here keeps the two consistent with each
     * other.
     */
    private String typeCode;
    private String typeDes;
    private String website;

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public void setBusinessArea(String businessArea) {
        this.businessArea = businessArea;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnter(LatLonPoint enter) {
        this.enter = enter;
    }

    public void setExit(LatLonPoint exit) {
        this.exit = exit;
    }

    public void setIndoorData(IndoorData indoorData) {
        this.indoorData = indoorData;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public void setLatLonPoint(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }

    public void setParkingType(String parkingType) {
        this.parkingType = parkingType;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public PoiItemExtension getPoiExtension() {
        return poiExtension;
    }

    public void setPoiExtension(PoiItemExtension poiExtension) {
        this.poiExtension = poiExtension;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setSubPois(List<SubPoiItem> subPois) {
        this.subPois = subPois;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeDes() {
        return typeDes;
    }

    public void setTypeDes(String typeDes) {
        this.typeDes = typeDes;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
