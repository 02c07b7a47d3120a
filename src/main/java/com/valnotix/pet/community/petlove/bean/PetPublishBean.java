/*
 * Setter-only object that gathers an identifier, image ids, latitude, longitude and location, pet
 * age, kind id and sex, a remark, a type and a userPetId. There are no getters, so nothing in this
 * class reads these values back, and each field stays null until its setter is called.
 */
package com.valnotix.pet.community.petlove.bean;

import java.io.Serializable;

public class PetPublishBean implements Serializable {

    private String identifier;
    /**
     * A single String, so holding several ids means joining them into one string before setImgIds.
     */
    private String imgIds;
    private String latitude;
    private String location;
    private String longitude;
    private String petAge;
    private String petKindId;
    private String petSex;
    private String remark;
    private String type;
    private String userPetId;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setImgIds(String imgIds) {
        this.imgIds = imgIds;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPetAge(String petAge) {
        this.petAge = petAge;
    }

    public void setPetKindId(String petKindId) {
        this.petKindId = petKindId;
    }

    public void setPetSex(String petSex) {
        this.petSex = petSex;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserPetId(String userPetId) {
        this.userPetId = userPetId;
    }
}
