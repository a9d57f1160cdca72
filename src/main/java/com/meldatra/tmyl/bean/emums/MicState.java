/*
 * Mic seat states whose codes 1, 2 and 4 are single bits, so isState can test each one inside a
 * combined value.
 */
package com.meldatra.tmyl.bean.emums;

public enum MicState {
    IDLE("空闲", 0),
    LOCKED("关闭", 1),
    FORBID("禁言", 2),
    HOLD("上麦", 4);
    String desc;
    int value;

    MicState(String desc, int value) {
        this.desc = desc;
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public final String getDesc() {
        return desc;
    }

    /**
     * Code 3 and any other unknown code fall back to IDLE.
     */
    public static MicState valueOf(int value) {
        switch (value) {
            case 0:
                return IDLE;
            case 1:
                return LOCKED;
            case 2:
                return FORBID;
            case 4:
                return HOLD;
            default:
                return IDLE;
        }
    }

    /**
     * Masks total with the state's code. For total 5, HOLD (4) and LOCKED (1) both test true, and
     * IDLE, with code 0, tests true for every total.
     */
    public static boolean isState(int total, MicState state) {
        return (total & state.getValue()) == state.getValue();
    }
}
