package com.meldatra.tmyl.bean.request;

public class CommentMomentRequest extends BaseRequest {
    private String momentId;
    private String content;

    public CommentMomentRequest(String momentId, String content) {
        this.momentId = momentId;
        this.content = content;
    }
}
