package com.meldatra.tmyl.bean.response;

import java.util.List;

public class MyGiftsResponse {
    private List<GiftListResponse> entities;

    public List<GiftListResponse> getEntities() {
        return entities;
    }
}
