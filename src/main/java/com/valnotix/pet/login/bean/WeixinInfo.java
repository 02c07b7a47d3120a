/*
 * Stores a Weixin profile and access token set field by field; only iconurl, name and openid can
 * be read back, while the other four fields are write-only.
 */
package com.valnotix.pet.login.bean;

import java.io.Serializable;

public class WeixinInfo implements Serializable {

    private String access_token;
    /**
     * expires_in is held as a string, so any arithmetic on it needs parsing first.
     */
    private String expires_in;
    private String gender;
    private String iconurl;
    private String name;
    private String openid;
    private String uid;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
