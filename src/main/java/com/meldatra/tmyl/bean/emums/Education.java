/*
 * Five education levels. toString returns the Chinese description, so String.valueOf gives that
 * label rather than _1 to _5.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * 学历
 */
public enum Education {
    _1("初中及以下"),
    _2("高中及中专"),
    _3("大专"),
    _4("本科"),
    _5("硕士及以上");
    private final String desc;

    Education(String desc) {
        this.desc = desc;
    }

    public final String getDesc() {
        return desc;
    }

    @Override
    public final String toString() {
        return desc;
    }
}
