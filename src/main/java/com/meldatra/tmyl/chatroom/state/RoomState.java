/*
 * Base for room states: each subclass reports whether leaving is allowed and whether the room is
 * active.
 */
package com.meldatra.tmyl.chatroom.state;

import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.RequestCallback;

/**
 * 房间的基础状态定义
 */
public abstract class RoomState {

    /**
     * 日志标签
     */
    final String TAG = getClass().getSimpleName();

    /**
     * 当前状态可否离开房间
     */
    public abstract boolean isLeaveAllowed();

    /**
     * 当前状态是否属于激活的房间
     */
    public abstract boolean isActive();

    /**
     * Default leave passes the callback unchanged to the RoomManager singleton, with null as the
     * first argument.
     */
    public void leaveRoom(final RequestCallback<Boolean> callback) {
        RoomManager.getInstance().leaveRoom(null, callback);
    }
}
