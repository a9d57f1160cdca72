package com.meldatra.tmyl.bean.response;

public class RandomNickNameBean {
    private String nickName;

    public String getNickName() {
        return nickName;
    }
}
