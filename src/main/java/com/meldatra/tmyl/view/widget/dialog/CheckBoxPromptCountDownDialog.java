/*
 * Shows a prompt with a checkbox and a single visible confirm button, since the first button is
 * hidden at construction. Confirming passes the checkbox state to a listener typed with
 * CheckBoxPromptDialog's interface, then closes the dialog. Its public countDownTimer and button
 * fields let other code run a countdown on the confirm label, as the timer class beside it does.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldatra.tmyl.R;

public class CheckBoxPromptCountDownDialog extends Dialog {
    @BindView(R.id.dialog_cbp_btn1)
    TextView  dialogCbpBtn1;
    @BindView(R.id.dialog_cbp_btn2)
    public TextView  dialogCbpBtn2;
    @BindView(R.id.dialog_cbp_content)
    public TextView  dialogCbpContent;

    public CheckBoxPromptDialog.CheckBoxPromptListener listener;
    @BindView(R.id.dialog_cbp_cb)
    public CheckBox  dialogCbpCb;

    public CountDownTimer countDownTimer;

    public CheckBoxPromptCountDownDialog(Context context) {
        super(context, R.style.ACPLDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_checkboxprompt, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Hiding the first button leaves confirm as the only button that closes the dialog, though
        // the click handling for the hidden button stays in place.
        dialogCbpBtn1.setVisibility(View.GONE);
    }

    @OnClick({R.id.dialog_cbp_btn1, R.id.dialog_cbp_btn2})
    public void onViewClicked(View view) {
        switch(view.getId()) {
            case R.id.dialog_cbp_btn1:
                dismiss();
                break;
            case R.id.dialog_cbp_btn2:
                if (listener != null) {
                    listener.onConfirm(dialogCbpCb.isChecked());
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
