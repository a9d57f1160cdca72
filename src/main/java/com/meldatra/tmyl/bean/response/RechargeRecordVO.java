package com.meldatra.tmyl.bean.response;

public class RechargeRecordVO {
    private String desc;
    private String createTime;
    private String amount;

    public String getDesc() {
        return desc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAmount() {
        return amount;
    }
}
