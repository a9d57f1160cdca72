package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.PayEnums;
import java.io.Serializable;

public class CoinProductVO implements Serializable {
    private boolean select;
    private PayEnums defaultSelectPayType;
    private String title;
    private String price;
    private boolean discount;
    private String costPrice;
    private String id;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public PayEnums getDefaultSelectPayType() {
        return defaultSelectPayType;
    }

    public void setDefaultSelectPayType(PayEnums defaultSelectPayType) {
        this.defaultSelectPayType = defaultSelectPayType;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public boolean isDiscount() {
        return discount;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public String getId() {
        return id;
    }
}
