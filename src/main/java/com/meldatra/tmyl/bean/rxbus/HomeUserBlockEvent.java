package com.meldatra.tmyl.bean.rxbus;

public class HomeUserBlockEvent {
    private int position;

    public int getPosition() {
        return position;
    }
}
