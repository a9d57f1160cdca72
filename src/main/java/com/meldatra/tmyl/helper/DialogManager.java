package com.meldatra.tmyl.helper;

import com.comm.lib.app.AppContext;
import com.meldatra.tmyl.view.widget.dialog.AppDialogs;

public final class DialogManager extends AppContext {
    private static AppDialogs dialog;

    /**
     * Creates one shared AppDialogs on the first request and returns that same one afterwards.
     */
    public static AppDialogs getDialog() {
        if (dialog == null) {
            dialog = new AppDialogs();
        }
        return dialog;
    }

}
