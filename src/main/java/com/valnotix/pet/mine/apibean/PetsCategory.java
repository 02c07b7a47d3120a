/*
 * Models a two-level list of pet kinds. The response carries a code, a message and a list of
 * PetData, and each PetData carries a name, a logo url, an id and its own list of DetailPets. All
 * three classes are Serializable and the nested ones are static, so the whole tree serializes
 * together without references back to an enclosing object.
 */
package com.valnotix.pet.mine.apibean;

import java.io.Serializable;
import java.util.List;

public class PetsCategory implements Serializable {

    private String code;
    private String message;
    private List<PetData> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object. It is null until setData runs.
     */
    public List<PetData> getData() {
        return data;
    }

    public void setData(List<PetData> data) {
        this.data = data;
    }

    public static class PetData implements Serializable {

        private String petKindName;
        private String logoUrl;
        private String petKindId;
        private List<DetailPets> list;

        public String getPetKindName() {
            return petKindName;
        }

        public void setPetKindName(String petKindName) {
            this.petKindName = petKindName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getPetKindId() {
            return petKindId;
        }

        public void setPetKindId(String petKindId) {
            this.petKindId = petKindId;
        }

        public List<DetailPets> getList() {
            return list;
        }

        public void setList(List<DetailPets> list) {
            this.list = list;
        }

        /**
         * Repeats petKindName and petKindId but is a separate class, so each entry is tied to its
         * parent PetData only by sitting in that parent's list.
         */
        public static class DetailPets implements Serializable {

            private String petKindName;
            private String petKindId;
            /**
             * Kept as given; nothing in this class sorts entries or derives this value.
             */
            private String sortLetters;

            public String getSortLetters() {
                return sortLetters;
            }

            public void setSortLetters(String sortLetters) {
                this.sortLetters = sortLetters;
            }

            public String getPetKindName() {
                return petKindName;
            }

            public void setPetKindName(String petKindName) {
                this.petKindName = petKindName;
            }

            public String getPetKindId() {
                return petKindId;
            }

            public void setPetKindId(String petKindId) {
                this.petKindId = petKindId;
            }
        }
    }
}
