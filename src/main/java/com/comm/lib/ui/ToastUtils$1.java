/*
 * Runnable holding a context and a text taken at construction; run shows them as a short toast on
 * whatever thread executes it, so that thread needs a Looper, for example the main thread.
 */
package com.comm.lib.ui;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils$1 implements Runnable {
    final ToastUtils val$toastUtils;
    final Context val$context;
    final String val$text;

    public ToastUtils$1(ToastUtils this$0, Context value, String str) {
        this.val$toastUtils = this$0;
        this.val$context = value;
        this.val$text = str;
    }

    @Override
    public final void run() {
        Toast.makeText(this.val$context, this.val$text, Toast.LENGTH_SHORT).show();
    }
}
