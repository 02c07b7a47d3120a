/*
 * One user entry in a FocusBackBean list. It holds followedStatus, grade, head image, identifier,
 * location, nickname, recommendtype and sex. Only followedStatus has a setter, so a follow or
 * unfollow can be shown on the entry without reloading the list.
 */
package com.valnotix.pet.community.attention.bean;

import java.io.Serializable;

public class FocusData implements Serializable {

    private String followedStatus;
    private String grade;
    private String headImageUrl;
    private String identifier;
    private String location;
    private String nickname;
    private String recommendtype;
    private String sex;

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

    public String getIdentifier() {
        return identifier;
    }

    public String getLocation() {
        return location;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRecommendtype() {
        return recommendtype;
    }

    public String getSex() {
        return sex;
    }
}
