/*
 * Read-only page of CoinRecordVO entries with a long count and a last flag. No setters exist, and
 * the list has no initializer.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

//个人主页-任务记录(活动记录)
public class TalentCoinRecordResponse {
    private long count;    //活动记录个数
    private boolean last;
    private List<CoinRecordVO> list;

    public long getCount() {
        return count;
    }

    public List<CoinRecordVO> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }
}
