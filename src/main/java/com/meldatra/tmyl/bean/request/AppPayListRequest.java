package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.OrderType;

public class AppPayListRequest extends BaseRequest {
    private String key;
    private OrderType orderType;

    public AppPayListRequest(String key, OrderType orderType) {
        this.key = key;
        this.orderType = orderType;
    }

    public String getKey() {
        return key;
    }

    public OrderType getOrderType() {
        return orderType;
    }
}
