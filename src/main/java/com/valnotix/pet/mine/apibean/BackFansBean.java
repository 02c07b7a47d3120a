/*
 * Holds a paged result: a code, a message, a page number and a list of FansData entries, all read
 * through getters. In FansData only followedStatus has a setter, so a caller can change that one
 * value on an entry after the object is filled. The other values have no setters and can be filled
 * only by deserialization or reflection.
 */
package com.valnotix.pet.mine.apibean;

import java.io.Serializable;
import java.util.List;

public class BackFansBean implements Serializable {

    private String code;
    private String message;
    private List<FansData> data;
    /**
     * A primitive int, so it reads 0 rather than null when no value was filled in.
     */
    private int page;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<FansData> getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    /**
     * Must stay Serializable, because serializing the outer bean writes each list element, and a
     * non-serializable element would throw NotSerializableException.
     */
    public static class FansData implements Serializable {

        private String followTime;
        private String followedStatus;
        private String grade;
        private String headImageUrl;
        private String identifier;
        private String lastPostTitle;
        private String location;
        private String nickname;
        private String sex;

        public String getFollowTime() {
            return followTime;
        }

        public String getFollowedStatus() {
            return followedStatus;
        }

        /**
         * The only mutator on an entry, so a caller can flip the status in place without
         * rebuilding the list.
         */
        public void setFollowedStatus(String followedStatus) {
            this.followedStatus = followedStatus;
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

        public String getLastPostTitle() {
            return lastPostTitle;
        }

        public String getLocation() {
            return location;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }
    }
}
