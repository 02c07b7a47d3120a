/*
 * Response wrapper whose data is a list of entries, each a name and a content string; nothing in
 * the class writes the fields, so getData returns null until they are filled.
 */
package com.valnotix.pet.appointment;

import java.io.Serializable;
import java.util.List;

public class AppointNotifyBean implements Serializable {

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

        private String content;
        private String name;

        public String getContent() {
            return content;
        }

        public String getName() {
            return name;
        }
    }
}
