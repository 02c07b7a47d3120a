/*
 * Request parameters for a report on an order and a shop, filled through setters only; it has no
 * getters, so only reflection or serialization can read the fields back.
 */
package com.valnotix.pet.appointment.mvp;

import java.io.Serializable;

public class ReportParams implements Serializable {

    private String fuwu;
    private String huanjing;
    private String orderId;
    private String reason;
    private String shopId;
    /**
     * type is an int, so a value never set reads as 0 rather than null.
     */
    private int type;
    private String userId;
    private String xiaoguo;

    public void setFuwu(String fuwu) {
        this.fuwu = fuwu;
    }

    public void setHuanjing(String huanjing) {
        this.huanjing = huanjing;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setXiaoguo(String xiaoguo) {
        this.xiaoguo = xiaoguo;
    }
}
