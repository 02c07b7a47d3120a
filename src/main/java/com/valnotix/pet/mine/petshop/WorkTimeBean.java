/*
 * Holds a code, a message and a list of days, each with day and week strings and a list of
 * TimeListBean slots. Each slot carries time and localDateTime texts plus two ints, status and
 * selectState. Only selectState has a setter, so a caller can mark slots in place while status
 * keeps its filled value.
 */
package com.valnotix.pet.mine.petshop;

import java.io.Serializable;
import java.util.List;

public class WorkTimeBean implements Serializable {

    private String code;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String day;
        private List<DataBean.TimeListBean> timeList;
        private String week;

        public String getDay() {
            return day;
        }

        public List<DataBean.TimeListBean> getTimeList() {
            return timeList;
        }

        public String getWeek() {
            return week;
        }

        public static class TimeListBean implements Serializable {

            private String localDateTime;
            /**
             * An int that reads 0 until set, so a slot is in its 0 state unless a value was filled
             * in or written.
             */
            private int selectState;
            private int status;
            private String time;

            public String getLocalDateTime() {
                return localDateTime;
            }

            public int getSelectState() {
                return selectState;
            }

            public void setSelectState(int selectState) {
                this.selectState = selectState;
            }

            public int getStatus() {
                return status;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
