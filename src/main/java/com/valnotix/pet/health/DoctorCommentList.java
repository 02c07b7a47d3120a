/*
 * Reply holding a code, a message and a list of comments, each with its text, date, author name
 * and a numeric point score. There are getters only, so fields get values only by reflection or
 * deserialization.
 */
package com.valnotix.pet.health;

import java.io.Serializable;
import java.util.List;

public class DoctorCommentList implements Serializable {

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

        private String content;
        private String date;
        private String name;
        private double point;

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }

        public String getName() {
            return name;
        }

        public double getPoint() {
            return point;
        }
    }
}
