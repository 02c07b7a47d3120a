/*
 * Setter-only query of a page, a type and a userPetTrainingId; page defaults to 0 and the two
 * strings to null when their setters are not called.
 */
package com.valnotix.pet.community.training;

import java.io.Serializable;

public class GetVideoBean implements Serializable {

    private int page;
    private String type;
    private String userPetTrainingId;

    public void setPage(int page) {
        this.page = page;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserPetTrainingId(String userPetTrainingId) {
        this.userPetTrainingId = userPetTrainingId;
    }
}
