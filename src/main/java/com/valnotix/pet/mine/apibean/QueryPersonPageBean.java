/*
 * Carries page, identifier, type and userId as request values set only through setters. It has the
 * same fields as GetFansBean but is a separate type; page is 0 until set.
 */
package com.valnotix.pet.mine.apibean;

import java.io.Serializable;

public class QueryPersonPageBean implements Serializable {

    private int page;
    private String identifier;
    private String type;
    private String userId;

    public void setPage(int page) {
        this.page = page;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
