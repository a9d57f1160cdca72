package com.meldatra.tmyl.bean.emums;

public enum Marriage {
    SOLO, MARRIED, DIVORCE;
}
