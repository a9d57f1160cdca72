// Stand-in for a class of the in-house pay/statistics SDK part (com.fentenix) that is not in source: a pay order.
package com.fentenix.alpha.interfaces.bean;

public class OrderBean {
    private String payParam;
    private int payType;

    public OrderBean(String payParam, int payType) {
        this.payParam = payParam;
        this.payType = payType;
    }

    public String getPayParam() {
        return payParam;
    }

    public int getPayType() {
        return payType;
    }
}
