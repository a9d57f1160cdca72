package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.response.Media;

public class SaveRegRequest extends BaseRequest {
    private Gender gender;
    private String state;
    private String city;
    private String lat;
    private String lng;
    private Media avatar;
    private String nickname;
    private String mobile;
    private String code;
    private String birthday;

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setAvatar(Media avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
