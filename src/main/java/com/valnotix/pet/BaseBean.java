/*
 * Holds a server reply: a string code, a message, and a nested data block of five integer values
 * (warm, recommended and cold temperature, a clean time and a time). Both classes are plain
 * getter/setter holders that implement Serializable, so a reply can be put into an Intent or
 * Bundle. data stays null until it is set.
 */
package com.valnotix.pet;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public BaseBean.BaseData getData() {
        return data;
    }

    public void setData(BaseBean.BaseData data) {
        this.data = data;
    }

    /**
     * Static, so it serialises without a reference to an enclosing BaseBean. Any field never set
     * stays 0.
     */
    public static class BaseData implements Serializable {
        private int warmTempearture;
        private int recommendTempearture;
        private int coldTempearture;
        private int cleanTime;
        private int time;

        public int getWarmTempearture() {
            return warmTempearture;
        }

        public void setWarmTempearture(int warmTempearture) {
            this.warmTempearture = warmTempearture;
        }

        public int getRecommendTempearture() {
            return recommendTempearture;
        }

        public void setRecommendTempearture(int recommendTempearture) {
            this.recommendTempearture = recommendTempearture;
        }

        public int getColdTempearture() {
            return coldTempearture;
        }

        public void setColdTempearture(int coldTempearture) {
            this.coldTempearture = coldTempearture;
        }

        public int getCleanTime() {
            return cleanTime;
        }

        public void setCleanTime(int cleanTime) {
            this.cleanTime = cleanTime;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }
    }

    private String code;
    private String message;
    private BaseData data;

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
}
