/*
 * Holds a response made of a code, a message and a nested Info object carrying nine string
 * settings, each readable and writable through plain getters and setters. Both classes implement
 * Serializable, so the whole object, Info included, can go through Java serialization.
 */
package com.valnotix.pet.mine.apibean;

import java.io.Serializable;

public class BackVoiceBean implements Serializable {

    private String code;
    private String message;
    /**
     * Unlike code and message, this field is public, so callers can set it directly and bypass
     * setData. Both paths write the same field.
     */
    public Info data;

    public Info getData() {
        return data;
    }

    public void setData(Info data) {
        this.data = data;
    }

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

    /**
     * Info must stay Serializable, because serializing a BackVoiceBean whose data is non-null and
     * not serializable would throw NotSerializableException. Being static, it holds no hidden
     * reference to an outer BackVoiceBean.
     */
    public static class Info implements Serializable {
        /**
         * Every setting is a String, so nothing here parses or checks values, and any field left
         * unset stays null.
         */
        private String system;
        private String ring;
        private String favor;
        private String vibrate;
        private String share;
        private String devalarm;
        private String collect;
        private String notify;
        private String discuss;

        public String getSystem() {
            return system;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        public String getRing() {
            return ring;
        }

        public void setRing(String ring) {
            this.ring = ring;
        }

        public String getFavor() {
            return favor;
        }

        public void setFavor(String favor) {
            this.favor = favor;
        }

        public String getVibrate() {
            return vibrate;
        }

        public void setVibrate(String vibrate) {
            this.vibrate = vibrate;
        }

        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public String getDevalarm() {
            return devalarm;
        }

        public void setDevalarm(String devalarm) {
            this.devalarm = devalarm;
        }

        public String getCollect() {
            return collect;
        }

        public void setCollect(String collect) {
            this.collect = collect;
        }

        public String getNotify() {
            return notify;
        }

        public void setNotify(String notify) {
            this.notify = notify;
        }

        public String getDiscuss() {
            return discuss;
        }

        public void setDiscuss(String discuss) {
            this.discuss = discuss;
        }
    }
}
