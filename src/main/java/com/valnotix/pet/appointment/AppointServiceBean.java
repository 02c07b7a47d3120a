/*
 * Response wrapper describing bookable services in three levels: data holds a coupon count and a
 * list of service groups, and each group holds a name, a type and a list of priced items. Only
 * getters exist, so the whole tree is read-only through this class and any list may be null if it
 * was never filled.
 */
package com.valnotix.pet.appointment;

import java.io.Serializable;
import java.util.List;

public class AppointServiceBean implements Serializable {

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

        /**
         * couponCount is a primitive int, so an absent value reads as 0 rather than null.
         */
        private int couponCount;
        private List<DataBean.ServiceBean> service;

        public int getCouponCount() {
            return couponCount;
        }

        public List<DataBean.ServiceBean> getService() {
            return service;
        }

        public static class ServiceBean implements Serializable {

            private List<DataBean.ServiceBean.ListBean> list;
            private String name;
            private String type;

            public List<DataBean.ServiceBean.ListBean> getList() {
                return list;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public static class ListBean implements Serializable {

                /**
                 * Both prices are Strings; discountPrice and price are independent fields, and no
                 * discount is computed here.
                 */
                private String discountPrice;
                private String price;
                private String service2Name;
                private String serviceId;

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public String getPrice() {
                    return price;
                }

                public String getService2Name() {
                    return service2Name;
                }

                public String getServiceId() {
                    return serviceId;
                }
            }
        }
    }
}
