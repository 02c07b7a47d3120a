/*
 * Serializable holder for three strings, an identifier, a userPetCommunionId and a level, each
 * stored exactly as set and returned unchanged by its getter. No validation or conversion is done,
 * so the level is kept as text and unset fields stay null.
 */
package com.valnotix.pet.community.petlove.bean;

import java.io.Serializable;

public class UpdatePetBean implements Serializable {

    private String identifier;

    private String userPetCommunionId;

    private String level;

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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
