package com.meldatra.tmyl.bean.response;

public class ExchangeTalentRewardResponse {
    private String popTip;

    public String getPopTip() {
        return popTip;
    }
}
