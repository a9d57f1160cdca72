package com.meldatra.tmyl.bean.request;

import java.util.List;

public class LiveRequest extends BaseRequest {
    private List<String> existAnchorIds;

    public void setExistAnchorIds(List<String> existAnchorIds) {
        this.existAnchorIds = existAnchorIds;
    }
}
