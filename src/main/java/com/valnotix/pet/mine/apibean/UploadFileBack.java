/*
 * Wraps a code, a message and one BackData pair of imageId and imageUrl, read through getters. Its
 * imageId has the same name and String type as the imageId setters in AddUpdateBean and
 * ModifyUserBean.
 */
package com.valnotix.pet.mine.apibean;

import java.io.Serializable;

public class UploadFileBack implements Serializable {

    private String code;
    private String message;
    private BackData data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public BackData getData() {
        return data;
    }

    public static class BackData implements Serializable {

        private String imageId;
        private String imageUrl;

        public String getImageId() {
            return imageId;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
