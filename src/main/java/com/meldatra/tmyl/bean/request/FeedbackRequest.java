package com.meldatra.tmyl.bean.request;

public class FeedbackRequest extends BaseRequest {
    private String content;

    public FeedbackRequest(String content) {
        this.content = content;
    }
}
