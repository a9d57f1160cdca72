package com.meldatra.tmyl.bean.request;

public class SendGiftRequest extends BaseRequest {
    private String uid;
    private String id;

    public SendGiftRequest(String uid, String id) {
        this.uid = uid;
        this.id = id;
    }
}
