/*
 * Setter-only body made of content, title, location, an identifier and two media references,
 * imgIds and videoId, each a single string. With no getters, nothing in this class reads the
 * values, and any field whose setter is skipped stays null.
 */
package com.valnotix.pet.community.post;

import java.io.Serializable;

public class PostBean implements Serializable {

    private String content;
    private String identifier;
    private String imgIds;
    private String location;
    private String title;
    private String videoId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setImgIds(String imgIds) {
        this.imgIds = imgIds;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
