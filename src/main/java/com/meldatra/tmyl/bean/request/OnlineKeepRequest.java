/*
 * Request body holding only the room id passed to the constructor.
 */
package com.meldatra.tmyl.bean.request;

public class OnlineKeepRequest {
    private String roomId;

    public OnlineKeepRequest(String str) {
        this.roomId = str;
    }
}
