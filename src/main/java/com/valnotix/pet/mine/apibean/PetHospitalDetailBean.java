/*
 * Models a three-level detail result: the outer bean holds a code, a message and one DataBean.
 * DataBean holds shop-level strings and a list of ServiceListBean entries, and each
 * ServiceListBean holds a person's strings and a list of SkillListBean entries. Every level is
 * read-only through getters, so the tree is filled from outside by deserialization or reflection.
 * Callers walk it top-down with getData, getServiceList and getSkillList.
 */
package com.valnotix.pet.mine.apibean;

import java.io.Serializable;
import java.util.List;

public class PetHospitalDetailBean implements Serializable {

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

    /**
     * A single object rather than a list; getData returns null when no data was filled in, so
     * callers check it before reading fields.
     */
    public static class DataBean implements Serializable {

        private String address;
        private String address1;
        /**
         * start and end are plain strings; nothing here parses them or checks their order.
         */
        private String end;
        private String introduction;
        private String mobile;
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

        public String getEnd() {
            return end;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getMobile() {
            return mobile;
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
         * Declared inside DataBean and referenced as DataBean.ServiceListBean, so moving it
         * changes the qualified type used by the list fields.
         */
        public static class ServiceListBean implements Serializable {

            private String age;
            private String doctorId;
            private String headImg;
            private String name;
            private String serviceTime;
            private List<DataBean.ServiceListBean.SkillListBean> skillList;

            public String getAge() {
                return age;
            }

            public String getDoctorId() {
                return doctorId;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getName() {
                return name;
            }

            public String getServiceTime() {
                return serviceTime;
            }

            public List<DataBean.ServiceListBean.SkillListBean> getSkillList() {
                return skillList;
            }

            /**
             * Has the same three fields as Department.DataBean, but it is a separate type without
             * setters, so a list of one cannot be assigned to a list of the other.
             */
            public static class SkillListBean implements Serializable {

                private int serviceId;
                private String serviceName;
                private int status;

                public int getServiceId() {
                    return serviceId;
                }

                public String getServiceName() {
                    return serviceName;
                }

                public int getStatus() {
                    return status;
                }
            }
        }
    }
}
