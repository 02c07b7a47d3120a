/*
 * Parameter object covering paging, search, sorting, doctor, service, shop, order and payment
 * values; callers set only the ones a request needs. Only page, money and type can be read back,
 * so every other value leaves the object only through serialization or reflection.
 */
package com.valnotix.pet.health;

import java.io.Serializable;

public class HealListParam implements Serializable {

    /**
     * page starts at 0. Because it has both a getter and a setter, a caller can read it and
     * advance it between calls.
     */
    private int page;
    private String doctorId;
    private String keyword;
    private String location;
    private String mobile;
    /**
     * money is a double, so amounts carry binary floating-point rounding; for example, 0.1 plus
     * 0.2 gives 0.30000000000000004.
     */
    private double money;
    private String name;
    private String orderId;
    /**
     * payType, point and sortType are ints with no named values here. When left unset they stay 0,
     * which cannot be told apart from an explicit 0.
     */
    private int payType;
    private int point;
    private String reason;
    private String serviceId;
    private String serviceName;
    private String shopId;
    private int sortType;
    private String time;
    private String type;
    private String userId;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
