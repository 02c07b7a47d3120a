/*
 * Read-only pair of a string code and a double data value, which reads 0.0 when absent.
 */
package com.valnotix.pet.device.bean;

import java.io.Serializable;

public class CorrectValueBean implements Serializable {

    private String code;
    private double data;

    public String getCode() {
        return code;
    }

    public double getData() {
        return data;
    }
}
