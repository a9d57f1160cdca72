package com.meldatra.tmyl.bean.response;

import java.util.List;

public class CoinRecordResponse {
    private String count;
    private List<CoinRecordVO> list;

    public String getCount() {
        return count;
    }

    public List<CoinRecordVO> getList() {
        return list;
    }
}
