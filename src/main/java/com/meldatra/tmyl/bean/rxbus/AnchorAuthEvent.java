package com.meldatra.tmyl.bean.rxbus;

public class AnchorAuthEvent {
    private boolean done;
    private int progress;

    public AnchorAuthEvent(int progress) {
        this.progress = progress;
        // The wizard has three steps; progress past them means it is done.
        this.done = progress > 3;
    }

    public boolean isDone() {
        return done;
    }

    public int getProgress() {
        return progress;
    }
}
