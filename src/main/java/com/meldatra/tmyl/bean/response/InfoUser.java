package com.meldatra.tmyl.bean.response;

public class InfoUser {
    private String nickname;
    private String avatar;
    private boolean followed;
    /** Kept out of the room by its owner. */
    private boolean blocked;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isFollowed() {
        return followed;
    }

    public boolean isBlocked() {
        return blocked;
    }
}
