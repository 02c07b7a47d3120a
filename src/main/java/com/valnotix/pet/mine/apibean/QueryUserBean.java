/*
 * Wraps a code, a message and one UserData object holding a user's profile and counters, all
 * read-only through getters. The counts collectNum, favorNum and postNum are Strings, so a caller
 * that compares or adds them must parse them first and handle null.
 */
package com.valnotix.pet.mine.apibean;

import java.io.Serializable;

public class QueryUserBean implements Serializable {

    private String code;
    private String message;
    /**
     * A single object, not a list; getData returns null when nothing was filled in, so callers
     * check it before reading its fields.
     */
    private UserData data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public UserData getData() {
        return data;
    }

    public static class UserData implements Serializable {

        private String age;
        private String collectNum;
        private String favorNum;
        /**
         * Also text in BackFansBean.FansData, but it has no setter here.
         */
        private String followedStatus;
        private String grade;
        private String headImageUrl;
        private String identifier;
        private String nickname;
        private String postNum;
        private String sex;
        private String signon;

        public String getAge() {
            return age;
        }

        public String getCollectNum() {
            return collectNum;
        }

        public String getFavorNum() {
            return favorNum;
        }

        public String getFollowedStatus() {
            return followedStatus;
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

        public String getPostNum() {
            return postNum;
        }

        public String getSex() {
            return sex;
        }

        public String getSignon() {
            return signon;
        }
    }
}
