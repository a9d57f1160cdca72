package com.meldatra.tmyl.chatroom;

/**
 * 房间操作错误码
 */
public enum RoomErrorCode {
    ROOM_NOT_JOIN_TO_ROOM(1001),
    ROOM_JOIN_FAIL(1002),
    ROOM_LEAVE_FAIL(1003),
    ROOM_SEND_MSG_FAIL(1004);

    public final int code;

    RoomErrorCode(int code) {
        this.code = code;
    }
}
