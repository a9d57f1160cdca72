package com.meldatra.tmyl.bean.response;

public class TableDataVO {
    private String title;
    private String value;

    public TableDataVO(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
