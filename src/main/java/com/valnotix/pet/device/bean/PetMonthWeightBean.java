/*
 * Holds a string code and message, then a DataBean with an int petStatus, a float weight, month
 * records and year records. Each month record pairs a month string with a list of daily entries of
 * one float each; each year record holds three floats named one, two and three. All nested types
 * are Serializable, and unset floats read 0.0f.
 */
package com.valnotix.pet.device.bean;

import java.io.Serializable;
import java.util.List;

public class PetMonthWeightBean implements Serializable {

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

        private List<DataBean.MonthRecordsBean> monthRecords;
        private int petStatus;
        private float weight;
        private List<DataBean.YearRecordsBean> yearRecords;

        public List<DataBean.MonthRecordsBean> getMonthRecords() {
            return monthRecords;
        }

        public int getPetStatus() {
            return petStatus;
        }

        public float getWeight() {
            return weight;
        }

        public List<DataBean.YearRecordsBean> getYearRecords() {
            return yearRecords;
        }

        public static class MonthRecordsBean implements Serializable {

            /**
             * Each daily entry carries only a weight and no date, so the only thing telling
             * entries apart is their position in this list.
             */
            private List<DataBean.MonthRecordsBean.DayWeightListBean> dayWeightList;
            private String month;

            public List<DataBean.MonthRecordsBean.DayWeightListBean> getDayWeightList() {
                return dayWeightList;
            }

            public String getMonth() {
                return month;
            }

            public static class DayWeightListBean implements Serializable {

                private float dayWeight;

                public float getDayWeight() {
                    return dayWeight;
                }
            }
        }

        public static class YearRecordsBean implements Serializable {

            /**
             * Declared as one, three, two, but each getter returns its own field, so declaration
             * order does not affect reading.
             */
            private float one;
            private float three;
            private float two;

            public float getOne() {
                return one;
            }

            public float getThree() {
                return three;
            }

            public float getTwo() {
                return two;
            }
        }
    }
}
