package com.meldatra.tmyl.bean.response;

import java.util.List;

public class ListVipsResponse {
    private List<CoinProductVO> list;

    public List<CoinProductVO> getList() {
        return list;
    }
}
