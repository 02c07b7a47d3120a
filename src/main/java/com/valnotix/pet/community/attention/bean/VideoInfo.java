/*
 * The video attached to a post: a cover picture URL, a play URL and a title, with getters only.
 */
package com.valnotix.pet.community.attention.bean;

import java.io.Serializable;

public class VideoInfo implements Serializable {

    private String coverUrl;
    private String playUrl;
    private String title;

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getTitle() {
        return title;
    }
}
