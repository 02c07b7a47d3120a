/*
 * Response wrapper for one appointment's details: a code and message string plus a single data
 * object carrying shop, time, payment and location fields. The class has only getters, so each one
 * returns null, 0 or 0.0 until the fields are filled from outside.
 */
package com.valnotix.pet.appointment;

import java.io.Serializable;

public class AppointDetailBack implements Serializable {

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

    /**
     * Fields keep the type they are declared with: coordinates, money and distance are text, so
     * callers must parse them before doing arithmetic.
     */
    public static class DataBean implements Serializable {

        private String address;
        private String distance;
        private String doctorId;
        private String endTime;
        private String latitude;
        private String longitude;
        private String mobile;
        private String money;
        private String payStatus;
        /**
         * Rating as a double, kept beside point1, an int; the two are separate fields and neither
         * is derived from the other here.
         */
        private double point;
        private int point1;
        private String projectName;
        private String reason;
        /**
         * shopId is an int here, while doctorId is a String.
         */
        private int shopId;
        private String shopImg;
        private String shopName;
        private String status;
        private String time;
        private int type;

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMoney() {
            return money;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public double getPoint() {
            return point;
        }

        public int getPoint1() {
            return point1;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getReason() {
            return reason;
        }

        public int getShopId() {
            return shopId;
        }

        public String getShopImg() {
            return shopImg;
        }

        public String getShopName() {
            return shopName;
        }

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public int getType() {
            return type;
        }
    }
}
