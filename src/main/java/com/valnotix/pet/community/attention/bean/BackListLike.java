/*
 * A page of users who liked a post: the list of FavorUsersBean plus the page number given with it;
 * data is null when absent.
 */
package com.valnotix.pet.community.attention.bean;

import java.io.Serializable;
import java.util.List;

public class BackListLike implements Serializable {

    private List<FavorUsersBean> data;
    private int page;

    public List<FavorUsersBean> getData() {
        return data;
    }

    public int getPage() {
        return page;
    }
}
