/*
 * Payment channels for an order, each with a Chinese display name from getValue.
 */
package com.meldatra.tmyl.bean.emums;

public enum OrderType {
    ALIPAY("支付宝"), WEIXIN_APP("微信支付-APP");
    String value;

    OrderType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
