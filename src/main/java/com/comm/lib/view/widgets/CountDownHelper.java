package com.comm.lib.view.widgets;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码按钮倒计时：60秒内按钮不可点并显示剩余秒数，结束后恢复原文字并回调
 */
public class CountDownHelper {

    public interface OnFinishListener {
        void onFinish();
    }

    public OnFinishListener onFinishListener;
    private final TextView view;
    private final CountDownTimer timer;
    private final CharSequence originalText;

    public CountDownHelper(final TextView view) {
        this.view = view;
        this.originalText = view.getText();
        this.timer = new CountDownTimer(60 * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                CountDownHelper.this.view.setText((millisUntilFinished / 1000L) + "s");
            }

            @Override
            public void onFinish() {
                CountDownHelper.this.view.setEnabled(true);
                CountDownHelper.this.view.setText(originalText);
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            }
        };
    }

    public void start() {
        view.setEnabled(false);
        timer.start();
    }
}
