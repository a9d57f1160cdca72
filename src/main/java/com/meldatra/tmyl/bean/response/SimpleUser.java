package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.OnlineState;

public class SimpleUser {
    private String avatar;
    private String nickname;
    private Gender gender;
    private String slogan;
    private String id;
    private OnlineState onlineState;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public Gender getGender() {
        return gender;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getId() {
        return id;
    }

    public OnlineState getOnlineState() {
        return onlineState;
    }
}
