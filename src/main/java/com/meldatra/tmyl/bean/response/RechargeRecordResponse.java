/*
 * Holds a recharge total as a long and the list of RechargeRecordVO records.
 */
package com.meldatra.tmyl.bean.response;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordResponse {
    private long tRecharge;//充值总金额
    /**
     * Initialised to an empty list, so getList returns a non-null list until setList passes null.
     */
    private List<RechargeRecordVO> list = new ArrayList<RechargeRecordVO>();//充值记录

    public long gettRecharge() {
        return tRecharge;
    }

    public void settRecharge(long tRecharge) {
        this.tRecharge = tRecharge;
    }

    public List<RechargeRecordVO> getList() {
        return list;
    }

    public void setList(List<RechargeRecordVO> list) {
        this.list = list;
    }
}
