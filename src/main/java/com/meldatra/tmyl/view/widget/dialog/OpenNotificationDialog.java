/*
 * A dialog with a go button and a close icon. Close only dismisses the dialog. Go dismisses it and
 * then calls onClickListener if one is set.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldatra.tmyl.R;

public class OpenNotificationDialog extends Dialog {
    @BindView(R.id.dialog_notification_go)
    Button dialogNotificationGo;
    @BindView(R.id.dialog_notification_close)
    ImageView dialogNotificationClose;
    @BindView(R.id.dialog_notification_title)
    TextView dialogNotificationTitle;

    private View.OnClickListener onClickListener;


    @OnClick({R.id.dialog_notification_go, R.id.dialog_notification_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both cases dismiss the dialog. Go differs only in that it then notifies the
            // listener, passing the tapped view.
            case R.id.dialog_notification_close:
                dismiss();
                break;
            case R.id.dialog_notification_go:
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
