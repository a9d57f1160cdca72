package com.meldatra.tmyl.bean.response;

public class PopupNoticeVO {
    private String id;

    public String getId() {
        return id;
    }
}
