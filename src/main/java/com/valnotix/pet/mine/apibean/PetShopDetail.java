/*
 * Models a shop detail result as a tree. The outer bean holds a code, a message and one DataBean.
 * DataBean holds shop strings, including image and card fields, plus a list of ServiceListBean
 * groups. Each group has a name, a type, an int timeMinute and a list of priced ListBean items.
 * Most fields are read-only, but timeMinute and the two prices have setters, so a caller can
 * adjust a group's duration or an item's prices on the filled tree without rebuilding it.
 */
package com.valnotix.pet.mine.apibean;

import java.io.Serializable;
import java.util.List;

public class PetShopDetail implements Serializable {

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

        private String address;
        private String address1;
        private String card;
        private String cardImg;
        private String cardNo;
        private String end;
        private String idCardDown;
        private String idCardNo;
        private String idCardUp;
        private String introduction;
        private String mobile;
        private String paperImg;
        /**
         * Each element is one named group; its items sit one level down in ServiceListBean.list.
         */
        private List<DataBean.ServiceListBean> serviceList;
        private String shopId;
        private String shopImg;
        private String shopName;
        private String start;
        private String userName;

        public String getAddress() {
            return address;
        }

        public String getAddress1() {
            return address1;
        }

        public String getCard() {
            return card;
        }

        public String getCardImg() {
            return cardImg;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getEnd() {
            return end;
        }

        public String getIdCardDown() {
            return idCardDown;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public String getIdCardUp() {
            return idCardUp;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPaperImg() {
            return paperImg;
        }

        public List<DataBean.ServiceListBean> getServiceList() {
            return serviceList;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopImg() {
            return shopImg;
        }

        public String getShopName() {
            return shopName;
        }

        public String getStart() {
            return start;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * Matches TaskBeanBack.DataBean field for field, yet it is a distinct type with fewer
         * setters, so values cannot pass between the two without copying.
         */
        public static class ServiceListBean implements Serializable {

            private List<DataBean.ServiceListBean.ListBean> list;
            private String name;
            /**
             * An int, so a group with no value reads 0; setTimeMinute overwrites it in place.
             */
            private int timeMinute;
            private String type;

            public List<DataBean.ServiceListBean.ListBean> getList() {
                return list;
            }

            public String getName() {
                return name;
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

            /**
             * price and discountPrice are Strings, so any arithmetic on them needs parsing by the
             * caller, which must handle null and non-numeric text.
             */
            public static class ListBean implements Serializable {

                private String discountPrice;
                private String price;
                private String service2Name;
                private String serviceId;
                /**
                 * status is text here, while status in Department.DataBean and SkillListBean is an
                 * int, so comparisons must match each type.
                 */
                private String status;

                public String getDiscountPrice() {
                    return discountPrice;
                }

                /**
                 * Setting one of the two prices leaves the other as it was.
                 */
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

                public String getServiceId() {
                    return serviceId;
                }

                public String getStatus() {
                    return status;
                }
            }
        }
    }
}
