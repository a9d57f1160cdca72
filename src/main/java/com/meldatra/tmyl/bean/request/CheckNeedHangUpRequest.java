package com.meldatra.tmyl.bean.request;

public class CheckNeedHangUpRequest extends BaseRequest {
    private String callId;

    public CheckNeedHangUpRequest(String callId) {
        this.callId = callId;
    }
}
