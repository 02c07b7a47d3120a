/*
 * Setter-only query object: a page number, an identifier, latitude, longitude and location, and
 * sex, sort, type and userPetKindId values. Nothing in this class reads the fields back.
 */
package com.valnotix.pet.community.petlove.bean;

import java.io.Serializable;

public class GetDetailBean implements Serializable {

    /**
     * Defaults to 0 when setPage is never called.
     */
    private int page;
    private String identifier;
    /**
     * Latitude and longitude are strings, so callers format the numbers themselves before setting
     * them.
     */
    private String latitude;
    private String location;
    private String longitude;
    private String sex;
    private String sort;
    private String type;
    private String userPetKindId;

    public void setPage(int page) {
        this.page = page;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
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

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserPetKindId(String userPetKindId) {
        this.userPetKindId = userPetKindId;
    }
}
