package com.valnotix.pet.message.bean;

import java.io.Serializable;

public class GetMessageBean implements Serializable {

    private int page;
    private int blacklist;
    private String content;
    private String identifier;
    private String imgId;
    private String keyword;
    private int notification;
    private String replyedUserId;
    private int top;
    private int type;

    public void setPage(int page) {
        this.page = page;
    }

    public void setBlacklist(int blacklist) {
        this.blacklist = blacklist;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setNotification(int notification) {
        this.notification = notification;
    }

    public void setReplyedUserId(String replyedUserId) {
        this.replyedUserId = replyedUserId;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setType(int type) {
        this.type = type;
    }
}
