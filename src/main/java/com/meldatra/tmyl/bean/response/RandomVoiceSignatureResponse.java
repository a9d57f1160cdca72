package com.meldatra.tmyl.bean.response;

public class RandomVoiceSignatureResponse {
    private String bottomSlogan;
    private String content;
    private String title;

    public String getBottomSlogan() {
        return bottomSlogan;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
