package com.meldatra.tmyl.bean.response;

public class RoomVO {
    private String roomId;
    private String title;
    private String notice;
    private int memCount;
    private RoomUser anchor;

    public String getRoomId() {
        return roomId;
    }

    public String getTitle() {
        return title;
    }

    public String getNotice() {
        return notice;
    }

    public int getMemCount() {
        return memCount;
    }

    public RoomUser getAnchor() {
        return anchor;
    }
}
