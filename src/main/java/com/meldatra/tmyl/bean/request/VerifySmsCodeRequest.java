package com.meldatra.tmyl.bean.request;

public class VerifySmsCodeRequest extends BaseRequest {
    private String code;
    private String mobile;

    public VerifySmsCodeRequest(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }
}
