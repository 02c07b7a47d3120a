/*
 * One page of appointment orders with their service, shop, payment and time details; data is the
 * list and page the page number as an int. Every entry field is a String, including shopId, money
 * and the times, and there are no setters.
 */
package com.valnotix.pet.appointment.mvp;

import java.io.Serializable;
import java.util.List;

public class PetAppointBean implements Serializable {

    private List<DataBean> data;
    private int page;

    public List<DataBean> getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public static class DataBean implements Serializable {

        /**
         * Three separate times are kept, createTime, payTime and time; nothing here relates them,
         * so each must be read on its own.
         */
        private String createTime;
        private String doctorName;
        private String mobile;
        private String money;
        private String orderId;
        private String payStatus;
        private String payTime;
        private String reason;
        /**
         * Two service name levels are kept side by side as separate Strings.
         */
        private String service1Name;
        private String service2Name;
        /**
         * shopId is a String here, although the shop list responses hold it as an int, so
         * comparing ids across them needs a conversion.
         */
        private String shopId;
        private String shopImg;
        private String shopName;
        private String status;
        private String time;

        public String getCreateTime() {
            return createTime;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMoney() {
            return money;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getReason() {
            return reason;
        }

        public String getService1Name() {
            return service1Name;
        }

        public String getService2Name() {
            return service2Name;
        }

        public String getShopId() {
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
    }
}
