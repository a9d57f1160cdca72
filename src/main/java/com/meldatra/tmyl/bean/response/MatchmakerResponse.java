package com.meldatra.tmyl.bean.response;

public class MatchmakerResponse {
    private String avatar;
    private String number;
    private String id;
    private String nickname;

    public String getAvatar() {
        return avatar;
    }

    public String getNumber() {
        return number;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }
}
