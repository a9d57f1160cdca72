package com.meldatra.tmyl.bean.request;

public class RemarkRequest extends BaseRequest {
    private String remark;

    public String getRemark() {
        return remark;
    }
}
