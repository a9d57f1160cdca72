package com.comm.lib.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast管理类
 */
public final class ToastUtils {

    /**
     * 显示Toast，当前线程无法直接显示时交给主线程显示
     */
    public static void showToast(Context context, String text) {
        // If showing throws, the thread is assumed to lack a Looper: the toast is shown from the
        // main thread instead, and this thread goes on.
        try {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
        }

    }

    public static void showToastRes(Context context, int textRes) {
        showToast(context, context.getString(textRes));
    }
}
