package com.comm.lib.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Runnable that shows the captured text as a toast on whichever thread runs it.
 */
public final class ToastRunnable implements Runnable {
    final ToastUtils toastUtils;
    final Context context;
    final String text;

    public ToastRunnable(ToastUtils toastUtils, Context context, String text) {
        this.toastUtils = toastUtils;
        this.context = context;
        this.text = text;
    }

    @Override
    public final void run() {
        Toast.makeText(this.context, this.text, Toast.LENGTH_SHORT).show();
    }
}
