package com.valnotix.pet.message.system;

import java.io.Serializable;
import java.util.List;

public class MessageSystemBean implements Serializable {

    private List<SystemDataBean> data;
    private int page;

    public List<SystemDataBean> getData() {
        return data;
    }

    public int getPage() {
        return page;
    }
}
