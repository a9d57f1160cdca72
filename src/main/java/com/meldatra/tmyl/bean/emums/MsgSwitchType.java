package com.meldatra.tmyl.bean.emums;

public enum MsgSwitchType {
    CONNECTION_REMIND, CONNECTION_STEALTH, FOLLOW_REMIND, FOLLOW_STEALTH;
}
