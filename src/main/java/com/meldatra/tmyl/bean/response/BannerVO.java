package com.meldatra.tmyl.bean.response;

public class BannerVO {
    private String bgUrl;

    public String getBgUrl() {
        return bgUrl;
    }
}
