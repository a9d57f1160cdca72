/*
 * Three identity card photo slots, each with a Chinese label and an index from 0 to 2 equal to its
 * ordinal.
 */
package com.meldatra.tmyl.bean.emums;

public enum IdcardPic {
    FRONT("正面", 0), BACK("反面", 1), HOLD("手持照", 2);
    String value;
    int index;

    IdcardPic(String value, int index) {
        this.value = value;
        this.index = index;
    }

    public final String getValue() {
        return value;
    }

    public final int getIndex() {
        return index;
    }

}
