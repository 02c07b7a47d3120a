/*
 * Holds a code, a message and a list of groups, each with a name, a type, an int timeMinute and a
 * list of ListBean items with string prices. Unlike the outer bean, both nested levels have
 * setters for nearly every field, so a caller can build groups and items by hand or edit them in
 * place.
 */
package com.valnotix.pet.mine.task;

import java.io.Serializable;
import java.util.List;

public class TaskBeanBack implements Serializable {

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
         * setList stores the given list reference, so later changes to that list show through
         * getList.
         */
        private List<DataBean.ListBean> list;
        private String name;
        /**
         * Defaults to 0 when neither filled in nor set.
         */
        private int timeMinute;
        private String type;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<DataBean.ListBean> list) {
            this.list = list;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTimeMinute() {
            return timeMinute;
        }

        public void setTimeMinute(int timeMinute) {
            this.timeMinute = timeMinute;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * status has a setter but no getter, so once set it can be read back only through
         * serialization or reflection.
         */
        public static class ListBean implements Serializable {

            /**
             * Prices are Strings; a caller doing arithmetic must parse them and handle null or
             * non-numeric text.
             */
            private String discountPrice;
            private String price;
            private String service2Name;
            private String serviceId;
            private String status;

            public String getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getService2Name() {
                return service2Name;
            }

            public void setService2Name(String service2Name) {
                this.service2Name = service2Name;
            }

            public String getServiceId() {
                return serviceId;
            }

            public void setServiceId(String serviceId) {
                this.serviceId = serviceId;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
