/*
 * A request body that names a shared post. It carries the caller's identifier, the postId, a type
 * and a userPetCommunionId. It has only setters, so every field is null until it is set.
 */
package com.valnotix.pet.comment.model;

import java.io.Serializable;

public class ShareBean implements Serializable {

    private String identifier;
    private String postId;
    private String type;
    private String userPetCommunionId;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserPetCommunionId(String userPetCommunionId) {
        this.userPetCommunionId = userPetCommunionId;
    }
}
