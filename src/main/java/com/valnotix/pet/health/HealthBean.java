/*
 * Page of doctor summaries: data holds one entry per doctor, and page says which page the list is.
 * Each entry carries the doctor id, name, category, hospital name, head image, location, distance,
 * personal data and a point rating. There are getters only.
 */
package com.valnotix.pet.health;

import java.io.Serializable;
import java.util.List;

public class HealthBean implements Serializable {

    private List<DataBean> data;
    private int page;

    public List<DataBean> getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public static class DataBean implements Serializable {

        private String category;
        private String distance;
        /**
         * doctorId is the one identifier field in an entry; the other fields are display values.
         */
        private String doctorId;
        private String headImg;
        private String hospitalName;
        private String location;
        private String name;
        private String personalData;
        private double point;

        public String getCategory() {
            return category;
        }

        public String getDistance() {
            return distance;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getHeadImg() {
            return headImg;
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
    }
}
