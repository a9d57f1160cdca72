/*
 * Three ways to split a bill, each with a Chinese label from getValue.
 */
package com.meldatra.tmyl.bean.emums;

public enum PayType {
    AA("AA制"), MY_TREAT("我买单"), YOUR_TREAT("你买单");
    String value;

    PayType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
