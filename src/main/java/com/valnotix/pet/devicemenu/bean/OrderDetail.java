/*
 * Holds six independent strings (name, detail, city, province, text, subText), each with a getter
 * and a setter. Nothing is validated, so each field is null until it is set, and any value,
 * including empty or null, is kept exactly as given.
 */
package com.valnotix.pet.devicemenu.bean;

public class OrderDetail {
    private String name;
    private String detail;
    private String city;
    private String province;
    private String text;
    private String subText;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
