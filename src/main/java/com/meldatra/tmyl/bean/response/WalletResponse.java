/*
 * Read-only holder for wallet amounts, display flags and a remark.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Only getters exist and no code here assigns the fields, so an instance made with new keeps 0,
 * false and null for every value.
 */
public class WalletResponse {
    private long incomeAmount;
    private int talentCoins;
    private int coins;
    private boolean showCoinBalance;
    private boolean showWalletBalance;
    private boolean showTalentCoinsBalance;
    private boolean showTalentVer;
    /**
     * The only reference-typed field, so it is the only one that can come back null.
     */
    private String remark;

    public long getIncomeAmount() {
        return incomeAmount;
    }

    public int getTalentCoins() {
        return talentCoins;
    }

    public int getCoins() {
        return coins;
    }

    public boolean isShowCoinBalance() {
        return showCoinBalance;
    }

    public boolean isShowWalletBalance() {
        return showWalletBalance;
    }

    public boolean isShowTalentCoinsBalance() {
        return showTalentCoinsBalance;
    }

    public boolean isShowTalentVer() {
        return showTalentVer;
    }

    public String getRemark() {
        return remark;
    }
}
