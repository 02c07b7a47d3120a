/*
 * Holds a string code, a message and a list of MemberData entries, each with imgUrl, nickName and
 * userId, plus a mac field.
 */
package com.valnotix.pet.device.bean;

import java.io.Serializable;
import java.util.List;

public class DevMembersData implements Serializable {

    private String code;
    private String message;
    private List<MemberData> data;
    /**
     * The only field in this file with a setter, and it has no getter, so this class never reads
     * it back.
     */
    private String mac;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<MemberData> getData() {
        return data;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public static class MemberData implements Serializable {

        private String imgUrl;
        private String nickName;
        private String userId;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserId() {
            return userId;
        }
    }
}
