package com.meldatra.tmyl.bean.response;

public class BlockUserResponse {
    private String name;
    private String id;
    private String avatar;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }
}
