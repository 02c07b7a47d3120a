/*
 * Read-only record of feederMac, name, proofId, int online and type values, and a list of Plan
 * entries. The ints read 0 when absent, and the plan list stays null rather than empty.
 */
package com.valnotix.pet.device.bean;

import java.io.Serializable;
import java.util.List;

public class DevData implements Serializable {

    private String feederMac;
    private String name;
    private int online;
    private List<Plan> plan;
    private String proofId;
    private int type;

    public String getFeederMac() {
        return feederMac;
    }

    public String getName() {
        return name;
    }

    public int getOnline() {
        return online;
    }

    public List<Plan> getPlan() {
        return plan;
    }

    public String getProofId() {
        return proofId;
    }

    public int getType() {
        return type;
    }
}
