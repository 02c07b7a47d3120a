/*
 * Response wrapper whose data carries only the id of an order; the fields have no setters, so
 * getData returns null until they are filled.
 */
package com.valnotix.pet.appointment;

import java.io.Serializable;

public class OrderBean implements Serializable {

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

        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
