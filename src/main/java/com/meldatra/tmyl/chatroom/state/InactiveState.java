/*
 * State for not being in a room: leaving is disallowed, and the room counts as inactive.
 */
package com.meldatra.tmyl.chatroom.state;

/**
 * 未在房间内时的状态
 */
public final class InactiveState extends RoomState {

    @Override
    public final boolean isLeaveAllowed() {
        return false;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    /**
     * Every InactiveState equals every other, matching by type only.
     */
    @Override
    public final boolean equals(Object target) {
        if (target instanceof InactiveState) {
            return true;
        }

        return super.equals(target);
    }
}
