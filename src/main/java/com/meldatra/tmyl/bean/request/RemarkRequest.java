package com.meldatra.tmyl.bean.request;

public class RemarkRequest extends BaseRequest {
    private String uid;
    private String remark;

    public RemarkRequest(String uid, String remark) {
        this.uid = uid;
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }
}
