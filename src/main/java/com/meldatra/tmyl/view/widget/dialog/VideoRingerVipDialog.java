package com.meldatra.tmyl.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.meldatra.tmyl.R;

/**
 * Shown to the callee of a video call once the free ringing time is up: paying (VIP) lets the
 * call be answered. Confirm closes the dialog and calls the listener.
 */
public class VideoRingerVipDialog extends Dialog {

    public interface Listener {
        void onConfirm();
    }

    public Listener listener;

    public VideoRingerVipDialog(Activity activity) {
        super(activity, R.style.ACPLDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_videoringervip, null);
        setContentView(view);
        view.findViewById(R.id.dialog_videoringervip_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        view.findViewById(R.id.dialog_videoringervip_close).setOnClickListener(v -> dismiss());
    }
}
