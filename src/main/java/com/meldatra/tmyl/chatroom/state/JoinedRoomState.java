/*
 * State for a joined room, where leaving is allowed and the room is active. leaveRoom first checks
 * the room info held by the RoomManager singleton, then delegates the leave and relays each
 * callback event through a wrapper to the caller.
 */
package com.meldatra.tmyl.chatroom.state;

import android.text.TextUtils;

import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.chatroom.RoomErrorCode;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.RequestCallback;

/**
 * 已经加入直播间的状态
 */
public final class JoinedRoomState extends RoomState {

    @Override
    public final boolean isLeaveAllowed() {
        return true;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void leaveRoom(final RequestCallback<Boolean> callback) {

        RoomManager roomManager = RoomManager.getInstance();
        RoomInfoResponse roomInfoResponse = roomManager.roomInfo;
        // With no stored room info or an empty room id there is nothing to leave, so the caller
        // fails at once with ROOM_NOT_JOIN_TO_ROOM. In this case RoomManager is never called and
        // onStart is never sent.
        if (roomInfoResponse == null || TextUtils.isEmpty(roomInfoResponse.getRoomId())) {
            if (callback != null) {
                callback.onFail(RoomErrorCode.ROOM_NOT_JOIN_TO_ROOM.code, "Leavl Room Fail");
            }
            return;
        }
        // The wrapper passes onStart and onSuccess on unchanged, and each event checks for a null
        // caller callback, so leaving without a listener still runs.
        roomManager.leaveRoom(null, new RequestCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean param) {
                if (callback != null) {
                    callback.onSuccess(param);
                }
            }

            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    // The error code from RoomManager is kept, but its message is replaced by a
                    // fixed text.
                    callback.onFail(code, "Leavl Room Fail");
                }
            }
        });
    }

    @Override
    public final boolean equals(Object target) {
        if (target instanceof JoinedRoomState) {
            return true;
        }

        return super.equals(target);
    }
}
