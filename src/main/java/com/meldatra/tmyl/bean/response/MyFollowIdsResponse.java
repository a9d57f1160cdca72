package com.meldatra.tmyl.bean.response;

import java.util.List;

public class MyFollowIdsResponse {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
