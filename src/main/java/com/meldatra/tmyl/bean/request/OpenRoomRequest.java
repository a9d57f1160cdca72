package com.meldatra.tmyl.bean.request;

public class OpenRoomRequest extends BaseRequest {
    private String title;
    private String desc;
    private boolean open;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
