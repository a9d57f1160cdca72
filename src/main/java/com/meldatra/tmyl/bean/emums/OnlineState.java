/*
 * Presence states, each carrying a Chinese label, a small dot drawable and a rounded background
 * drawable, all by resource id.
 */
package com.meldatra.tmyl.bean.emums;

import com.meldatra.tmyl.R;

public enum OnlineState {
    ONLINE("在线", R.drawable.dot_green_5, R.drawable.bg_rect_green_rad30),
    OFF_LINE("离线", R.drawable.dot_gray_5, R.drawable.bg_rect_gray_rad30),
    FREE("空闲", R.drawable.dot_yellow_5, R.drawable.bg_rect_yellow_rad30);
    String desc;
    int resId;
    int resId2;

    OnlineState(String desc, int resId, int resId2) {
        this.desc = desc;
        this.resId = resId;
        this.resId2 = resId2;
    }

    public final String getDesc() {
        return desc;
    }

    public final int getResId() {
        return resId;
    }

    public final int getResId2() {
        return resId2;
    }

    /**
     * Enum constants are shared across the whole process, so this setter changes resId2 for every
     * user of that constant until it is set again.
     */
    public final void setResId2(int resId) {
        resId2 = resId;
    }
}
