/*
 * State tied to one mic slot; leaving is not allowed, and whether it is active depends on the
 * slot's user and state.
 */
package com.meldatra.tmyl.chatroom.state;

import com.meldatra.tmyl.bean.emums.MicState;
import com.meldatra.tmyl.bean.response.MicUserVO;

/**
 * 麦位的状态
 */
public final class MicUserState extends RoomState {

    /**
     * May be null; isActive then returns false and equals falls back to the inherited comparison.
     */
    public MicUserVO micUser;

    @Override
    public final boolean isLeaveAllowed() {
        return false;
    }

    @Override
    public final boolean isActive() {
        // A slot whose state matches MicState.FORBID counts as inactive even when a user is
        // present.
        return micUser != null && !MicState.isState(micUser.getState(), MicState.FORBID);
    }

    @Override
    public final boolean equals(Object target) {
        if (!(target instanceof MicUserState)) {
            return super.equals(target);
        }

        MicUserState targetState = (MicUserState) target;
        // When either side has no mic user, this uses the inherited equals, which is not
        // overridden in RoomState.
        if (this.micUser == null || targetState.micUser == null) {
            return super.equals(target);
        }

        MicUserVO targetMicUser = targetState.micUser;
        // States match only with the same position, the same non-null user id and the same state
        // value; getUser() is dereferenced on both sides without a null check.
        return this.micUser.getPosition() == targetMicUser.getPosition()
                && this.micUser.getUser().getId() != null
                && this.micUser.getUser().getId().equals(targetMicUser.getUser().getId())
                && this.micUser.getState() == targetMicUser.getState();
    }
}
