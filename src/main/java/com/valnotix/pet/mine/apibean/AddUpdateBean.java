/*
 * Gathers ten string values, among them ids, nickname, sex, weight and food, into one Serializable
 * object built through setters alone. Every field is a String, so numeric-looking values such as
 * age and weight stay as text and are neither parsed nor checked here. Any field whose setter is
 * not called stays null.
 */
package com.valnotix.pet.mine.apibean;

import java.io.Serializable;

public class AddUpdateBean implements Serializable {

    private String age;
    private String food;
    private String identifier;
    private String imageId;
    private String nickname;
    private String petKindId;
    private String sex;
    private String type;
    private String userPetId;
    private String weight;

    public void setAge(String age) {
        this.age = age;
    }

    public void setFood(String food) {
        this.food = food;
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

    public void setPetKindId(String petKindId) {
        this.petKindId = petKindId;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserPetId(String userPetId) {
        this.userPetId = userPetId;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
