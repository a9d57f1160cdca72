/*
 * Shows a notice dialog built from a PopupNoticeMessage, with the message content in the body and
 * its confirm-button text on the leave button. Tapping leave passes the click to the optional
 * public onClickListener and then dismisses the dialog. Tapping cancel only dismisses it.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.message.content.PopupNoticeMessage;

public final class ViolationNoticeDialog extends Dialog implements View.OnClickListener {
    private TextView cancel;
    private TextView msg;
    public PopupNoticeMessage message;
    private TextView leave;
    /**
     * Set this before the user taps leave; if it is null, leave just closes the dialog.
     */
    public View.OnClickListener onClickListener;


    public ViolationNoticeDialog(Context context, PopupNoticeMessage message) {
        super(context, R.style.ACPLDialog);
        this.message = message;
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_violation_notice, null));
        leave = findViewById(R.id.dialog_incomecall_leave);
        cancel = findViewById(R.id.dialog_incomecall_cancel);
        msg = findViewById(R.id.msg);
        leave.setOnClickListener(this);
        cancel.setOnClickListener(v -> onCancelClicked(v));
        // message must be non-null, because its content and button text are read during
        // construction.
        msg.setText(this.message.getContent());
        leave.setText(this.message.getConfirmButtonText());
    }




    private void onCancelClicked(View v) {
        dismiss();
    }

    @Override
    public final void onClick(final View v) {
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
        dismiss();
    }

}
