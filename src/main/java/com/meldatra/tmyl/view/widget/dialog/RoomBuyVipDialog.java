package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.hybrid.BrowserNavigator;

/**
 * Asks a non-VIP user in a voice room to buy VIP before talking to the named user. Buy opens the
 * VIP page; both buttons close the dialog.
 */
public class RoomBuyVipDialog extends Dialog {
    private final TextView contentView;

    public RoomBuyVipDialog(Context context) {
        super(context, R.style.ACPLDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_roombuyvip, null);
        setContentView(view);
        contentView = view.findViewById(R.id.dialog_roombuyvip_content);
        view.findViewById(R.id.dialog_roombuyvip_buy).setOnClickListener(v -> {
            dismiss();
            BrowserNavigator.openBuyVip(getContext(), PayEntry.SEND_MSG);
        });
        view.findViewById(R.id.dialog_roombuyvip_cancel).setOnClickListener(v -> dismiss());
    }

    public void setContent(String nickName) {
        contentView.setText(getContext().getString(R.string.room_buyvip_content, nickName));
    }
}
