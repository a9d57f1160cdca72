/*
 * Male and female, each with the Chinese label returned by getValue.
 */
package com.meldatra.tmyl.bean.emums;

public enum Gender {
    MALE("男"), FEMALE("女");
    String value;

    Gender(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
