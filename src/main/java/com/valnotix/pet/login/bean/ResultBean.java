/*
 * Holds a reply with code, message and data carrying one identifier, all read-only here.
 */
package com.valnotix.pet.login.bean;

import java.io.Serializable;

public class ResultBean implements Serializable {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * data is null until filled, so getData().getIdentifier() needs a null check first.
     */
    public static class DataBean implements Serializable {

        private String identifier;

        public String getIdentifier() {
            return identifier;
        }
    }
}
