/*
 * Wraps a list of AudioRecordVO entries. The field has no initializer, so it starts out null.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class AudioRecordResponse {
    private List<AudioRecordVO> list;

    public List<AudioRecordVO> getList() {
        return list;
    }

    public void setList(List<AudioRecordVO> list) {
        this.list = list;
    }
}
