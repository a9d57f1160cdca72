/*
 * Finds the current process name by matching its pid against the running app processes reported by
 * ActivityManager, and returns null when no entry matches.
 */
package com.comm.lib.ui;

import android.app.ActivityManager;
import android.content.Context;

public final class ProcessUtils {

    public static String getCurProcessName(Context context) {

        int pid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {

            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;

    }
}
