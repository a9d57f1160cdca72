package com.meldatra.tmyl.bean.request;

public class CallHangUpRequest extends BaseRequest {
    private String callId;

    public CallHangUpRequest(String callId) {
        this.callId = callId;
    }
}
