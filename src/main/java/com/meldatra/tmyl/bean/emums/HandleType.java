/*
 * Add, edit and remove actions, each with a Chinese verb returned by getValue.
 */
package com.meldatra.tmyl.bean.emums;

public enum HandleType {
    ADD("添加"), EDIT("编辑"), REMOVE("删除");
    private String value;

    HandleType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
