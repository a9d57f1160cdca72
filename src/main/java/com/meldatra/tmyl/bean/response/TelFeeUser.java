package com.meldatra.tmyl.bean.response;

public class TelFeeUser {
    private String uname;
    private String phoneNum;
    private String desc;

    public String getUname() {
        return uname;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getDesc() {
        return desc;
    }
}
