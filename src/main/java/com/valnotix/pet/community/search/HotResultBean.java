/*
 * Holds a list of entries that each wrap one keyword string; both levels are Serializable, so the
 * list serializes along with its parent.
 */
package com.valnotix.pet.community.search;

import java.io.Serializable;
import java.util.List;

public class HotResultBean implements Serializable {

    private List<HotWord> data;

    public List<HotWord> getData() {
        return data;
    }

    public static class HotWord implements Serializable {

        private String keyword;

        public String getKeyword() {
            return keyword;
        }
    }
}
