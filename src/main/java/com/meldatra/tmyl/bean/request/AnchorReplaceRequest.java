package com.meldatra.tmyl.bean.request;

import java.util.List;

public class AnchorReplaceRequest extends BaseRequest {
    private List<String> conversationIds;

    public AnchorReplaceRequest(List<String> conversationIds) {
        this.conversationIds = conversationIds;
    }
}
