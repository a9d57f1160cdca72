package com.meldatra.tmyl.bean.request;

public class SentenceRequest extends BaseRequest {
    private String sentence;

    public SentenceRequest(String sentence) {
        this.sentence = sentence;
    }
}
