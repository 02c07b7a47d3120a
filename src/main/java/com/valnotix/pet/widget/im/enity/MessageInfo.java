/*
 * Holds one chat message for a multi-type list. getItemType hands back type, so the adapter picks
 * each row layout from it. filepath, headImageUrl, status, userId and voiceTime have getters but
 * no setters here. Only type, content, the image fields, sendState, time and visibleTime can be
 * set through this class.
 */
package com.valnotix.pet.widget.im.enity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One chat message, as the server lists it and as the chat screens build it locally. type is the
 * row kind: 1 sent by this user, 2 received. sendState tracks a local message being sent (3
 * sending, 5 sent).
 */
public class MessageInfo implements MultiItemEntity {

    private int type;
    private String content;
    private String filepath;
    private String headImageUrl;
    private String imageId;
    private String imageUrl;
    private String imgSrc;
    /**
     * sendState stays 0 until set, which is neither of the documented values 3 and 5.
     */
    private int sendState;
    private int status;
    private String time;
    private String userId;
    private String visibleTime;
    /**
     * This is a boxed Long and is null until filled. Unboxing getVoiceTime() into a long would
     * throw when it is unset.
     */
    private Long voiceTime;

    /**
     * The value doubles as the adapter view type, so 1 and 2 select the sent and received row
     * layouts.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserId() {
        return userId;
    }

    public String getVisibleTime() {
        return visibleTime;
    }

    public void setVisibleTime(String visibleTime) {
        this.visibleTime = visibleTime;
    }

    public Long getVoiceTime() {
        return voiceTime;
    }
}
