/*
 * Holds an identifier with a current and a new password string, set only through setters; nothing
 * here compares the two or checks either one.
 */
package com.valnotix.pet.mine.apibean;

import java.io.Serializable;

public class ModifyPsdBean implements Serializable {

    private String identifier;
    private String newPassword;
    private String password;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
