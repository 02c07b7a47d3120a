/*
 * One page of a shop list: data holds the entries and page is the page number as an int. Unlike
 * the single-object responses it has no code or message field, and it has no setters.
 */
package com.valnotix.pet.appointment;

import java.io.Serializable;
import java.util.List;

public class PetHospitalBean implements Serializable {

    private List<DataBean> data;
    private int page;

    public List<DataBean> getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public static class DataBean implements Serializable {

        private String distance;
        private String introduction;
        /**
         * point is an int here, while the detail responses hold point as a double, so a rating
         * such as 4.5 cannot be held by this field.
         */
        private int point;
        private int shopId;
        private String shopImg;
        private String shopName;
        private String time;
        private String type;

        public String getDistance() {
            return distance;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getPoint() {
            return point;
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

        public String getTime() {
            return time;
        }

        public String getType() {
            return type;
        }
    }
}
