/*
 * Holds the response object of an app payment result, whose one kept field is a message text;
 * nothing in the class writes it, so getters return null until filled.
 */
package com.valnotix.pet.alipay;

import java.io.Serializable;

public class AliPayCallBackResult implements Serializable {

    private AlipayTradeAppPayResponseBean alipay_trade_app_pay_response;

    public AlipayTradeAppPayResponseBean getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public static class AlipayTradeAppPayResponseBean implements Serializable {

        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
