package com.meldatra.tmyl.bean.emums;

public enum PayEnums {
    WX_PAY, ALI_PAY;
}
