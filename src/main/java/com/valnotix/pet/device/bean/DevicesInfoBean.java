/*
 * Wraps a single DevData with an int code; data stays null when absent.
 */
package com.valnotix.pet.device.bean;

import java.io.Serializable;

public class DevicesInfoBean implements Serializable {

    private int code;
    private DevData data;

    public int getCode() {
        return code;
    }

    public DevData getData() {
        return data;
    }
}
