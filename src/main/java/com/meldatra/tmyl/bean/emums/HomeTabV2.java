/*
 * A four-tab set whose indexes 0 to 3 also equal the ordinals.
 */
package com.meldatra.tmyl.bean.emums;

public enum HomeTabV2 {
    HOME(0),  MSG(1), MINE(2), MINE_ANCHOR(3);
    int value;

    HomeTabV2(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
