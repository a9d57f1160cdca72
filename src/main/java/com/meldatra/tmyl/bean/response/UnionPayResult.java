package com.meldatra.tmyl.bean.response;

public class UnionPayResult {
    private String url;

    public String getUrl() {
        return url;
    }
}
