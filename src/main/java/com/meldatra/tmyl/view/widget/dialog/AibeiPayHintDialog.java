/*
 * Shows a hint dialog from the dialog_aibeipayhintdialog layout in the ACPLDialog style. Its
 * single confirm button only closes it, and ButterKnife wires that button through the generated
 * binding.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldatra.tmyl.R;

public class AibeiPayHintDialog extends Dialog {
    public AibeiPayHintDialog(Context context) {
        super(context, R.style.ACPLDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_aibeipayhintdialog, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.dialog_aibeipay_confirm})
    public void onViewClicked(View view) {
        dismiss();
    }
}
