/*
 * Holds one lazily created AppDialogs and one ToastUtils for the whole app; dismissDialog closes
 * the waiting dialog, which the pay and WeChat helpers call before showing a toast.
 */
package com.meldatra.tmyl.helper;

import com.comm.lib.ui.ToastUtils;
import com.meldatra.tmyl.view.widget.dialog.AppDialogs;

public final class DialogManager {
    private static AppDialogs dialog;
    private static ToastUtils toast;

    public static AppDialogs getDialog() {
        if (dialog == null) {
            dialog = new AppDialogs();
        }
        return dialog;
    }

    public static ToastUtils getToastUtils() {
        if (toast == null) {
            toast = new ToastUtils();
        }
        return toast;
    }

    public static void dismissDialog() {
        getDialog().dismissWaitingDialog();
    }
}
