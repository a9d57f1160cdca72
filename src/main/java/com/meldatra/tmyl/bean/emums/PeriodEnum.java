/*
 * Morning, afternoon and night. toString delegates to getValue, so the constant prints as its
 * Chinese label.
 */
package com.meldatra.tmyl.bean.emums;

public enum PeriodEnum {

    MORNING("上午"),
    AFTERNOON("下午"),
    NIGHT("晚上");
    String value;

    PeriodEnum(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public final String toString() {
        return getValue();
    }
}
