/*
 * Setter-only object combining feederMac, name and proofId with a userId, a date string, an int
 * weight and a list of Plan entries.
 */
package com.valnotix.pet.device.bean;

import java.io.Serializable;
import java.util.List;

public class DevicePutInfo implements Serializable {

    private String date;
    private String feederMac;
    private String name;
    private List<Plan> plan;
    private String proofId;
    private String userId;
    private int weight;

    public void setDate(String date) {
        this.date = date;
    }

    public void setFeederMac(String feederMac) {
        this.feederMac = feederMac;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the caller's list itself, so changing that list after setPlan also changes what this
     * object holds.
     */
    public void setPlan(List<Plan> plan) {
        this.plan = plan;
    }

    public void setProofId(String proofId) {
        this.proofId = proofId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
