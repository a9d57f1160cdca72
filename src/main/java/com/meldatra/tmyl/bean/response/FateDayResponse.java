/*
 * Holds a show flag and a list of FateDayVO anchors, both readable only through getters.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * 心动日信息
 */
public class FateDayResponse {

    private boolean show;
    private List<FateDayVO> anchorList;

    public boolean isShow() {
        return show;
    }

    public List<FateDayVO> getAnchorList() {
        return anchorList;
    }
}
