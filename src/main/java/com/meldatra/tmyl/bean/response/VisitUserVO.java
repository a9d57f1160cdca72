package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class VisitUserVO implements Serializable {
    private String id;
    private String avatar;
    private String nickname;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }
}
