package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

/**
 * One mic seat of a voice room: its position, state and the user on it.
 */
public class MicUserVO implements Serializable {
    private int position;
    private int state;
    private RoomUser user;
    private boolean selected;

    public static MicUserVO cloneWithoutSelected(MicUserVO micUserVO) {
        MicUserVO clone = new MicUserVO();
        clone.setPosition(micUserVO.getPosition());
        clone.setState(micUserVO.getState());
        clone.setUser(micUserVO.getUser());
        return clone;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public RoomUser getUser() {
        return user;
    }

    public void setUser(RoomUser user) {
        this.user = user;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
