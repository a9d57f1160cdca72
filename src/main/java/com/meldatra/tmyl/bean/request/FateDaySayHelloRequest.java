package com.meldatra.tmyl.bean.request;

import java.util.List;

public class FateDaySayHelloRequest extends BaseRequest {
    private List<String> anchorIds;

    public FateDaySayHelloRequest(List<String> anchorIds) {
        this.anchorIds = anchorIds;
    }
}
