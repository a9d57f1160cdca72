package com.meldatra.tmyl.bean.request;

public class VoiceSignatureLikeRequest extends BaseRequest {
    private String uid;

    public VoiceSignatureLikeRequest(String uid) {
        this.uid = uid;
    }
}
