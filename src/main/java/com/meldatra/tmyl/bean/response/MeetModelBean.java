package com.meldatra.tmyl.bean.response;

public class MeetModelBean {
    private MeetBean bean;

    public MeetModelBean(MeetBean bean) {
        this.bean = bean;
    }
}
