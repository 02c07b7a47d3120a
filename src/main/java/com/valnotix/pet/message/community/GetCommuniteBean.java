/*
 * Serializable request body pairing a user identifier with a page number. The detail activity
 * fills both before each community request; page is 0 until set.
 */
package com.valnotix.pet.message.community;

import java.io.Serializable;

public class GetCommuniteBean implements Serializable{

    private String identifier;
    private int page;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
