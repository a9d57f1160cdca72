package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.IncomeWithdrawType;
import com.meldatra.tmyl.bean.emums.WithdrawWay;

public class CommitWithdrawRequest extends BaseRequest {
    private WithdrawWay withdrawWay;
    private long amount;
    private IncomeWithdrawType type;

    public void setWithdrawWay(WithdrawWay withdrawWay) {
        this.withdrawWay = withdrawWay;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setType(IncomeWithdrawType type) {
        this.type = type;
    }
}
