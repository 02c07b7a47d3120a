/*
 * A server reply wrapping one BackPostBean with a code and a message; data is null when absent.
 */
package com.valnotix.pet.community.attention.bean;

import java.io.Serializable;

public class BackPostInfoBean implements Serializable {

    private String code;
    private String message;
    private BackPostBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public BackPostBean getData() {
        return data;
    }
}
