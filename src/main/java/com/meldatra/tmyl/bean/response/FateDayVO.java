package com.meldatra.tmyl.bean.response;

public class FateDayVO {
    private String avatar;
    private String nickName;
    private boolean selected;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public boolean isSelected() {
        return selected;
    }
}
