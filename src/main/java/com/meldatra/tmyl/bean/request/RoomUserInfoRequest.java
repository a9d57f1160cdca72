package com.meldatra.tmyl.bean.request;

public class RoomUserInfoRequest extends BaseRequest {
    private String roomId;
    private String userId;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
