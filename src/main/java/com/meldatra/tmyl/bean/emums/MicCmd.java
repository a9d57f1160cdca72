/*
 * Microphone seat commands, each with a Chinese description and a numeric code from 0 to 10;
 * valueOf(int) turns a code back into a constant.
 */
package com.meldatra.tmyl.bean.emums;

public enum MicCmd {
    INVITE("抱麦", 0),
    LOCK("锁麦", 1),
    UN_LOCK("解锁麦", 2),
    FORBID("禁麦", 3),
    UN_FORBID("解禁", 4),
    KICK("踢麦", 5),
    UP("上麦", 6),
    DOWN("下麦", 7),
    CHANGE("跳麦", 8),
    OTHER("其他", 9),
    UNKNOW("未知操作", 10);
    String desc;
    int value;

    MicCmd(String desc, int value) {
        this.desc = desc;
        this.value = value;
    }

    public final String getDesc() {
        return desc;
    }

    public final int getValue() {
        return value;
    }

    /**
     * This int overload sits beside the generated valueOf(String). Any code outside 0 to 9,
     * including 10 and negatives, maps to UNKNOW, so it never returns null or throws.
     */
    public static MicCmd valueOf(int value) {
        switch (value) {
            case 0:
                return INVITE;
            case 1:
                return LOCK;
            case 2:
                return UN_LOCK;
            case 3:
                return FORBID;
            case 4:
                return UN_FORBID;
            case 5:
                return KICK;
            case 6:
                return UP;
            case 7:
                return DOWN;
            case 8:
                return CHANGE;
            case 9:
                return OTHER;
            default:
                return UNKNOW;
        }
    }
}
