package com.meldatra.tmyl.bean.response;

public class WxConfigResponse {
    private String appId;

    public String getAppId() {
        return appId;
    }
}
