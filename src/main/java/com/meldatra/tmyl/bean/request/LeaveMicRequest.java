package com.meldatra.tmyl.bean.request;

public class LeaveMicRequest extends BaseRequest {
    private String roomId;
    private String userId;

    public LeaveMicRequest(String roomId, String userId) {
        this.roomId = roomId;
        this.userId = userId;
    }
}
