/*
 * Gathers the fields of a login or register request (device, account, password, verify code and
 * type) through setters; with no getters, values leave only through serialization of the object.
 */
package com.valnotix.pet.login.bean;

import java.io.Serializable;

public class UserLoginRegisterBean implements Serializable {

    /**
     * Each field stays null until its setter runs, and unset fields are serialized as null.
     */
    private String deviceId;
    private String deviceToken;
    private String email;
    private String identifier;
    private String password;
    private String phone;
    /**
     * type is a plain string; nothing here checks which values it takes.
     */
    private String type;
    private String username;
    private String verifyCode;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
