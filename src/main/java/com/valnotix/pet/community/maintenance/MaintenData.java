/*
 * One curing article, with author, cover picture URL and title. Only getters exist, so its values
 * come from outside the class.
 */
package com.valnotix.pet.community.maintenance;

import java.io.Serializable;

public class MaintenData implements Serializable {

    private String author;
    private String coverUrl;
    private String title;

    public String getAuthor() {
        return author;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getTitle() {
        return title;
    }
}
