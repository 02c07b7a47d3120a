/*
 * One row of the POI search list. text is the place title, which is copied into the address field
 * on tap, and detailAddress is the city, district and snippet joined together.
 */
package com.valnotix.pet.devicemenu.bean;

import java.io.Serializable;

public class PoiAddressBean implements Serializable {

    private String detailAddress;
    private String text;

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
