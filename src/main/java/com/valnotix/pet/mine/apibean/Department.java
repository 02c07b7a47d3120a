/*
 * Wraps a code, a message and a list of DataBean entries, each pairing a name with an int
 * serviceId and an int status. The outer fields have only getters, but every DataBean field has a
 * setter, so entries can be built or edited directly.
 */
package com.valnotix.pet.mine.apibean;

import java.io.Serializable;
import java.util.List;

public class Department implements Serializable {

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

        /**
         * serviceId and status are ints, so they read 0 when never set.
         */
        private int serviceId;
        private String serviceName;
        private int status;

        public int getServiceId() {
            return serviceId;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
