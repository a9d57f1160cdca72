package com.meldatra.tmyl.bean.other;

import com.meldatra.tmyl.bean.emums.DatingType;

public class DatingTypeBean {
    private DatingType datingType;

    public DatingTypeBean(DatingType datingType) {
        this.datingType = datingType;
    }

    public DatingType getDatingType() {
        return datingType;
    }
}
