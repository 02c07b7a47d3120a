/*
 * Holds a string code, a message and a SleepData payload, plus date and mac fields that can only
 * be set. SleepData carries an int flag, a sleepTime string, a list of DayRecord entries each with
 * int minute and time, and a SleepDetailBean of four strings named lingchen, shangwu, xiawu and
 * yewan.
 */
package com.valnotix.pet.device.bean;

import java.io.Serializable;
import java.util.List;

public class PetSleepBean implements Serializable {

    private String code;
    private String message;
    private SleepData data;
    private String date;
    private String mac;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public SleepData getData() {
        return data;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public static class SleepData implements Serializable {

        private List<SleepData.DayRecord> dayRecord;
        private int flag;
        private SleepData.SleepDetailBean sleepDetail;
        private String sleepTime;

        public List<SleepData.DayRecord> getDayRecord() {
            return dayRecord;
        }

        public int getFlag() {
            return flag;
        }

        public SleepData.SleepDetailBean getSleepDetail() {
            return sleepDetail;
        }

        public String getSleepTime() {
            return sleepTime;
        }

        public static class DayRecord implements Serializable {

            /**
             * Both are ints, so a missing value reads 0.
             */
            private int minute;
            private int time;

            public int getMinute() {
                return minute;
            }

            public int getTime() {
                return time;
            }
        }

        public static class SleepDetailBean implements Serializable {

            /**
             * All four are strings, so summing or charting them needs parsing, and any that are
             * absent stay null.
             */
            private String lingchen;
            private String shangwu;
            private String xiawu;
            private String yewan;

            public String getLingchen() {
                return lingchen;
            }

            public String getShangwu() {
                return shangwu;
            }

            public String getXiawu() {
                return xiawu;
            }

            public String getYewan() {
                return yewan;
            }
        }
    }
}
