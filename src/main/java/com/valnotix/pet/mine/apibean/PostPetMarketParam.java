/*
 * Gathers thirty-three string values for one submission, set one by one through setters and
 * carried as a single Serializable object. The field names cover shop, hospital, doctor, identity
 * card, image and location entries side by side. One instance can therefore carry whichever subset
 * a caller fills while the rest stay null. Nothing here checks that related values are set
 * together or are well formed.
 */
package com.valnotix.pet.mine.apibean;

import java.io.Serializable;

public class PostPetMarketParam implements Serializable {

    private String address;
    private String address1;
    private String business;
    private String card;
    private String cardImg;
    private String cardNo;
    private String categoryName;
    /**
     * doctor, service, skill and personalData each hold one string, so any list of values must be
     * packed into that text by the caller.
     */
    private String doctor;
    private String doorImg;
    /**
     * start and end are free text; nothing here enforces that start comes before end.
     */
    private String end;
    private String headImg;
    private String hospitalName;
    /**
     * idCard is its own field beside idCardNo, idCardUp and idCardDown; setting one does not fill
     * the others.
     */
    private String idCard;
    private String idCardDown;
    private String idCardNo;
    private String idCardUp;
    private String introduction;
    /**
     * latitude and longitude are Strings, so the coordinates keep whatever text the caller sets,
     * with no range check or number conversion.
     */
    private String latitude;
    private String longitude;
    private String mobile;
    private String name;
    private String paperImg;
    private String personalData;
    private String service;
    private String shopId;
    private String shopImg;
    private String shopName;
    private String skill;
    private String start;
    /**
     * timeMinute is a String here, while PetShopDetail and TaskBeanBack hold it as an int, so
     * moving a value between them needs a conversion such as Integer.parseInt, which throws
     * NumberFormatException on non-numeric text.
     */
    private String timeMinute;
    private String userId;
    private String userName;
    private String year;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setCardImg(String cardImg) {
        this.cardImg = cardImg;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    public void setDoorImg(String doorImg) {
        this.doorImg = doorImg;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardDown(String idCardDown) {
        this.idCardDown = idCardDown;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setIdCardUp(String idCardUp) {
        this.idCardUp = idCardUp;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaperImg(String paperImg) {
        this.paperImg = paperImg;
    }

    public void setPersonalData(String personalData) {
        this.personalData = personalData;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopImg(String shopImg) {
        this.shopImg = shopImg;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setTimeMinute(String timeMinute) {
        this.timeMinute = timeMinute;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
