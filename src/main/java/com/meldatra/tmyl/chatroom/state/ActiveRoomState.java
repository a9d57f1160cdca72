/*
 * State for an active room in which leaving is allowed; leaveRoom hands the caller's callback
 * straight to the RoomManager singleton.
 */
package com.meldatra.tmyl.chatroom.state;

import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.RequestCallback;

public final class ActiveRoomState extends RoomState {

    @Override
    public final boolean isLeaveAllowed() {
        return true;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void leaveRoom(RequestCallback<Boolean> callback) {
        RoomManager.getInstance().leaveRoom(null, callback);
    }

    /**
     * Any two ActiveRoomState instances compare equal, because the state carries no fields.
     */
    @Override
    public final boolean equals(Object target) {
        if (target instanceof ActiveRoomState) {
            return true;
        }

        return super.equals(target);
    }
}
