package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meldatra.tmyl.R;

/**
 * Tells the user what a chat costs. "I know" closes it.
 */
public class ChatPriceHintDialog extends Dialog {
    TextView chatpricehintTitle;
    TextView chatpricehintContent;
    TextView chatpricehintIknow;
    CheckBox chatpricehintCb;
    LinearLayout chatpricehintLl;
    ImageView chatpricehintIcon;

    public ChatPriceHintDialog(Context context) {
        super(context, R.style.ACPLDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_chatpricehint, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    public void onViewClicked() {
        dismiss();
    }
}
