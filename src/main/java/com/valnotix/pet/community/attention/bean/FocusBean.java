/*
 * A request body for a paged user search or recommendation. It carries page, identifier, keyword,
 * a position given as latitude and longitude Strings, and type. page defaults to 0 and every
 * String to null until set.
 */
package com.valnotix.pet.community.attention.bean;

import java.io.Serializable;

public class FocusBean implements Serializable {

    private int page;
    private String identifier;
    private String keyword;
    /**
     * Coordinates travel as text, so the caller decides their format.
     */
    private String latitude;
    private String longitude;
    private String type;

    public void setPage(int page) {
        this.page = page;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setType(String type) {
        this.type = type;
    }
}
