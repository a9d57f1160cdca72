/*
 * Serializable snapshot of a room: id, anchor, title, creation time, room type and mode, notice,
 * member and apply counts, mic-related flags, users on mic, and a list of io.rong.imlib Message
 * objects. Each field has a getter and a setter. clearMicUser empties the mic user list in place.
 * Both lists start as empty ArrayLists, so they are non-null until a setter stores null.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.emums.RoomType;

import io.rong.imlib.model.Message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RoomInfoResponse implements Serializable {

    private String roomId;

    private RoomUser anchor;

    private String title;

    private long createTime;

    private RoomType type;

    private RoomMode mode;

    private String notice;

    private int memCount;

    private int applyCount;

    private boolean hasApply;//是否已申请上麦

    private boolean enableVipIntercept;

    private boolean hasMicAuth; //是否有上麦权限

    /**
     * Replaced as a whole by setMic_users, or emptied in place by clearMicUser.
     */
    private List<MicUserVO> mic_users = new ArrayList<>();

    /**
     * The setter keeps the given list reference, so later changes to that list show up here.
     */
    private List<Message> messageList = new ArrayList<>();

    public RoomInfoResponse() {

    }

    public String getRoomId() {
        return roomId;
    }

    public RoomUser getAnchor() {
        return anchor;
    }

    public String getTitle() {
        return title;
    }

    public long getCreateTime() {
        return createTime;
    }

    public RoomType getType() {
        return type;
    }

    public RoomMode getMode() {
        return mode;
    }

    public String getNotice() {
        return notice;
    }

    public int getMemCount() {
        return memCount;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public boolean isHasApply() {
        return hasApply;
    }

    public boolean isEnableVipIntercept() {
        return enableVipIntercept;
    }

    public List<MicUserVO> getMic_users() {
        return mic_users;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setAnchor(RoomUser anchor) {
        this.anchor = anchor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setType(RoomType type) {
        this.type = type;
    }

    public void setMode(RoomMode mode) {
        this.mode = mode;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setMemCount(int memCount) {
        this.memCount = memCount;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public void setHasApply(boolean hasApply) {
        this.hasApply = hasApply;
    }

    public void setEnableVipIntercept(boolean enableVipIntercept) {
        this.enableVipIntercept = enableVipIntercept;
    }

    public boolean isHasMicAuth() {
        return hasMicAuth;
    }

    public void setHasMicAuth(boolean hasMicAuth) {
        this.hasMicAuth = hasMicAuth;
    }

    public void setMic_users(List<MicUserVO> mic_users) {
        this.mic_users = mic_users;
    }

    /**
     * Clears the current list object rather than assigning a new one, so a caller holding the list
     * from getMic_users sees it emptied. The null check covers a list set to null through
     * setMic_users. A list that does not support clear, such as an unmodifiable one, makes this
     * throw UnsupportedOperationException.
     */
    public void clearMicUser() {
        if (mic_users != null) {
            mic_users.clear();
        }
    }

    public List<Message> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<Message> messageList) {
        this.messageList = messageList;
    }
}
