package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class WithdrawIndexResponse implements Serializable {
    private long amount;
    private String coins;
    private String remark;
    private String aliPayAccount;
    private String bankAccount;

    public long getAmount() {
        return amount;
    }

    public String getCoins() {
        return coins;
    }

    public String getRemark() {
        return remark;
    }

    public String getAliPayAccount() {
        return aliPayAccount;
    }

    public String getBankAccount() {
        return bankAccount;
    }
}
