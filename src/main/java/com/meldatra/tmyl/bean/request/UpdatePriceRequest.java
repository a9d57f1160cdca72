package com.meldatra.tmyl.bean.request;

public class UpdatePriceRequest extends BaseRequest {
    private Integer price;
    private Integer secretPrice;

    public UpdatePriceRequest(Integer price, Integer secretPrice) {
        this.price = price;
        this.secretPrice = secretPrice;
    }
}
