package com.meldatra.tmyl.bean.request;

public class HomeWithFilterRequestV3 extends PagerRequest {
    private boolean filter;

    public HomeWithFilterRequestV3(boolean filter) {
        this.filter = filter;
    }
}
