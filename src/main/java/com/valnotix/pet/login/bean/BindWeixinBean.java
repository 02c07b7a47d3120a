package com.valnotix.pet.login.bean;

import java.io.Serializable;

public class BindWeixinBean implements Serializable {

    private String headUrl;
    private String identifier;
    private String nickname;
    private String openid;
    private String type;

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

    public void setType(String type) {
        this.type = type;
    }
}
