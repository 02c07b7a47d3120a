/*
 * Holds a string code and message and one DataBean of date and weight; weight is a string, so it
 * needs parsing before any calculation.
 */
package com.valnotix.pet.device.bean;

import java.io.Serializable;

public class PetDayWeightBean implements Serializable {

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

        private String date;
        private String weight;

        public String getDate() {
            return date;
        }

        public String getWeight() {
            return weight;
        }
    }
}
