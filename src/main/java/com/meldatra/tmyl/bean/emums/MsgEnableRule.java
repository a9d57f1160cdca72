/*
 * Reasons a chat message may be allowed or blocked, each with a Chinese label from getValue.
 */
package com.meldatra.tmyl.bean.emums;

public enum MsgEnableRule {
    NORMAL("正常聊天"),
    NOT_VIP("非会员"),
    COIN_POINT("钻石积分不足"),
    OTHERS("其他情况");

    String value;

    MsgEnableRule(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
