/*
 * Serializable holder for a response carrying a string code, a message and a nested ChatSetData
 * payload. It only stores what its setters are given, with no checks and no defaults beyond Java's
 * own.
 */
package com.valnotix.pet.message.bean;

import java.io.Serializable;

public class BackChatSettingBean implements Serializable {

    private String code;
    private String message;
    /**
     * Null until setData is called, so a caller that reads getData().getTop() and similar needs
     * the payload to have been set first.
     */
    private ChatSetData data;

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

    public ChatSetData getData() {
        return data;
    }

    public void setData(ChatSetData data) {
        this.data = data;
    }

    /**
     * Nested payload of three int flags; any flag not set stays 0, since no values are assigned
     * here.
     */
    public static class ChatSetData implements Serializable {
        private int notification;
        private int top;
        private int blacklist;

        public int getNotification() {
            return notification;
        }

        public void setNotification(int notification) {
            this.notification = notification;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public int getBlacklist() {
            return blacklist;
        }

        public void setBlacklist(int blacklist) {
            this.blacklist = blacklist;
        }
    }

}
