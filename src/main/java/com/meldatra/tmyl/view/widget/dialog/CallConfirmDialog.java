/*
 * Shows a call confirmation dialog in which answering goes ahead only after the user types the
 * locked voice price held in chatInfo, while hanging up needs no input. The constructor inflates
 * the layout and binds its views through ButterKnife, which also routes both button clicks into
 * onViewClicked. The caller sets chatInfo and confirmListener before the user acts. On a matching
 * answer, or on hang-up, the listener is called and the dialog is dismissed.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.lib.ui.KeyboardUtils;
import com.comm.lib.ui.ToastUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.BeforeChatInfoResponse;
import com.meldatra.tmyl.helper.DialogManager;

public class CallConfirmDialog extends Dialog {
    @BindView(R.id.callconfirm_coin_price)
    EditText callconfirmCoinPrice;
    @BindView(R.id.callconfirm_title)
    public TextView  callconfirmTitle;

    public CallConfirmListener confirmListener;
    public BeforeChatInfoResponse chatInfo;

    public CallConfirmDialog(Context context) {
        super(context, R.style.ACPLDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_callconfirm, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.callconfirm_hungup, R.id.callconfirm_answer})
    public void onViewClicked(View view) {
        switch(view.getId()) {
            case R.id.callconfirm_answer:
                // The typed text is trimmed and compared as a string with the price turned to
                // text, so a price of 30 accepts "30" or " 30 " but rejects "030". With no
                // chatInfo set, answering always shows the hint toast.
                if (chatInfo == null || !TextUtils.equals(callconfirmCoinPrice.getText().toString().trim(), chatInfo.getLockedVoicePrice() + "")) {
                    DialogManager.getDialog();
                    ToastUtils.showToastRes(getContext(), R.string.hint_please_input_right_lockprice);
                    return;
                }
                if (confirmListener != null) {
                    confirmListener.answer();
                    KeyboardUtils.hideKeyboard(getContext(), callconfirmCoinPrice);
                    dismiss();
                }
                break;
            case R.id.callconfirm_hungup:
                if (confirmListener != null) {
                    confirmListener.onHangup();
                    dismiss();
                }
                break;
        }
    }

    public interface CallConfirmListener {
        void answer();

        void onHangup();
    }
}
