package com.valnotix.pet.community.attention.bean;

import java.io.Serializable;

/**
 * A request body naming the user to follow, followedUserId, together with the caller's identifier;
 * both are null until set.
 */
public class FollowUserBean implements Serializable {

    private String followedUserId;
    private String identifier;

    public void setFollowedUserId(String followedUserId) {
        this.followedUserId = followedUserId;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}
