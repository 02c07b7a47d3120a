/*
 * Holds a list of provinces, each with its own list of cities; each level is Serializable, so the
 * whole tree can be serialized together.
 */
package com.valnotix.pet.community.petlove.bean;

import java.io.Serializable;
import java.util.List;

public class DistrictBean implements Serializable {

    private List<DisData> data;

    public List<DisData> getData() {
        return data;
    }

    public static class DisData implements Serializable {

        private List<DisData.Citys> citys;
        private String province;

        public List<DisData.Citys> getCitys() {
            return citys;
        }

        public String getProvince() {
            return province;
        }

        /**
         * Returns just the province name, so any widget that labels items through toString shows
         * the bare name, or null if province is unset.
         */
        @Override
        public String toString() {
            return province;
        }

        public static class Citys implements Serializable {

            private String city;

            public String getCity() {
                return city;
            }

            @Override
            public String toString() {
                return city;
            }
        }
    }
}
