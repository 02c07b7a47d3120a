/*
 * Carries the server's login or user-info reply; the fields are filled from outside, since the
 * class sets only weixin itself, and each getter returns null, or 0 for shop, until filled.
 */
package com.valnotix.pet.login.bean;

import java.io.Serializable;

/**
 * Login and user-info reply: code "200" on success, the user in data.
 */
public class LoginBackBean implements Serializable {

    private String code;
    private String message;
    /**
     * getData() returns null until data is filled, so callers check it before reading the user.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Static so it needs no outer instance; it must be Serializable because the outer class
     * serializes this field with it.
     */
    public static class DataBean implements Serializable {

        private String email;
        private String grade;
        private String headImageUrl;
        private String identifier;
        private String nickname;
        private String phone;
        /**
         * shop is an int, so a missing value reads as 0 rather than null.
         */
        private int shop;
        private String token;
        private String weixin;

        public String getEmail() {
            return email;
        }

        public String getGrade() {
            return grade;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public String getIdentifier() {
            return identifier;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public int getShop() {
            return shop;
        }

        public String getToken() {
            return token;
        }

        public String getWeixin() {
            return weixin;
        }

        /**
         * weixin is the one field with a setter, so it can be changed in place on a held reply.
         */
        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }
    }
}
