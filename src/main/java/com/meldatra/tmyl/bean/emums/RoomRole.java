/*
 * Lists the room roles, each pairing a display label with an integer value, from 1 for OWNER to 4
 * for AUDIENCE.
 */
package com.meldatra.tmyl.bean.emums;

public enum RoomRole {
    OWNER("房主",1),
    MANAGER("房管",2),
    CONNECTOR("连麦者",3),
    AUDIENCE("观众",4);
    private String desc;
    private int value;
    private RoomRole(String desc,int value) {
        this.desc = desc;
        this.value = value;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final int getValue() {
        return this.value;
    }
}
