/*
 * A paged server reply carrying a list of BackPostBean posts, with its code, message and page
 * number; data is null when absent.
 */
package com.valnotix.pet.community.attention.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendListBean implements Serializable {

    private String code;
    private String message;
    private List<BackPostBean> data;
    private int page;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<BackPostBean> getData() {
        return data;
    }

    public int getPage() {
        return page;
    }
}
