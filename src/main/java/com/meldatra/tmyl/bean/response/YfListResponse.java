/*
 * Wraps a single list of YfListVO items.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class YfListResponse {

    /**
     * Stays null until setList is called.
     */
    private List<YfListVO> list;

    public List<YfListVO> getList() {
        return list;
    }

    public void setList(List<YfListVO> list) {
        this.list = list;
    }
}
