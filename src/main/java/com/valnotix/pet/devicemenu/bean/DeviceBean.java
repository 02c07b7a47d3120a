/*
 * Serializable holder for one device's settings, passed between screens as the "data" intent extra
 * and posted on the EventBus. Every value is a String, including numeric ones such as the SIM
 * number, the frequency and the fence radius. The nested Borders class holds one geofence each.
 * There is no logic beyond getters and setters, so any format rule lives in the code that fills
 * these fields.
 */
package com.valnotix.pet.devicemenu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Being Serializable lets the whole bean, border list included, travel through putExtra and
 * getSerializableExtra. That works only while Borders and every other field type stay
 * serializable.
 */
public class DeviceBean implements Serializable {

    private String backPhone;
    /**
     * Null until the first fence is added. ElecBorderAddActivity creates the list on demand, so
     * readers must allow for null.
     */
    private List<Borders> borders;
    private String cardAddress;
    private String cardPicUrl;
    private String deviceId;
    private String deviceName;
    /**
     * DeviceInfoAddActivity sets this to a local file path of the picked picture, or to null when
     * none was chosen.
     */
    private String devicePicUrl;
    private String deviceState;
    /**
     * Free text returned by InputInfoActivity, possibly empty.
     */
    private String deviceType;
    private String frequency;
    private String guardPhone1;
    private String guardPhone2;
    private String guardPhone3;
    private String id;
    /**
     * Shown but not edited in DeviceInfoAddActivity.
     */
    private String imei;
    private String nickName;
    private String note;
    private String noticeType;
    private String phone;
    private String powerAlarm;
    private String qq;
    /**
     * Kept as text exactly as entered, so formatting such as leading zeros is preserved.
     */
    private String sim;
    private String userName;
    private String weixin;

    public void setBackPhone(String backPhone) {
        this.backPhone = backPhone;
    }

    /**
     * Returns the stored list itself, not a copy. Adding to it changes this bean, which
     * ElecBorderAddActivity relies on.
     */
    public List<Borders> getBorders() {
        return borders;
    }

    /**
     * Keeps a reference to the given list, so later changes the caller makes to that list show up
     * here.
     */
    public void setBorders(List<Borders> borders) {
        this.borders = borders;
    }

    public String getCardAddress() {
        return cardAddress;
    }

    public void setCardAddress(String cardAddress) {
        this.cardAddress = cardAddress;
    }

    public void setCardPicUrl(String cardPicUrl) {
        this.cardPicUrl = cardPicUrl;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDevicePicUrl(String devicePicUrl) {
        this.devicePicUrl = devicePicUrl;
    }

    public String getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(String deviceState) {
        this.deviceState = deviceState;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setGuardPhone1(String guardPhone1) {
        this.guardPhone1 = guardPhone1;
    }

    public void setGuardPhone2(String guardPhone2) {
        this.guardPhone2 = guardPhone2;
    }

    public void setGuardPhone3(String guardPhone3) {
        this.guardPhone3 = guardPhone3;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPowerAlarm(String powerAlarm) {
        this.powerAlarm = powerAlarm;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setSim(String sim) {
        this.sim = sim;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    /**
     * One geofence: the address text, the radius and three flags. Like the outer bean it is
     * Serializable, so it can ride inside the device extra.
     */
    public static class Borders implements Serializable {

        private String bordAddress;
        /**
         * The radius carries its unit, for example "200m" as written by ElecBorderAddActivity. The
         * suffix has to be removed before the value is used as a number.
         */
        private String distance;
        /**
         * A "yes"/"no" string. New fences start with "no". Compare it with equals, since it is not
         * a boolean.
         */
        private String selectIn;
        private String selectOut;
        /**
         * A "yes"/"no" string. New fences start with "yes".
         */
        private String state;

        public String getBordAddress() {
            return bordAddress;
        }

        public void setBordAddress(String bordAddress) {
            this.bordAddress = bordAddress;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getSelectIn() {
            return selectIn;
        }

        public void setSelectIn(String selectIn) {
            this.selectIn = selectIn;
        }

        public String getSelectOut() {
            return selectOut;
        }

        public void setSelectOut(String selectOut) {
            this.selectOut = selectOut;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
