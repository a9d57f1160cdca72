package com.meldatra.tmyl.bean.rxbus;

public class AnchorAuthEvent {
    private boolean done;
    private int progress;

    public AnchorAuthEvent(int progress) {
        this.progress = progress;
    }

    public boolean isDone() {
        return done;
    }

    public int getProgress() {
        return progress;
    }
}
