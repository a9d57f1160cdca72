/*
 * Scrolls a RecyclerView without stopping by posting a task that reschedules itself every 50 ms
 * and moves the list 2 px on each axis per tick. start() sets both flags and posts the task, and
 * stop() clears running and removes pending posts. Touch events pause the loop on press and resume
 * it on release.
 */
package com.meldatra.tmyl.view.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {
    // Scrolls the list a little and reschedules itself while polling is active
    static final class AutoScrollTask implements Runnable {
        /**
         * The reference is weak, so the queued task holds no strong reference to the view; once
         * the view is collected, run() does nothing and the chain ends.
         */
        private final WeakReference<AutoPollRecyclerView> viewRef;

        public AutoScrollTask(AutoPollRecyclerView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public final void run() {
            AutoPollRecyclerView rv = this.viewRef.get();
            if (rv != null && rv.running && rv.started) {
                rv.scrollBy(2, 2);
                // Reposting keeps the loop going: 2 px every 50 ms is 40 px per second on each
                // axis.
                rv.postDelayed(rv.pollTask, (long) 50);
            }
        }
    }

    private boolean running;
    /**
     * Only start() sets this, and nothing here clears it, so after the first start() every release
     * resumes polling, even after stop().
     */
    private boolean started;
    AutoScrollTask pollTask = new AutoScrollTask(this);

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void start() {
        if (this.running) {
            // Removes the pending post first, so two rescheduling chains never run at once.
            stop();
        }
        this.running = true;
        this.started = true;
        postDelayed(this.pollTask, 50);
    }

    public final void stop() {
        this.running = false;
        removeCallbacks(this.pollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Pause while the finger moves the list.
            case MotionEvent.ACTION_DOWN:
                if (this.running) {
                    stop();
                    break;
                }
                break;
            // Up, cancel and outside resume only if start() was ever called.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (this.started) {
                    start();
                    break;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
