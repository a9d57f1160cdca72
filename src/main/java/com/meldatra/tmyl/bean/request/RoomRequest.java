package com.meldatra.tmyl.bean.request;

public class RoomRequest extends BaseRequest {
    private String roomId;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
