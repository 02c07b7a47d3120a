/*
 * Serializable holder for the version-check request. It is write-only here: every field is set
 * through its setter, and none has a getter.
 */
package com.valnotix.pet.update;

import java.io.Serializable;

/**
 * Request of the version check: who asks, from which device and which version.
 */
public class UpdateBean implements Serializable {

    private String deviceId;
    private String deviceModel;
    private String deviceToken;
    private String identifier;
    private String type;
    private String version;
    /**
     * AppInfoUtils.getVersionInfo returns the code as a String, so it has to be parsed before it
     * is passed to setVersionCode.
     */
    private int versionCode;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
