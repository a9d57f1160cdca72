/*
 * Read-only page of RecordDetailVO entries with a last flag; no setters are defined here.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

//通话记录详情
public class RecordDetailResponse {
    private boolean last;
    private List<RecordDetailVO> list;

    public List<RecordDetailVO> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }
}
