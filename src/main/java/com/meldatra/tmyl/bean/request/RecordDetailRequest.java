/*
 * Paged request that adds a record type filter. type stays null until setType is called.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.RecordDetailType;

public class RecordDetailRequest extends PagerRequest {
    private RecordDetailType type; //流水类型 @RecordDetailType

    public RecordDetailRequest() {
    }

    public void setType(RecordDetailType type) {
        this.type = type;
    }
}
