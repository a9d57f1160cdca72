/*
 * Interface through which room events reach the UI: mic slot changes, owner changes and removals
 * identified by index, incoming messages, lists of mic users and muted user ids, and room
 * lifecycle transitions.
 */
package com.meldatra.tmyl.chatroom.callback;

import com.meldatra.tmyl.bean.response.MicUserVO;

import io.rong.imlib.model.Message;

import java.util.List;

public interface RoomUiCallback {

    void setMicMuted(boolean isMuted);

    void onMicSlotChanged(int index);

    void onMicOwnerChanged(int index);

    void onMicRemoved(int index);

    void onMessageEvent(Message message);

    void updateMicUsers(List<MicUserVO> micUserList);

    void updateMutedUsers(List<String> mutedUserList);

    /**
     * 成功加入房间的UI回调
     */
    void onRoomJoined();

    /**
     * 成功离开房间的UI回调
     */
    void onRoomLeft();

    /**
     * 房间关闭的UI回调
     */
    void onRoomClosed();

    void onRoomReconnecting();

    void onRoomKicked();
}
