package com.meldatra.tmyl.bean.request;

public class KickRoomRequest extends BaseRequest {
    private String roomId;
    private String userId;
    /** Kicked users are also kept out of the room until unblocked. */
    private boolean block;

    public KickRoomRequest(String roomId, String userId, boolean block) {
        this.roomId = roomId;
        this.userId = userId;
        this.block = block;
    }
}
