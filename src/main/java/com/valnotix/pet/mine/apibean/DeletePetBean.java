/*
 * Carries two strings, an identifier and a user pet id, as a Serializable bean. Nothing here
 * validates them, so each stays null until its setter runs.
 */
package com.valnotix.pet.mine.apibean;

import java.io.Serializable;

public class DeletePetBean implements Serializable {
    private String identifier;
    private String userPetId;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getUserPetId() {
        return userPetId;
    }

    public void setUserPetId(String userPetId) {
        this.userPetId = userPetId;
    }
}
