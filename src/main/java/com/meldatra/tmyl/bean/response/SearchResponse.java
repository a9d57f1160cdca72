package com.meldatra.tmyl.bean.response;

import java.util.List;

public class SearchResponse {
    private List<SimpleUser> users;

    public List<SimpleUser> getUsers() {
        return users;
    }
}
