/*
 * Room join, leave and kick commands with codes 1 to 3, plus UNKNOW at 4; valueOf(int) maps codes
 * back to constants.
 */
package com.meldatra.tmyl.bean.emums;

public enum RMCmd {
    JOIN("进入房间", 1),
    LEAVE("离开房间", 2),
    KICK("踢出房间", 3),
    UNKNOW("未知", 4);

    private String des;
    private int value;

    RMCmd(String des, int value) {
        this.des = des;
        this.value = value;
    }

    public final String getDes() {
        return des;
    }

    public final int getValue() {
        return value;
    }

    /**
     * Any code other than 1, 2 or 3, even 4 or 0, yields UNKNOW rather than null.
     */
    public static RMCmd valueOf(int value) {
        switch (value) {
            case 1:
                return JOIN;
            case 2:
                return LEAVE;
            case 3:
                return KICK;
            default:
                return UNKNOW;
        }
    }
}
