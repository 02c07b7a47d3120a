/*
 * Wraps a DevData list and a message with an int code, unlike the String code in CleanBaseBean and
 * others.
 */
package com.valnotix.pet.device.bean;

import java.io.Serializable;
import java.util.List;

public class DevicesBean implements Serializable {

    private int code;
    private String message;
    private List<DevData> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DevData> getData() {
        return data;
    }
}
