/*
 * Response wrapper for one hospital page: a code, a message and a data object with the shop's
 * description, contact, location and rating fields and its list of doctors. Every field is private
 * and read through getters; DoctorListBean is the one nested class with a setter, for doctorId, so
 * apart from that value nothing in this file changes a filled object.
 */
package com.valnotix.pet.appointment;

import java.io.Serializable;
import java.util.List;

public class HospitalDetailBean implements Serializable {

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

        private String address;
        private String distance;
        /**
         * Doctor entries nested inside the shop data; the list may be null when the field was
         * never filled, so check it before iterating.
         */
        private List<DataBean.DoctorListBean> doctorList;
        /**
         * Follow state kept as an int; an unset value reads as 0.
         */
        private int followStatus;
        private String fuwu;
        private String huanjing;
        private String introduction;
        /**
         * Coordinates are kept as Strings, so they need parsing before use as numbers.
         */
        private String latitude;
        private String longitude;
        private String main;
        private String mobile;
        private double point;
        private String shopImg;
        private String shopName;
        private String type;
        private String userId;
        private String xiaoguo;

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public List<DataBean.DoctorListBean> getDoctorList() {
            return doctorList;
        }

        public int getFollowStatus() {
            return followStatus;
        }

        public String getFuwu() {
            return fuwu;
        }

        public String getHuanjing() {
            return huanjing;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getMain() {
            return main;
        }

        public String getMobile() {
            return mobile;
        }

        public double getPoint() {
            return point;
        }

        public String getShopImg() {
            return shopImg;
        }

        public String getShopName() {
            return shopName;
        }

        public String getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public String getXiaoguo() {
            return xiaoguo;
        }

        /**
         * One doctor: age and name as text, a head value, and serviceList holding that doctor's
         * service names as plain strings.
         */
        public static class DoctorListBean implements Serializable {

            private String age;
            private String doctorId;
            private String head;
            private List<String> serviceList;
            private String userName;

            public String getAge() {
                return age;
            }

            public String getDoctorId() {
                return doctorId;
            }

            /**
             * The only mutator in this file; it lets a caller overwrite the id after the object is
             * built.
             */
            public void setDoctorId(String doctorId) {
                this.doctorId = doctorId;
            }

            public String getHead() {
                return head;
            }

            public List<String> getServiceList() {
                return serviceList;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
