/*
 * Carries Alipay payment data: the flow type, a detail string and two id fields, all set through
 * plain accessors. toString serializes every field to JSON with a new Gson instance.
 */
package com.meldatra.tmyl.bean.request;

import com.google.gson.Gson;

public class AlipayResult {

    private String abTransid;
    private String abAppid;

    public String getAbTransid() {
        return abTransid;
    }

    public void setAbTransid(String abTransid) {
        this.abTransid = abTransid;
    }

    public String getAbAppid() {
        return abAppid;
    }

    public void setAbAppid(String abAppid) {
        this.abAppid = abAppid;
    }

    /**
     * Selects which payment flow the accompanying payDetail belongs to.
     */
    public static enum AlipayType{
        ALIPAY_APP,//支付宝app支付
        ALIPAY_H5,//支付宝h5支付
        ALIPAY_AIBEI;//支付宝爱贝支付
    }

    private AlipayType alipayType;
    private String payDetail;

    public AlipayType getAlipayType() {
        return alipayType;
    }

    public void setAlipayType(AlipayType alipayType) {
        this.alipayType = alipayType;
    }

    public String getPayDetail() {
        return payDetail;
    }

    public void setPayDetail(String payDetail) {
        this.payDetail = payDetail;
    }

    /**
     * Under Gson's default settings, null fields are left out, so unset values do not appear in
     * the string.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
