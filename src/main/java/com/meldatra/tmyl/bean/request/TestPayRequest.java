package com.meldatra.tmyl.bean.request;

public class TestPayRequest extends BaseRequest {
    private int price;
    private String key;
    private String mchId;

    public void setPrice(int price) {
        this.price = price;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }
}
