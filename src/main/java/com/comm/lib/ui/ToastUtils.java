package com.comm.lib.ui;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast管理类
 */
public final class ToastUtils {

    /**
     * 显示Toast，当前线程无法直接显示时先准备Looper再显示
     */
    public static void showToast(Context context, String text) {
        // If showing throws, the thread is assumed to lack a Looper: one is prepared, the toast
        // shown again, and loop() then blocks this thread.
        try {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Looper.prepare();
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            Looper.loop();
        }

    }

    public static void showToastRes(Context context, int textRes) {
        showToast(context, context.getString(textRes));
    }
}
