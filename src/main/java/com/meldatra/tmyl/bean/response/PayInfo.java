/*
 * Pairs a payment platform type with one result object for each of the two platforms. It has
 * get/set pairs and a toString that writes JSON through Gson.
 */
package com.meldatra.tmyl.bean.response;

import com.google.gson.Gson;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.WeixinPayResult;

public class PayInfo {

    /**
     * 第三方支付平台类型
     */
    private PayPlatformType payPlatformType;

    /**
     * 对接微信支付后返回的支付信息
     */
    private WeixinPayResult weixinPayResult;

    /**
     * 对接支付宝支付后返回的支付信息
     */
    private AlipayResult alipayResult;


    /**
     * Nothing in this class ties the chosen type to which result field is filled. Either or both
     * results can be set or left null independently of the type.
     */
    public enum PayPlatformType {

        ALIPAY, WEIXIN
    }

    public PayPlatformType getPayPlatformType() {
        return payPlatformType;
    }

    public void setPayPlatformType(PayPlatformType payPlatformType) {
        this.payPlatformType = payPlatformType;
    }

    public WeixinPayResult getWeixinPayResult() {
        return weixinPayResult;
    }

    public void setWeixinPayResult(WeixinPayResult weixinPayResult) {
        this.weixinPayResult = weixinPayResult;
    }

    public AlipayResult getAlipayResult() {
        return alipayResult;
    }

    public void setAlipayResult(AlipayResult alipayResult) {
        this.alipayResult = alipayResult;
    }

    /**
     * Serializes with a new Gson instance. Under Gson's defaults a null result field is omitted,
     * and the platform type is written by its constant name.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
