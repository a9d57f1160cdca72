/*
 * Six record detail kinds with no fields; only name and ordinal tell them apart.
 */
package com.meldatra.tmyl.bean.emums;

public enum RecordDetailType {
    INCOME_AMOUNT,
    COINS,
    TALENT_COINS,
    WITHDRAW_RECORD,
    WITHDRAW_COINS_RECORD,
    TALENT_REWARD;
}
