/*
 * Five income brackets. toString returns the range text, such as 2000-4000 for _2, rather than the
 * constant name.
 */
package com.meldatra.tmyl.bean.emums;

/**
 * 收入
 */
public enum Income {
    _1("2000以下"),
    _2("2000-4000"),
    _3("4000-6000"),
    _4("6000-10000"),
    _5("10000-20000");
    String desc;

    Income(String desc) {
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
