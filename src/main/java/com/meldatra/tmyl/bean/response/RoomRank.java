package com.meldatra.tmyl.bean.response;

public class RoomRank {
    private RoomUser user;
    private String index;
    private String coins;

    public RoomUser getUser() {
        return user;
    }

    public String getIndex() {
        return index;
    }

    public String getCoins() {
        return coins;
    }
}
