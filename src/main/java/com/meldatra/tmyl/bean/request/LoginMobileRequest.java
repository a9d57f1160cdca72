package com.meldatra.tmyl.bean.request;

public class LoginMobileRequest extends BaseRequest {
    private String mobile;
    private String code;

    public LoginMobileRequest(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCode() {
        return code;
    }
}
