package com.meldatra.tmyl.bean.request;

public class AnchorCommentRequest extends BaseRequest {
    private String content;
    private int starLevel;
    private String anchorId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
}
