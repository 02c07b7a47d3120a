/*
 * Carries a page number and four string values for a request, written only through setters; with
 * no getters, the values leave the object only by serialization or reflection.
 */
package com.valnotix.pet.mine;

import java.io.Serializable;

public class PetTypesBean implements Serializable {

    /**
     * A primitive int, so it reads 0 rather than null when setPage is never called.
     */
    private int page;
    private String feederMac;
    private String identifier;
    private String userId;
    private String version;

    public void setPage(int page) {
        this.page = page;
    }

    public void setFeederMac(String feederMac) {
        this.feederMac = feederMac;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
