package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class RoomUser implements Serializable {
    private String avatar;
    private String id;
    private boolean anchor;
    private String nickname;
    private String age;
    private String gender;
    private boolean followed;

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public boolean isAnchor() {
        return anchor;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }
}
