package com.meldatra.tmyl.bean.request;

public class RecallReadReceiptRequest extends BaseRequest {
    private String senderId;
    private long sentTime;
    private String uid;

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
