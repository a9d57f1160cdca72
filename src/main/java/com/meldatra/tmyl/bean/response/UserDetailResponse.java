package com.meldatra.tmyl.bean.response;

public class UserDetailResponse {
    private String nickname;
    private String avatar;
    private String id;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }
}
