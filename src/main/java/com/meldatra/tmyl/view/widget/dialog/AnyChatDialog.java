package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.comm.lib.view.widgets.CircleProgressView;
import com.meldatra.tmyl.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Progress dialog of a random chat search: a progress ring, a count and up to three avatars. The
 * close button dismisses it.
 */
public class AnyChatDialog extends Dialog {
    CircleProgressView dialogAnychatPb;
    TextView dialogAnychatCount;
    ImageView dialogAnychatImg;
    CircleImageView dialogAnychatHead1;
    LinearLayout dialogAnychatHead1Ll;
    CircleImageView dialogAnychatHead2;
    LinearLayout dialogAnychatHead2Ll;
    CircleImageView dialogAnychatHead3;
    LinearLayout dialogAnychatHead3Ll;
    ImageView dialogAnychatClose;

    public AnyChatDialog(Context context) {
        super(context, R.style.ACPLDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_anychat, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    public void onViewClicked() {
        dismiss();
    }
}
