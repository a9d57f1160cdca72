package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.UpdateBean;
import com.meldatra.tmyl.hybrid.BrowserNavigator;

/**
 * New version notice. Update opens the download address outside the app; the cancel button is
 * hidden when the update is forced.
 */
public class UpdateDialog extends Dialog {

    public UpdateDialog(Context context, final UpdateBean bean) {
        super(context, R.style.ACPLDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_update, null);
        setContentView(view);
        ((TextView) view.findViewById(R.id.dialog_update_content)).setText(bean.getContent());
        view.findViewById(R.id.dialog_update_confirm).setOnClickListener(v -> {
            BrowserNavigator.openExternalUrl(getContext(), bean.getUrl());
            if (!bean.isForceUpdate()) {
                dismiss();
            }
        });
        View cancel = view.findViewById(R.id.dialog_update_cancel);
        cancel.setVisibility(bean.isForceUpdate() ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(v -> dismiss());
    }
}
