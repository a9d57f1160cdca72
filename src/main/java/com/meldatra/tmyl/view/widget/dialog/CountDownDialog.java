/*
 * Shows a message dialog whose confirm button stays disabled during a countdown and labels itself
 * with the seconds left, then becomes clickable and turns blue when time is up. setTime starts the
 * countdown, using 3000 ms unless a positive time is given. setContent sets the text and
 * setCancelVisible sets whether cancel shows. Either button closes the dialog, with confirm first
 * notifying the listener, and dismiss stops a running timer.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldatra.tmyl.R;

public class CountDownDialog extends Dialog {
    @BindView(R.id.dialog_countdown_divider)
    View dialogCountdownDivider;
    @BindView(R.id.dialog_countdown_cancel)
    TextView dialogCountdownCancel;
    @BindView(R.id.dialog_countdown_confirm)
    TextView dialogCountdownConfirm;
    @BindView(R.id.dialog_countdown_content)
    TextView dialogCountdownContent;

    CountDownListener listener;
    private long time;
    @BindView(R.id.dialog_countdown_title)
    TextView dialogCountdownTitle;
    private CountDownTimer countDownTimer;

    public CountDownDialog(Context context) {
        super(context, R.style.ACPLDialog);
        this.time = 3000L;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_countdown, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    public final void setContent(String content) {
        dialogCountdownContent.setText(content);
    }

    public final void setTime(long time) {
        // Zero or negative values keep the previous time, so a first call with 0 counts down from
        // 3000 ms.
        if (time > 0L) {
            this.time = time;
        }
        dialogCountdownConfirm.setEnabled(false);
        // Ticks come about every 990 ms. With l near 3000 the label reads 1 + 3015 / 1000 = 4s,
        // and it reads 1s once l + 15 falls below 1000.
        countDownTimer = new CountDownTimer(this.time, 990L) {
            @Override
            public final void onTick(long l) {
                CountDownDialog.this.dialogCountdownConfirm.setText(CountDownDialog.this.getContext().getString(R.string.confirm) + "[" + (1L + ((long)15 + l) / 1000L) + "s]");
                Log.d("CountDownButtonHelper", "time = " + l + " text = " + ((long)15 + l) / 1000L);
            }

            @Override
            public final void onFinish() {
                dialogCountdownConfirm.setEnabled(true);
                dialogCountdownConfirm.setText(CountDownDialog.this.getContext().getString(R.string.confirm));
                dialogCountdownConfirm.setTextColor(CountDownDialog.this.getContext().getResources().getColor(R.color.comm_blue));
            }
        };
        countDownTimer.start();
    }

    public final void setCancelVisible(boolean visible) {
        // The divider follows the cancel button so no stray line is left behind.
        dialogCountdownCancel.setVisibility(visible ? View.VISIBLE : View.GONE);
        dialogCountdownDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.dialog_countdown_cancel, R.id.dialog_countdown_confirm})
    public void onViewClicked(View view) {
        switch(view.getId()) {
            case R.id.dialog_countdown_cancel: {
                CountDownListener listener = this.listener;
                break;
            }
            case R.id.dialog_countdown_confirm:
                if (listener != null) {
                    listener.onConfirmClick();
                }
                break;
            default:
                break;
        }
        // Dismissal sits after the switch, so it runs for either button whether or not a listener
        // is set.
        dismiss();
    }

    @Override
    public void dismiss() {
        // Cancelling here stops onTick and onFinish from changing the button after the dialog is
        // closed; nulling the field lets a later dismiss skip this step.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.dismiss();
    }

    public interface CountDownListener {
        void onConfirmClick();
    }
}
