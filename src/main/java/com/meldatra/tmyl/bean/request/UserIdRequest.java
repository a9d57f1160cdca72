package com.meldatra.tmyl.bean.request;

public class UserIdRequest extends BaseRequest {
    private String userId;

    public UserIdRequest(String userId) {
        this.userId = userId;
    }
}
