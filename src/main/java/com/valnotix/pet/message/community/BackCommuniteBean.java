package com.valnotix.pet.message.community;

import java.io.Serializable;
import java.util.List;

public class BackCommuniteBean implements Serializable {

    private String code;
    private String message;
    private List<Coms> data;
    private int page;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Coms> getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public static class Coms implements Serializable {

        private String nickname;
        private String postId;
        private String postTitle;
        private String time;
        private int type;
        private String userId;

        public String getNickname() {
            return nickname;
        }

        public String getPostId() {
            return postId;
        }

        public String getPostTitle() {
            return postTitle;
        }

        public String getTime() {
            return time;
        }

        public int getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }
    }
}
