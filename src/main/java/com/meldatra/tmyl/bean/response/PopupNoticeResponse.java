/*
 * Wraps a list of PopupNoticeVO notices. The field has no initializer, so it starts out null.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class PopupNoticeResponse {
    private List<PopupNoticeVO> list;

    public List<PopupNoticeVO> getList() {
        return list;
    }

    public void setList(List<PopupNoticeVO> list) {
        this.list = list;
    }
}
