// Stand-in for the ChinaUMS pppay plugin class com.chinaums.pppay.util.UiHelper (vendor SDK, not in source): toast and loading dialog of the plugin.
package com.chinaums.pppay.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

public final class UiHelper {
    private static LoadingDialog current;

    public static class LoadingDialog {
        private final ProgressDialog dialog;

        public LoadingDialog(Context context, String message, boolean cancelable) {
            dialog = new ProgressDialog(context);
            dialog.setMessage(message);
            dialog.setCancelable(cancelable);
        }

        public void show() {
            current = this;
            dialog.show();
        }

        public void dismiss() {
            if (current == this) {
                current = null;
            }
            dialog.dismiss();
        }
    }

    public static void showToast(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets the showing loading dialog's message to the text of messageId followed by extra.
     */
    public static void updateDialogMessage(Context context, int messageId, String extra) {
        if (current != null && context != null) {
            current.dialog.setMessage(context.getString(messageId) + extra);
        }
    }
}
