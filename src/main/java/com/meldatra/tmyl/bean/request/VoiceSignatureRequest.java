package com.meldatra.tmyl.bean.request;

public class VoiceSignatureRequest extends BaseRequest {
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
