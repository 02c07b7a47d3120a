/*
 * Request body for signing in with a Weixin openid plus the device's id and token, filled only
 * through setters.
 */
package com.valnotix.pet.login.bean;

import java.io.Serializable;

public class WeixinLoginBean implements Serializable {

    private String deviceId;
    private String deviceToken;
    private String openid;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
