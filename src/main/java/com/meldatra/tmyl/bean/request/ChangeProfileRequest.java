package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.Education;
import com.meldatra.tmyl.bean.emums.Income;
import com.meldatra.tmyl.bean.emums.Marriage;
import java.util.List;

public class ChangeProfileRequest extends BaseRequest {
    private String avatar;
    private String nickname;
    private Marriage marriage;
    private Income income;
    private Education education;
    private String height;
    private String birthday;
    private String state;
    private String city;
    private String slogan;
    private List<Integer> tags;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setMarriage(Marriage marriage) {
        this.marriage = marriage;
    }

    public void setIncome(Income income) {
        this.income = income;
    }

    public void setEducation(Education education) {
        this.education = education;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setTags(List<Integer> tags) {
        this.tags = tags;
    }
}
