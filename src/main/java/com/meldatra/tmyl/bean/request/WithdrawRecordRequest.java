package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.WithdrawStateOld;

public class WithdrawRecordRequest extends PagerRequest {
    private WithdrawStateOld state;

    public void setState(WithdrawStateOld state) {
        this.state = state;
    }
}
