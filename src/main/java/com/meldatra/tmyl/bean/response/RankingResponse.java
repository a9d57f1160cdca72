package com.meldatra.tmyl.bean.response;

import java.util.List;

public class RankingResponse {
    private List<RankingUser> list;
    private boolean last;

    public List<RankingUser> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }
}
