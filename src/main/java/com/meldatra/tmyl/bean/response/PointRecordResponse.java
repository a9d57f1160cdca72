package com.meldatra.tmyl.bean.response;

import java.util.List;

public class PointRecordResponse {
    private String balance;
    private List<CoinRecordVO> list;

    public String getBalance() {
        return balance;
    }

    public List<CoinRecordVO> getList() {
        return list;
    }
}
