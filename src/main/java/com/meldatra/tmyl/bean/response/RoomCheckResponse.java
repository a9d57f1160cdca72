package com.meldatra.tmyl.bean.response;

/**
 * The room the user is still in, if any.
 */
public class RoomCheckResponse {
    private String roomId;
    private String roomName;

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }
}
