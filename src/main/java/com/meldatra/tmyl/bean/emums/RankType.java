package com.meldatra.tmyl.bean.emums;

public enum RankType {
    MONTH, TOTAL;
}
