package com.meldatra.tmyl.bean.response;

public class HomeUserResponseV3 {
    private String id;
    private String avatar;
    private String nickname;
    private String city;
    private int age;
    private boolean online;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCity() {
        return city;
    }

    public int getAge() {
        return age;
    }

    public boolean isOnline() {
        return online;
    }
}
