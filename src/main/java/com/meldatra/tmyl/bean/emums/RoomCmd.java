/*
 * Join, leave and kick with codes 1 to 3. Unlike RMCmd it has no int lookup, so callers must match
 * codes themselves.
 */
package com.meldatra.tmyl.bean.emums;

public enum RoomCmd {
    JOIN("进入房间", 1),
    LEAVE("离开房间", 2),
    KICK("踢出房间", 3);

    String desc;
    int value;

    RoomCmd(String desc, int value) {
        this.desc = desc;
        this.value = value;
    }

    public final String getDesc() {
        return desc;
    }

    public final int getValue() {
        return value;
    }
}
