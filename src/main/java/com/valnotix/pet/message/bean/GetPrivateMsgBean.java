package com.valnotix.pet.message.bean;

import java.io.Serializable;
import java.util.List;

public class GetPrivateMsgBean implements Serializable {

    private String code;
    private String message;
    private List<PrivateData> data;
    private int page;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<PrivateData> getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public static class PrivateData implements Serializable {

        private String message;
        private String grade;
        private String headImageUrl;
        private int newCount;
        private String nickname;
        private String replyedGrade;
        private String replyedHeadImageUrl;
        private String replyedNickname;
        private String replyedUserId;
        private String time;
        private int top;
        private String userId;

        public String getMessage() {
            return message;
        }

        public String getGrade() {
            return grade;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public int getNewCount() {
            return newCount;
        }

        public String getNickname() {
            return nickname;
        }

        public String getReplyedGrade() {
            return replyedGrade;
        }

        public String getReplyedHeadImageUrl() {
            return replyedHeadImageUrl;
        }

        public String getReplyedNickname() {
            return replyedNickname;
        }

        public String getReplyedUserId() {
            return replyedUserId;
        }

        public String getTime() {
            return time;
        }

        public int getTop() {
            return top;
        }

        public String getUserId() {
            return userId;
        }
    }
}
