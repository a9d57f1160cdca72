/*
 * Income versus expense, each carrying a Chinese label returned by getValue.
 */
package com.meldatra.tmyl.bean.emums;

public enum ConsumeType {
    INCOME("收入"), EXPEND("支出");
    String value;

    ConsumeType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
