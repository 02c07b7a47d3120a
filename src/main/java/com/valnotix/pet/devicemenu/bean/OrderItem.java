/*
 * Holds one option's display name, shown and reported by OrderAdapter.
 */
package com.valnotix.pet.devicemenu.bean;

public class OrderItem {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
