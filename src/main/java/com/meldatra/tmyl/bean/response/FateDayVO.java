package com.meldatra.tmyl.bean.response;

public class FateDayVO {
    private String id;
    private String avatar;
    private String nickName;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
