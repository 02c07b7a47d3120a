/*
 * A request body for replying to a post or comment. It has setters and no getters, so the class
 * never reads what is set, and each field stays null until it is set.
 */
package com.valnotix.pet.comment.model;

import java.io.Serializable;

public class ReplyCommentBean implements Serializable {

    private String content;
    private String identifier;
    /**
     * All picture ids travel in this one String rather than a list, so the caller has to give them
     * already combined.
     */
    private String imgIds;
    private String location;
    private String postId;
    private String postReplyId;
    private String type;
    private String userId;
    private String userPetCommunionId;
    /**
     * Together with postReplyId, this names the comment that is being replied to.
     */
    private String userPetCommunionReplyId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setImgIds(String imgIds) {
        this.imgIds = imgIds;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setPostReplyId(String postReplyId) {
        this.postReplyId = postReplyId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserPetCommunionId(String userPetCommunionId) {
        this.userPetCommunionId = userPetCommunionId;
    }

    public void setUserPetCommunionReplyId(String userPetCommunionReplyId) {
        this.userPetCommunionReplyId = userPetCommunionReplyId;
    }
}
