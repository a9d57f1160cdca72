package com.meldatra.tmyl.bean.request;

public class UnionPayBusinessSdkOrderResp {
    /** The UMS order object, handed on as JSON. */
    private Object appPayRequest;

    public Object getAppPayRequest() {
        return appPayRequest;
    }
}
