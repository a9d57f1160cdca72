/*
 * Base prompt dialog with a checkbox and two buttons: the first closes it, and the second reports
 * whether the box is checked to an optional listener and then closes it. It also declares the
 * listener interface that the count-down variant reuses.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldatra.tmyl.R;

public class CheckBoxPromptDialog extends Dialog {
    @BindView(R.id.dialog_cbp_btn1)
    TextView  dialogCbpBtn1;
    @BindView(R.id.dialog_cbp_btn2)
    TextView  dialogCbpBtn2;
    @BindView(R.id.dialog_cbp_content)
    TextView  dialogCbpContent;
    @BindView(R.id.dialog_cbp_cb)
    CheckBox  dialogCbpCb;

    private CheckBoxPromptListener listener;

    @OnClick({R.id.dialog_cbp_btn1, R.id.dialog_cbp_btn2})
    public void onViewClicked(View view) {
        switch(view.getId()) {
            case R.id.dialog_cbp_btn1:
                dismiss();
                break;
            case R.id.dialog_cbp_btn2:
                // Without a listener, confirm still dismisses the dialog; the checkbox state is
                // simply not reported.
                if (listener != null) {
                    listener.onConfirm(dialogCbpCb.isChecked());
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    protected CheckBoxPromptDialog() {
        super(null);
    }

    public interface CheckBoxPromptListener {
        void onConfirm(boolean checked);
    }
}
