package com.valnotix.pet.message.system;

import java.io.Serializable;

public class SystemDataBean implements Serializable {

    private String content;
    private String time;

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
