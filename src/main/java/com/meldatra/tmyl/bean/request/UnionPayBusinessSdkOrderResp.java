package com.meldatra.tmyl.bean.request;

public class UnionPayBusinessSdkOrderResp {
    private String appPayRequest;

    public String getAppPayRequest() {
        return appPayRequest;
    }
}
