/*
 * Holds a response made of a code, a message and a DataBean of per-user counters and points,
 * reachable only through getters and setters. DataBean mixes String counters with two int fields,
 * so unset strings read as null while unset ints read as 0. Both classes are Serializable, so a
 * MyScoreBean and its DataBean can be serialized as one object graph.
 */
package com.valnotix.pet.mine.apibean;

import java.io.Serializable;

public class MyScoreBean implements Serializable {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it carries no reference to an outer MyScoreBean, and Serializable, so data does
     * not block serializing the parent.
     */
    public static class DataBean implements Serializable{

        /**
         * These counts are stored as strings, so any caller doing arithmetic must parse them
         * first. For example, Integer.parseInt("12") yields 12, while a null field throws
         * NumberFormatException.
         */
        private String zhifuCount;
        private String funCount;
        private String postCount;
        private String petPoint;
        private String replyCount;
        private String favorCount;
        private String singCount;
        private String shareCount;
        private String totalPonit;
        /**
         * postShareCount and userData are primitive ints, so a value never set reads as 0 and
         * absent looks the same as zero for these two.
         */
        private int postShareCount;
        private int userData;
        private String buyCount;

        public String getYuyueCount() {
            return yuyueCount;
        }

        public void setYuyueCount(String yuyueCount) {
            this.yuyueCount = yuyueCount;
        }

        /**
         * Declared after its accessors. Java allows a field anywhere in the class body, so its
         * position changes nothing.
         */
        private String yuyueCount;

        public String getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(String buyCount) {
            this.buyCount = buyCount;
        }


        public int getUserData() {
            return userData;
        }

        public void setUserData(int userData) {
            this.userData = userData;
        }

        /**
         * Accessor names follow the field spelling exactly, so under JavaBeans naming the property
         * is totalPonit.
         */
        public String getTotalPonit() {
            return totalPonit;
        }

        public void setTotalPonit(String totalPonit) {
            this.totalPonit = totalPonit;
        }

        public int getPostShareCount() {
            return postShareCount;
        }

        public void setPostShareCount(int postShareCount) {
            this.postShareCount = postShareCount;
        }

        public String getZhifuCount() {
            return zhifuCount;
        }

        public void setZhifuCount(String zhifuCount) {
            this.zhifuCount = zhifuCount;
        }

        public String getFavorCount() {
            return favorCount;
        }

        public void setFavorCount(String favorCount) {
            this.favorCount = favorCount;
        }

        public String getSingCount() {
            return singCount;
        }

        public void setSingCount(String singCount) {
            this.singCount = singCount;
        }

        public String getShareCount() {
            return shareCount;
        }

        public void setShareCount(String shareCount) {
            this.shareCount = shareCount;
        }

        public String getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(String replyCount) {
            this.replyCount = replyCount;
        }

        public String getPetPoint() {
            return petPoint;
        }

        public void setPetPoint(String petPoint) {
            this.petPoint = petPoint;
        }

        public String getPostCount() {
            return postCount;
        }

        public void setPostCount(String postCount) {
            this.postCount = postCount;
        }

        public String getFunCount() {
            return funCount;
        }

        public void setFunCount(String funCount) {
            this.funCount = funCount;
        }


    }
}
