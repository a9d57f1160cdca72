package com.meldatra.tmyl.bean.response;

public class UpdateBean {
    private boolean forceUpdate;
    private String content;
    private String url;

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
