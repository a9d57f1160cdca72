package com.meldatra.tmyl.bean.response;

import java.util.List;

public class UserDetailResponse {
    private String nickname;
    private String avatar;
    private String id;
    private int age;
    private String city;
    private String sentence;
    private List<String> photos;
    private String voiceSignature;
    private boolean follow;
    private String remark;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getSentence() {
        return sentence;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public String getVoiceSignature() {
        return voiceSignature;
    }

    public boolean isFollow() {
        return follow;
    }

    public String getRemark() {
        return remark;
    }
}
