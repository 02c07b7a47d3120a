/*
 * Response wrapper for a payment order whose data holds the signing values sent back to the
 * client: nonce string, package, partner id, prepay id, sign and timestamp, all as Strings.
 */
package com.valnotix.pet.appointment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PetOrderBack implements Serializable {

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

        private String noncestr;
        /**
         * package is a Java keyword, so Gson's SerializedName maps the JSON key "package" onto the
         * field packageX.
         */
        @SerializedName("package")
        private String packageX;
        private String partnerid;
        private String prepayid;
        private String sign;
        private String timestamp;

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
