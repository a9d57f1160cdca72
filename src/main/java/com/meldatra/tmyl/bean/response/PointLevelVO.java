package com.meldatra.tmyl.bean.response;

public class PointLevelVO {
    private String name;
    private String desc;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
