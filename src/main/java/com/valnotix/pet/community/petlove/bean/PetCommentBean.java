/*
 * Serializable holder for two strings, an identifier and a userPetCommunionId, each kept as given
 * and read back through plain getters and setters, with no checks or defaults, so unset fields
 * stay null.
 */
package com.valnotix.pet.community.petlove.bean;

import java.io.Serializable;

public class PetCommentBean implements Serializable {

    private String identifier;

    private String userPetCommunionId;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getUserPetCommunionId() {
        return userPetCommunionId;
    }

    public void setUserPetCommunionId(String userPetCommunionId) {
        this.userPetCommunionId = userPetCommunionId;
    }
}
