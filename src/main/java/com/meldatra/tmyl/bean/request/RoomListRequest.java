package com.meldatra.tmyl.bean.request;

public class RoomListRequest extends PagerRequest {
    private int tab;

    public void setTab(int tab) {
        this.tab = tab;
    }
}
