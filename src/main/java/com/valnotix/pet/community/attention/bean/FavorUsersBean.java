/*
 * One user in a list such as a post's likers. Setters for followedStatus, headImageUrl, nickname
 * and userId let a caller build or change an entry locally. The rest (grade, location, signon)
 * have getters only.
 */
package com.valnotix.pet.community.attention.bean;

import java.io.Serializable;

public class FavorUsersBean implements Serializable {

    /**
     * This is a String like the other status fields, so it can be flipped in place with
     * setFollowedStatus after a follow.
     */
    private String followedStatus;
    private String grade;
    private String headImageUrl;
    private String location;
    private String nickname;
    private String signon;
    private String userId;

    public String getFollowedStatus() {
        return followedStatus;
    }

    public void setFollowedStatus(String followedStatus) {
        this.followedStatus = followedStatus;
    }

    public String getGrade() {
        return grade;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getLocation() {
        return location;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSignon() {
        return signon;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
