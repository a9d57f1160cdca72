package com.meldatra.tmyl.bean.emums;

public enum WithdrawWay {
    ALI_PAY, BANK;
}
