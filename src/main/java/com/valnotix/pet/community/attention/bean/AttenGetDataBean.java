/*
 * A request body for a paged post query. It carries page, identifier, location, postId and type,
 * with setters only. page is an int, so it is 0 until set, and the other fields are null.
 */
package com.valnotix.pet.community.attention.bean;

import java.io.Serializable;

public class AttenGetDataBean implements Serializable {

    private int page;
    private String identifier;
    private String location;
    private String postId;
    private String type;

    public void setPage(int page) {
        this.page = page;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
