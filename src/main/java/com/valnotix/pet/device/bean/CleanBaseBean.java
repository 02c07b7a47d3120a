/*
 * Wraps a string code, a message and a list of CleanPlan entries; CleanPlan is Serializable, so
 * the whole list serializes with it.
 */
package com.valnotix.pet.device.bean;

import java.io.Serializable;
import java.util.List;

public class CleanBaseBean implements Serializable {

    private String code;
    private String message;
    private List<CleanPlan> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<CleanPlan> getData() {
        return data;
    }
}
