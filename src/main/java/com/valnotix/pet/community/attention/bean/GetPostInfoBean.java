/*
 * A request body that asks for one post by postId, sent with the caller's identifier; setters
 * only.
 */
package com.valnotix.pet.community.attention.bean;

import java.io.Serializable;

public class GetPostInfoBean implements Serializable {

    private String identifier;
    private String postId;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }
}
