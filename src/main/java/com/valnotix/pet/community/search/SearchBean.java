/*
 * Request parameters for one search, passed to the presenter's requestSearch. They are the
 * keyword, the user identifier, the next page index for posts and for users, and a type.
 * SearchActivity sets type 1 for first pages and when both lists have pages left, type 2 when only
 * posts do, and type 3 when only users do.
 */
package com.valnotix.pet.community.search;

import java.io.Serializable;

public class SearchBean implements Serializable {
    /**
     * 搜索关键词
     */
    private String keyword;
    private String identifier;
    private int postPage;
    private int userPage;
    private int type;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public int getPostPage() {
        return postPage;
    }

    public void setPostPage(int postPage) {
        this.postPage = postPage;
    }

    public int getUserPage() {
        return userPage;
    }

    public void setUserPage(int userPage) {
        this.userPage = userPage;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
