package com.valnotix.pet.message.bean;

import java.io.Serializable;
import java.util.List;

public class BackMessage implements Serializable {

    private List<MessageData> data;
    private int page;

    public List<MessageData> getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public static class MessageData implements Serializable {

        private String content;
        private String postId;
        private String postImageType;
        private String postImageUrl;
        private String replyGrade;
        private String replyHeadImageUrl;
        private String replyNickname;
        private String replySex;
        private String replyUserId;
        private String time;
        private String title;

        public String getContent() {
            return content;
        }

        public String getPostId() {
            return postId;
        }

        public String getPostImageType() {
            return postImageType;
        }

        public String getPostImageUrl() {
            return postImageUrl;
        }

        public String getReplyGrade() {
            return replyGrade;
        }

        public String getReplyHeadImageUrl() {
            return replyHeadImageUrl;
        }

        public String getReplyNickname() {
            return replyNickname;
        }

        public String getReplySex() {
            return replySex;
        }

        public String getReplyUserId() {
            return replyUserId;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }
    }
}
