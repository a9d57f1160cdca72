/*
 * Tracks whether the app is in the foreground with a singleton that receives activity lifecycle
 * callbacks once init registers it. A resume marks the app foreground at once. A pause schedules a
 * check 500 ms later that marks it background only if no activity has resumed in the meantime.
 * This means moving from one activity to the next, where one pauses and the other resumes, does
 * not count as leaving. Only the resumed and paused callbacks do any work.
 */
package com.meldatra.tmyl.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {
    private static AppForegroundTracker INSTANCE = new AppForegroundTracker();
    private static String TAG = AppForegroundTracker.class.getSimpleName();
    /**
     * Delay in milliseconds; it must be longer than the gap between one activity pausing and the
     * next one resuming.
     */
    private final int backgroundDelay = 500;

    /**
     * app前后台状态标记，true=前台，false=后台
     */
    public boolean foreground = false;

    /**
     * activity是paused状态
     */
    private boolean isPaused = true;

    /**
     * Created without a Looper argument, so it uses the Looper of the thread that initialises this
     * class, and checks run on that thread.
     */
    private Handler handler = new Handler();

    /**
     * 检测后台token
     */
    private Runnable pendingBackgroundCheck;

    private AppForegroundTracker() {
    }

    public static void init(Application app) {
        app.registerActivityLifecycleCallbacks(INSTANCE);
    }

    public static AppForegroundTracker getInstance() {
        return INSTANCE;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        isPaused = false;
        foreground = true;
        // Cancelling means a pause from the previous activity can no longer produce a background
        // check after this resume.
        if (pendingBackgroundCheck != null) {
            // Cancel the pending background check
            handler.removeCallbacks(pendingBackgroundCheck);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        isPaused = true;
        // At most one check is pending, so the delay always counts from the latest pause.
        if (pendingBackgroundCheck != null) {
            handler.removeCallbacks(pendingBackgroundCheck);
        }
        pendingBackgroundCheck = AppForegroundTracker.this::checkForeground;
        handler.postDelayed(pendingBackgroundCheck, backgroundDelay);

    }

    private void checkForeground() {
        // Example: A pauses at 0 ms and B resumes at 100 ms, so the check is cancelled; if nothing
        // resumes by 500 ms, isPaused is still true and foreground becomes false.
        if (foreground && isPaused) {
            foreground = false;
            Log.i(TAG, "went background");
        } else {
            Log.i(TAG, "still foreground");
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
