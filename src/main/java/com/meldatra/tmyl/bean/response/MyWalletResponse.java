package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.Role;
import java.io.Serializable;

public class MyWalletResponse implements Serializable {
    private String coins;
    private Role role;
    private Double amount;
    private String aliPayAccount;
    private String bankAccount;
    private String desc;
    private String withdraw_coins;
    private Double today_amount;
    private String today_coins;
    private String statement;

    public String getCoins() {
        return coins;
    }

    public Role getRole() {
        return role;
    }

    public Double getAmount() {
        return amount;
    }

    public String getAliPayAccount() {
        return aliPayAccount;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getDesc() {
        return desc;
    }

    public String getWithdraw_coins() {
        return withdraw_coins;
    }

    public Double getToday_amount() {
        return today_amount;
    }

    public String getToday_coins() {
        return today_coins;
    }

    public String getStatement() {
        return statement;
    }
}
