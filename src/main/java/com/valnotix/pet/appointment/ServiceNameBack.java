/*
 * A code plus a plain list of String service names; with no setters, data is null until filled.
 */
package com.valnotix.pet.appointment;

import java.io.Serializable;
import java.util.List;

public class ServiceNameBack implements Serializable {

    private String code;
    private List<String> data;

    public String getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}
