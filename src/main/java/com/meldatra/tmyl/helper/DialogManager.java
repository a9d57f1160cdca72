package com.meldatra.tmyl.helper;

import com.comm.lib.app.AppContext;
import com.comm.lib.ui.ToastUtils;
import com.meldatra.tmyl.view.widget.dialog.AppDialogs;

public final class DialogManager extends AppContext {
    private static AppDialogs dialog;
    private static ToastUtils toast;

    /**
     * Creates one shared AppDialogs on the first request and returns that same one afterwards.
     */
    public static AppDialogs getDialog() {
        if (dialog == null) {
            dialog = new AppDialogs();
        }
        return dialog;
    }

    public static AppDialogs getInstance() {
        return getDialog();
    }

    public static ToastUtils getToastHelper() {
        return getToastUtilsInstance();
    }

    public static ToastUtils getToastUtils() {
        return getToastUtilsInstance();
    }

    public static ToastUtils getToastInstance() {
        return getToastUtilsInstance();
    }

    public static ToastUtils toastUtils() {
        return getToastUtilsInstance();
    }

    public static ToastUtils prepareToast() {
        return getToastUtilsInstance();
    }

    public static AppDialogs getHintInstance() {
        return getDialog();
    }

    public static AppDialogs getDialogFactory() {
        return getDialog();
    }

    public static AppDialogs getDialogHelper() {
        return getDialog();
    }

    public static AppDialogs getConfirmDialog() {
        return getDialog();
    }

    public static AppDialogs getDialogInstance() {
        return getDialog();
    }

    public static AppDialogs dialogUtils() {
        return getDialog();
    }

    public static AppDialogs getListDialog() {
        return getDialog();
    }

    public static AppDialogs onActionFailed() {
        return getDialog();
    }

    public static AppDialogs onActionStart() {
        return getDialog();
    }

    public static AppDialogs startRequest() {
        return getDialog();
    }

    public static AppDialogs onVerifyStart() {
        return getDialog();
    }

    public static AppDialogs onVerifyFailed() {
        return getDialog();
    }

    public static AppDialogs resetState() {
        return getDialog();
    }

    public static void dismissDialog() {
        getDialog().dismissWaitingDialog();
    }

    public static void dismissLoading() {
        getDialog().dismissWaitingDialog();
    }

    public static void hideDialog() {
        getDialog().dismissWaitingDialog();
    }

    public static void dismissAll() {
        getDialog().dismissWaitingDialog();
    }

    public static void dismissCurrent() {
        getDialog().dismissWaitingDialog();
    }

    public static void dismiss() {
        getDialog().dismissWaitingDialog();
    }

    private static ToastUtils getToastUtilsInstance() {
        if (toast == null) {
            toast = new ToastUtils();
        }
        return toast;
    }
}
