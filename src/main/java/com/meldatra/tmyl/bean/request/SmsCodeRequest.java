package com.meldatra.tmyl.bean.request;

public class SmsCodeRequest extends BaseRequest {
    private String mobile;

    public SmsCodeRequest(String mobile) {
        this.mobile = mobile;
    }
}
