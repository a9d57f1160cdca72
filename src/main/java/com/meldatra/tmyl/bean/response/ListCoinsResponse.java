/*
 * Serializable list of coin products. It also holds an optional first-charge product, a tip text,
 * and a flag for whether to show that first-charge offer.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListCoinsResponse implements Serializable {
    private CoinProductVO firstChargeProduct;
    /**
     * Starts as an empty ArrayList, so getList is non-null unless setList stores null.
     */
    private List<CoinProductVO> list = new ArrayList<>();
    private String tip;
    /**
     * No setter is defined; isShowFirstCharge only reads this flag.
     */
    private boolean showFirstCharge;

    public ListCoinsResponse() {
    }

    public CoinProductVO getFirstChargeProduct() {
        return firstChargeProduct;
    }

    public void setFirstChargeProduct(CoinProductVO firstChargeProduct) {
        this.firstChargeProduct = firstChargeProduct;
    }

    public List<CoinProductVO> getList() {
        return list;
    }

    public void setList(List<CoinProductVO> list) {
        this.list = list;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public boolean isShowFirstCharge() {
        return showFirstCharge;
    }
}
