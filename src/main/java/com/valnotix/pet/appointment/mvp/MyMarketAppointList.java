/*
 * One page of appointment entries: data holds the list and page the page number, and each entry
 * gives a doctor name, phone, order id, reason, status and time, all as Strings.
 */
package com.valnotix.pet.appointment.mvp;

import java.io.Serializable;
import java.util.List;

public class MyMarketAppointList implements Serializable {

    private List<DataBean> data;
    private int page;

    public List<DataBean> getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    /**
     * status and time are text, so callers compare or parse them as strings; an unset field reads
     * as null.
     */
    public static class DataBean implements Serializable {

        private String doctorName;
        private String mobile;
        private String orderId;
        private String reason;
        private String status;
        private String time;

        public String getDoctorName() {
            return doctorName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getReason() {
            return reason;
        }

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }
    }
}
