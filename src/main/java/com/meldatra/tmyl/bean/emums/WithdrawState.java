/*
 * Maps each withdrawal status to a label and a background drawable resource id, so one lookup
 * gives both the text and the styling.
 */
package com.meldatra.tmyl.bean.emums;

import com.meldatra.tmyl.R;

public enum WithdrawState {
    IN_PROCESS("提现中",R.drawable.bg_withdraw_status1),
    SUCCESS("提现成功",R.drawable.bg_withdraw_status2),
    FAILURE("提现失败",R.drawable.bg_withdraw_status3);

    private String des;

    private int bgResId;
    WithdrawState(String des,int re){
        this.des = des;
        this.bgResId = re;
    }

    public final String getDes() {
        return des;
    }

    public final int getBgResId() {
        return bgResId;
    }
}
