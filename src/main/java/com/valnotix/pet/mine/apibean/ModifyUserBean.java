/*
 * Collects six string values for a user profile change, among them age, nickname, sex and signon,
 * through setters only. Age is kept as text, and a field left unset stays null rather than empty.
 */
package com.valnotix.pet.mine.apibean;

import java.io.Serializable;

public class ModifyUserBean implements Serializable {

    private String age;
    private String identifier;
    private String imageId;
    private String nickname;
    private String sex;
    private String signon;

    public void setAge(String age) {
        this.age = age;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSignon(String signon) {
        this.signon = signon;
    }
}
