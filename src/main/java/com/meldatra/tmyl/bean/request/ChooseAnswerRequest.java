package com.meldatra.tmyl.bean.request;

public class ChooseAnswerRequest extends BaseRequest {
    private String answerId;
    private String targetId;

    public ChooseAnswerRequest(String answerId, String targetId) {
        this.answerId = answerId;
        this.targetId = targetId;
    }
}
