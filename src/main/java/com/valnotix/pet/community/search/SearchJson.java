/*
 * Gson wrapper for the "history" preference value; saveHistory keeps the entries oldest first,
 * adding each new or repeated keyword at the end.
 */
package com.valnotix.pet.community.search;

import java.io.Serializable;
import java.util.List;

public class SearchJson implements Serializable {
    private List<SearchTextBean> searchs;

    public List<SearchTextBean> getSearchs() {
        return searchs;
    }

    public void setSearchs(List<SearchTextBean> searchs) {
        this.searchs = searchs;
    }
}
