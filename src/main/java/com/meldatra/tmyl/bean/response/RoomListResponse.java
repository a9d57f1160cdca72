/*
 * Read-only page of RoomVO entries plus a last flag; neither field has a setter.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class RoomListResponse {
    private boolean last;
    private List<RoomVO> list;

    public List<RoomVO> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }
}
