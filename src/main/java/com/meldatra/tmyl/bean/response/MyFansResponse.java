package com.meldatra.tmyl.bean.response;

import java.util.List;

public class MyFansResponse {
    private List<SPUser> list;
    private boolean last;

    public List<SPUser> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }
}
