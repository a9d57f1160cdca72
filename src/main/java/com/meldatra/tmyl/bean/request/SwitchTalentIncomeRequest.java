package com.meldatra.tmyl.bean.request;

public class SwitchTalentIncomeRequest extends BaseRequest {
    private Boolean enable;

    public SwitchTalentIncomeRequest(Boolean enable) {
        this.enable = enable;
    }
}
