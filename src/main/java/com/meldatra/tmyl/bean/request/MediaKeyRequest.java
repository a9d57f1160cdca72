package com.meldatra.tmyl.bean.request;

public class MediaKeyRequest extends BaseRequest {
    private String key;

    public MediaKeyRequest(String key) {
        this.key = key;
    }
}
