/*
 * Setter-only object carrying feederMac, proofId, userId and a weight; here weight is a double,
 * while DevicePutInfo and Plan keep weight as an int.
 */
package com.valnotix.pet.device.bean;

import java.io.Serializable;

public class DeviceCorrectInfo implements Serializable {

    private String feederMac;
    private String proofId;
    private String userId;
    private double weight;

    public void setFeederMac(String feederMac) {
        this.feederMac = feederMac;
    }

    public void setProofId(String proofId) {
        this.proofId = proofId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
