/*
 * Maps the withdrawal statuses, plus an ALL filter entry, to a label and a hex color string. ALL
 * and FAILURE use the same color value.
 */
package com.meldatra.tmyl.bean.emums;

public enum WithdrawStateOld {
    ALL("全部","#9091a1"),
    IN_PROCESS("提现中","#ffbd1e"),
    SUCCESS("提现成功","#27bd35"),
    FAILURE("提现失败","#9091a1");

    String desc;

    String color;

    WithdrawStateOld(String desc, String color){
        this.desc = desc;
        this.color = color;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getColor() {
        return this.color;
    }
}
