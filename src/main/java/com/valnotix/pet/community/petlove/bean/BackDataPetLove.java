/*
 * Holds one page of a list response: a string code, an int page and a list of DataList entries,
 * each with user fields, pet fields and a list of image entries. Every nested type is Serializable
 * too, because Java serialization of the outer object walks the lists and throws
 * NotSerializableException on any element that is not.
 */
package com.valnotix.pet.community.petlove.bean;

import java.io.Serializable;
import java.util.List;

public class BackDataPetLove implements Serializable {

    private String code;
    /**
     * Nothing here initialises it, so it stays null rather than empty when no list is assigned.
     */
    private List<DataList> data;
    /**
     * An int, so an absent page reads as 0.
     */
    private int page;

    public String getCode() {
        return code;
    }

    public List<DataList> getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public static class DataList implements Serializable {

        private String communionId;
        /**
         * distance, grade, petAge and time are all strings, so any arithmetic or numeric sorting
         * on them needs parsing first.
         */
        private String distance;
        private String favorLevel;
        private String grade;
        private String headImageUrl;
        private List<DataList.ImagesBean> images;
        private String location;
        private String nickname;
        private String petAge;
        private String petKind;
        private String petSex;
        private String remark;
        private String sex;
        private String time;
        private String userId;

        public String getCommunionId() {
            return communionId;
        }

        public String getDistance() {
            return distance;
        }

        public String getFavorLevel() {
            return favorLevel;
        }

        /**
         * favorLevel is the only DataList field with a setter, so it is the one value that can
         * change after an entry is filled.
         */
        public void setFavorLevel(String favorLevel) {
            this.favorLevel = favorLevel;
        }

        public String getGrade() {
            return grade;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public List<DataList.ImagesBean> getImages() {
            return images;
        }

        public String getLocation() {
            return location;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPetAge() {
            return petAge;
        }

        public String getPetKind() {
            return petKind;
        }

        public String getPetSex() {
            return petSex;
        }

        public String getRemark() {
            return remark;
        }

        public String getSex() {
            return sex;
        }

        public String getTime() {
            return time;
        }

        public String getUserId() {
            return userId;
        }

        public static class ImagesBean implements Serializable {

            private String imageSrc;

            public String getImageSrc() {
                return imageSrc;
            }
        }
    }
}
