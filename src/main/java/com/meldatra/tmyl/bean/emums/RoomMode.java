/*
 * Room layouts, each with a Chinese description and the seat count returned by getMaxMicPerson.
 */
package com.meldatra.tmyl.bean.emums;

public enum RoomMode {
    /**
     * 1. 三人公开 (3人房)
     * 2. 三人房   (3人房)
     * 3. 5人房   (5人房)
     * 4. 7人房   (7人房)
     * 5. 9人房   (9人房)
     */
    OPEN("三人公开", 3),
    /**
     * OPEN and PRIVATE both have 3 seats, so seat count alone cannot tell them apart.
     */
    PRIVATE("三人连麦", 3),
    FRIENDS_5("5人连麦", 5),
    FRIENDS_7("7人连麦", 7),
    FRIENDS_9("9人连麦", 9);

    String desc;
    int person;

    RoomMode(String desc, int person) {
        this.desc = desc;
        this.person = person;
    }

    public final String getDesc() {
        return desc;
    }

    public final int getMaxMicPerson() {
        return person;
    }
}
