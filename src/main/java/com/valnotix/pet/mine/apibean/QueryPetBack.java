/*
 * Holds a code, a message and a list of Pets entries, each a set of string values such as
 * nickname, kindName, weight and userPetId, read through getters with no setters. getData returns
 * the stored list itself, so a caller that changes it changes this bean's content.
 */
package com.valnotix.pet.mine.apibean;

import java.io.Serializable;
import java.util.List;

public class QueryPetBack implements Serializable {

    private String code;
    private String message;
    private List<Pets> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Pets> getData() {
        return data;
    }

    /**
     * Must stay Serializable so that serializing the outer bean can write each list element.
     */
    public static class Pets implements Serializable {

        private String age;
        private String food;
        private String headImageUrl;
        private String kindName;
        private String nickname;
        private String sex;
        private String userPetId;
        private String weight;

        public String getAge() {
            return age;
        }

        public String getFood() {
            return food;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public String getKindName() {
            return kindName;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getUserPetId() {
            return userPetId;
        }

        public String getWeight() {
            return weight;
        }
    }
}
