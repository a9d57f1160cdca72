package com.meldatra.tmyl.bean.response;

public class AnchorReplaceResponse {
    private String plotUserId;
    private String anchorUserId;

    public String getPlotUserId() {
        return plotUserId;
    }

    public String getAnchorUserId() {
        return anchorUserId;
    }
}
