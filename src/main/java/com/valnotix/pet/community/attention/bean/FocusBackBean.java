/*
 * A paged server reply listing FocusData entries, with its code, message and page number; data is
 * null when absent.
 */
package com.valnotix.pet.community.attention.bean;

import java.io.Serializable;
import java.util.List;

public class FocusBackBean implements Serializable {

    private String code;
    private String message;
    private List<FocusData> data;
    private int page;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<FocusData> getData() {
        return data;
    }

    public int getPage() {
        return page;
    }
}
