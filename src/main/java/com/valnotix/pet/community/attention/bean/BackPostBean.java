/*
 * One post as the server describes it: author details, text, pictures, an optional video, like and
 * collect state, the users who liked it, and a short reply preview. Counts and statuses are held
 * as Strings, so callers compare or parse them as text. favorUsers and followedStatus are the only
 * fields with setters, so a post on screen can be updated in place, for example after a like or a
 * follow. The getters return the stored lists themselves, not copies.
 */
package com.valnotix.pet.community.attention.bean;

import java.io.Serializable;
import java.util.List;

public class BackPostBean implements Serializable {

    /**
     * Count and status fields are Strings; comparing them as numbers or booleans needs parsing by
     * the caller.
     */
    private String collectNum;
    private String collectStatus;
    private String content;
    private String favorNum;
    private String favorStatus;
    private List<FavorUsersBean> favorUsers;
    private String followedStatus;
    private String grade;
    private String headImageUrl;
    private String identifier;
    private List<ImagesData> images;
    private String location;
    private String nickname;
    private String postId;
    private List<ReplyListBean> replyList;
    private String replyNum;
    private String sex;
    private String time;
    private String title;
    private String userId;
    /**
     * This is null for a post without a video, so readers must check it before calling getCoverUrl
     * or getPlayUrl.
     */
    private VideoInfo videoInfo;

    public String getCollectNum() {
        return collectNum;
    }

    public String getCollectStatus() {
        return collectStatus;
    }

    public String getContent() {
        return content;
    }

    public String getFavorNum() {
        return favorNum;
    }

    public String getFavorStatus() {
        return favorStatus;
    }

    public List<FavorUsersBean> getFavorUsers() {
        return favorUsers;
    }

    public void setFavorUsers(List<FavorUsersBean> favorUsers) {
        this.favorUsers = favorUsers;
    }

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

    public List<ImagesData> getImages() {
        return images;
    }

    public String getLocation() {
        return location;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPostId() {
        return postId;
    }

    public List<ReplyListBean> getReplyList() {
        return replyList;
    }

    public String getReplyNum() {
        return replyNum;
    }

    public String getSex() {
        return sex;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    /**
     * One picture of the post, given only by its source.
     */
    public static class ImagesData implements Serializable {

        private String imageSrc;

        public String getImageSrc() {
            return imageSrc;
        }
    }

    /**
     * A short reply shown under the post, carrying the replier's nickname and id next to the text.
     */
    public static class ReplyListBean implements Serializable {

        private String content;
        private String replyNickName;
        private String replyUserId;

        public String getContent() {
            return content;
        }

        public String getReplyNickName() {
            return replyNickName;
        }

        public String getReplyUserId() {
            return replyUserId;
        }
    }
}
