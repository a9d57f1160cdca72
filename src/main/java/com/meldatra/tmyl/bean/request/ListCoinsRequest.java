package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.PayEntry;

public class ListCoinsRequest extends BaseRequest {
    private PayEntry payEntry;

    public ListCoinsRequest(PayEntry payEntry) {
        this.payEntry = payEntry;
    }
}
