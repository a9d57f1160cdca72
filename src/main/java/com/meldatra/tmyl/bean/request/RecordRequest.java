package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.ConsumeType;

public class RecordRequest extends PagerRequest {
    private ConsumeType type;

    public RecordRequest(ConsumeType type) {
        this.type = type;
    }
}
