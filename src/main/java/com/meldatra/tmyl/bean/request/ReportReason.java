/*
 * Report reasons, each holding a display string that getValue returns. Callers can use both the
 * constant name and the string.
 */
package com.meldatra.tmyl.bean.request;

public enum ReportReason {
    INDUCED_MONEY("诱导欺骗送礼物、红包"),
    SHUNT("诱导去其他平台"),
    PORN("聊天内容涉黄"),
    INDUCED_PORN("诱导涉黄"),
    VIOLENCE("语言暴力/骚扰");
    String value;

    ReportReason(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }


}
