package com.meldatra.tmyl.bean.response;

import java.util.List;

public class LiveResponse {
    /** The online anchors. */
    private List<RoomUser> list;

    public List<RoomUser> getList() {
        return list;
    }
}
