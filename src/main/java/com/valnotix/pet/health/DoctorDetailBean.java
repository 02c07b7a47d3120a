/*
 * Reply with a code, a message and one doctor's detail: name, category, skill, year, hospital name
 * and image, head image, location, distance, rating and a follow status. Getters only, so values
 * arrive only through deserialization or reflection.
 */
package com.valnotix.pet.health;

import java.io.Serializable;

public class DoctorDetailBean implements Serializable {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String category;
        /**
         * Distance is text, so any reader that needs a number has to parse it.
         */
        private String distance;
        /**
         * The meaning of each followStatus value is not defined in this class; if it is never set,
         * it stays 0.
         */
        private int followStatus;
        private String headImg;
        private String hospitalImg;
        private String hospitalName;
        private String location;
        private String name;
        private String personalData;
        /**
         * This point is a double, while HealListParam.point is an int.
         */
        private double point;
        private String skill;
        private String year;

        public String getCategory() {
            return category;
        }

        public String getDistance() {
            return distance;
        }

        public int getFollowStatus() {
            return followStatus;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getHospitalImg() {
            return hospitalImg;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getLocation() {
            return location;
        }

        public String getName() {
            return name;
        }

        public String getPersonalData() {
            return personalData;
        }

        public double getPoint() {
            return point;
        }

        public String getSkill() {
            return skill;
        }

        public String getYear() {
            return year;
        }
    }
}
