package com.meldatra.tmyl.bean.request;

public class PagerRequest extends BaseRequest {
    private int pageNumber;

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
