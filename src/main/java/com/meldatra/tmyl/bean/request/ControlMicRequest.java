package com.meldatra.tmyl.bean.request;

public class ControlMicRequest extends BaseRequest {
    private String roomId;
    private String userId;
    private boolean mute;

    public ControlMicRequest(String roomId, String userId, boolean mute) {
        this.roomId = roomId;
        this.userId = userId;
        this.mute = mute;
    }
}
