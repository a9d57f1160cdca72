/*
 * Asks the user to bind a phone number. The confirm button opens BindPhoneActivity, and both
 * confirm and cancel then close the dialog.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.mine.BindPhoneActivity;

public class BindPhoneDialog extends Dialog {
    public BindPhoneDialog(Context context) {
        super(context, R.style.ACPLDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bindphone, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.dialog_bindphone_confirm, R.id.dialog_bindphone_cancel})
    public void onViewClicked(View view) {
        // Only confirm launches the activity; cancel falls through to dismiss.
        if (view.getId() == R.id.dialog_bindphone_confirm) {
            Intent intent = new Intent(getContext(), BindPhoneActivity.class);
            getContext().startActivity(intent);
        }
        // Dismissed after the activity starts, so the dialog does not remain open behind it.
        dismiss();
    }
}
