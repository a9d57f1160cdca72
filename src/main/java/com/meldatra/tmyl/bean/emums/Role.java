/*
 * Normal user and anchor roles, each with a Chinese description.
 */
package com.meldatra.tmyl.bean.emums;

public enum Role {
    NORMAL("普通用户"), ANCHOR("主播");
    String desc;

    Role(String desc) {
        this.desc = desc;
    }

    public final String getDesc() {
        return desc;
    }
}
