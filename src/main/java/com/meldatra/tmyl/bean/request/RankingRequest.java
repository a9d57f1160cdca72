package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.RankType;

public class RankingRequest extends PagerRequest {
    private RankType type;

    public void setType(RankType type) {
        this.type = type;
    }
}
