/*
 * Serializable pair of a name and a phone-number string, read and set through plain accessors with
 * no checks; both start null.
 */
package com.valnotix.pet.util;

import java.io.Serializable;

public class PhoneDto implements Serializable {

    private String name;
    private String telPhone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }
}
