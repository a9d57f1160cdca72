package com.meldatra.tmyl.bean.response;

public class MomentCommentBean {
    private SimpleUser user;
    private String content;

    public SimpleUser getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }
}
