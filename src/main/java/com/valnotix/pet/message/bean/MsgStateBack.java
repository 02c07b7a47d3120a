package com.valnotix.pet.message.bean;

import java.io.Serializable;

public class MsgStateBack implements Serializable {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int attentionCount;
        private int favorCount;
        private int followCount;
        private int messageCount;
        private int replyCount;

        public int getAttentionCount() {
            return attentionCount;
        }

        public int getFavorCount() {
            return favorCount;
        }

        public int getFollowCount() {
            return followCount;
        }

        public int getMessageCount() {
            return messageCount;
        }

        public int getReplyCount() {
            return replyCount;
        }
    }
}
