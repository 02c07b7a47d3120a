/*
 * A code plus a list of Strings as data; with no setters, both stay null until filled.
 */
package com.valnotix.pet.appointment.mvp;

import java.io.Serializable;
import java.util.List;

public class MyDoctorBack implements Serializable {

    private String code;
    private List<String> data;

    public String getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}
