/*
 * Home tabs with int indexes 0 to 5, each equal to its ordinal.
 */
package com.meldatra.tmyl.bean.emums;

public enum HomeTab {
    HOME(0), MOMENT(1), FATEBA(2), MSG(3), MINE(4), MINE_ANCHOR(5);
    int value;

    HomeTab(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
