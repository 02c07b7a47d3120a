/*
 * Holds a name and an id fixed at construction, with no setters; the constructor takes name first,
 * then id.
 */
package com.valnotix.pet.community.post.mentions.text.parser;

import java.io.Serializable;

public class TagBean implements Serializable {

    private String id;
    private String name;

    public TagBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
