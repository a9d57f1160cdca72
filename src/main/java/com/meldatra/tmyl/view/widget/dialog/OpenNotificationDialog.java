package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldatra.tmyl.R;

/**
 * Dialog with go and close buttons. Both buttons dismiss it.
 */
public class OpenNotificationDialog extends Dialog {
    @BindView
    Button dialogNotificationGo;
    @BindView
    ImageView dialogNotificationClose;
    @BindView
    TextView dialogNotificationTitle;

    private View.OnClickListener onClickListener;


    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_notification_close:
                dismiss();
                break;
            case R.id.dialog_notification_go:
                // Dismissed before the listener runs. If no listener is set, go behaves like
                // close.
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                break;
        }
    }

    protected OpenNotificationDialog() {
        super(null);
    }
}
