/*
 * Wraps one name string set by the constructor; with no setter it never changes afterwards.
 */
package com.valnotix.pet.community.search;

import java.io.Serializable;

public class SearchTextBean implements Serializable {

    private String name;

    public SearchTextBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
