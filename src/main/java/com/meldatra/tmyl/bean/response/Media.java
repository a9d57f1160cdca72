package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.MediaType;

public class Media {
    private String url;
    private MediaType type;

    public Media(String url, MediaType type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public MediaType getType() {
        return type;
    }
}
