/*
 * One page of shops for a service: data is the list and page the page number. Each entry carries
 * the shop's display fields plus payStatus and reason, and unlike the other shop lists it has
 * setters for payStatus and shopId, so callers can change those two values on an entry in place.
 */
package com.valnotix.pet.appointment.petservice;

import java.io.Serializable;
import java.util.List;

public class ServicePetShopList implements Serializable {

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
        private String payStatus;
        /**
         * point is a double here, while the hospital list holds it as an int.
         */
        private double point;
        private String reason;
        /**
         * shopId is an int; setShopId below writes this same field.
         */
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

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public double getPoint() {
            return point;
        }

        public String getReason() {
            return reason;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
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
