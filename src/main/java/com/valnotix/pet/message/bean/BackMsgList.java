package com.valnotix.pet.message.bean;

import com.valnotix.pet.widget.im.enity.MessageInfo;

import java.io.Serializable;
import java.util.List;

public class BackMsgList implements Serializable {

    private List<MessageInfo> data;
    private int page;

    public List<MessageInfo> getData() {
        return data;
    }

    public int getPage() {
        return page;
    }
}
