package com.meldatra.tmyl.bean.request;

public class SendGiftRoomRequest extends BaseRequest {
    private String roomId;
    private String giftId;
    /** The receivers' ids, comma-separated. */
    private String userIds;
    private int count;

    public SendGiftRoomRequest(String roomId, String giftId, String userIds, int count) {
        this.roomId = roomId;
        this.giftId = giftId;
        this.userIds = userIds;
        this.count = count;
    }
}
