/*
 * Collects the fields of a Weixin binding request through setters only; the class has no getters,
 * so its values leave only through serialization of the object.
 */
package com.valnotix.pet.login.bean;

import java.io.Serializable;

public class BindWeixinBean implements Serializable {

    private String headUrl;
    private String identifier;
    private String nickname;
    private String openid;
    private String phone;
    /**
     * type is a plain string; nothing here limits which values it takes.
     */
    private String type;
    private String verifyCode;

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
