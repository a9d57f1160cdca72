/*
 * Holds WeChat payment data: the flow type, an info string, optional plugin download and install
 * details, an XML payload, a web URL with its referer, and a UnionPay SDK order response. Every
 * field is a plain property with a getter and setter, and toString serializes the whole object,
 * including the nested order response, to JSON through Gson.
 */
package com.meldatra.tmyl.bean.request;

import com.google.gson.Gson;

public class WeixinPayResult {

    /**
     * needPlugin defaults to false and pluginVersionCode defaults to 0 when nothing sets them.
     */
    private boolean needPlugin;
    private String pluginUrl;
    private String pluginPkgName;
    private int pluginVersionCode;
    private String pluginClsName;
    private String pluginInstallTips;
    private String pluginUpdateTips;
    private String xml;
    private String wxUrl;
    private String referer;
    /**
     * This nested response object is serialized together with its parent in toString.
     */
    private UnionPayBusinessSdkOrderResp sdkOrderResp;
    public UnionPayBusinessSdkOrderResp getSdkOrderResp() {
        return sdkOrderResp;
    }

    public void setSdkOrderResp(UnionPayBusinessSdkOrderResp sdkOrderResp) {
        this.sdkOrderResp = sdkOrderResp;
    }

    /**
     * Five flow kinds. WX_APP and WX_APP_CLIENT carry the same comment, as do WX_MINIAPP and
     * WX_MINIAPP3, so only the constant names tell each pair apart.
     */
    public static enum WxPayType {
        WX_APP, //微信App支付
        WX_H5, //微信H5支付
        WX_MINIAPP,//微信小程序支付
        WX_APP_CLIENT,//微信App支付
        WX_MINIAPP3;//微信小程序支付
    }

    /**
     * The field holds a WxPayType even though it is named alipayType. Gson keys JSON by field
     * name, so the serialized key is alipayType.
     */
    private WxPayType alipayType;


    private String info;


    public WxPayType getAlipayType() {
        return alipayType;
    }

    public void setAlipayType(WxPayType alipayType) {
        this.alipayType = alipayType;
    }


    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public boolean isNeedPlugin() {
        return needPlugin;
    }

    public void setNeedPlugin(boolean needPlugin) {
        this.needPlugin = needPlugin;
    }

    public String getPluginUrl() {
        return pluginUrl;
    }

    public void setPluginUrl(String pluginUrl) {
        this.pluginUrl = pluginUrl;
    }

    public String getPluginPkgName() {
        return pluginPkgName;
    }

    public void setPluginPkgName(String pluginPkgName) {
        this.pluginPkgName = pluginPkgName;
    }

    public int getPluginVersionCode() {
        return pluginVersionCode;
    }

    public void setPluginVersionCode(int pluginVersionCode) {
        this.pluginVersionCode = pluginVersionCode;
    }

    public String getPluginClsName() {
        return pluginClsName;
    }

    public void setPluginClsName(String pluginClsName) {
        this.pluginClsName = pluginClsName;
    }

    public String getXml() {
        return xml;
    }

    public void setXml(String xml) {
        this.xml = xml;
    }

    public String getWxUrl() {
        return wxUrl;
    }

    public void setWxUrl(String wxUrl) {
        this.wxUrl = wxUrl;
    }



    public String getPluginInstallTips() {
        return pluginInstallTips;
    }

    public void setPluginInstallTips(String pluginInstallTips) {
        this.pluginInstallTips = pluginInstallTips;
    }

    public String getPluginUpdateTips() {
        return pluginUpdateTips;
    }

    public void setPluginUpdateTips(String pluginUpdateTips) {
        this.pluginUpdateTips = pluginUpdateTips;
    }

    /**
     * Creates a new Gson on each call. Under Gson's default settings, null fields are omitted from
     * the output.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }


}
