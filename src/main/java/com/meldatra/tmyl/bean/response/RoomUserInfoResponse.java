/*
 * Wraps a single InfoUser, exposed only through a getter.
 */
package com.meldatra.tmyl.bean.response;

public class RoomUserInfoResponse {
    private InfoUser user;

    public InfoUser getUser() {
        return user;
    }
}
