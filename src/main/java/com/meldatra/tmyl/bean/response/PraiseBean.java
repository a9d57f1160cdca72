package com.meldatra.tmyl.bean.response;

public class PraiseBean {
    private boolean praised;
    private int praiseCount;

    public boolean isPraised() {
        return praised;
    }

    public int getPraiseCount() {
        return praiseCount;
    }
}
