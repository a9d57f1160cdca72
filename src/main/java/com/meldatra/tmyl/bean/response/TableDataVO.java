package com.meldatra.tmyl.bean.response;

public class TableDataVO {
    private String title;
    private String value;
    private String arg0;
    private String arg1;

    public TableDataVO(String arg0, String arg1) {
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
