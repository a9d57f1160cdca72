/*
 * Hands out two shared Handlers: one on the main looper, built when the class loads, and one on a
 * single background HandlerThread started on first request; synchronization keeps it to one
 * thread.
 */
package com.comm.lib.ui;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class ThreadUtils {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static Handler workerHandler;

    public static Handler getMainHandler() {
        return sHandler;
    }

    public synchronized static Handler getWorkerHandler() {
        if (workerHandler == null) {
            HandlerThread thread = new HandlerThread("worker.thread.handler");
            thread.start();
            workerHandler = new Handler(thread.getLooper());
        }
        return workerHandler;
    }
}
