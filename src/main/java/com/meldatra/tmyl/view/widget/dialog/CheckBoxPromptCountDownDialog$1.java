/*
 * Counts down on the prompt dialog's second button, ticking about every 990 ms and writing the
 * remaining seconds into its label. When time runs out it enables the button, restores the plain
 * confirm text and turns it blue.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.CountDownTimer;
import android.util.Log;

import com.meldatra.tmyl.R;

public final class CheckBoxPromptCountDownDialog$1 extends CountDownTimer {
    final CheckBoxPromptCountDownDialog dialog;

    public CheckBoxPromptCountDownDialog$1(CheckBoxPromptCountDownDialog dialog, long l) {
        super(l, 990L);
        this.dialog = dialog;
    }

    @Override
    public final void onTick(long l) {
        // The seconds shown are 1 + (l + 15) / 1000 with integer division: l = 2990 gives 4s, l =
        // 984 gives 1s.
        this.dialog.dialogCbpBtn2.setText(dialog.getContext().getString(R.string.confirm) + "[" + (1L + ((long)15 + l) / 1000L) + "s]");
        Log.d("CountDownButtonHelper", "time = " + l + " text = " + ((long)15 + l) / 1000L);
    }

    @Override
    public final void onFinish() {
        dialog.dialogCbpBtn2.setEnabled(true);
        dialog.dialogCbpBtn2.setText(dialog.getContext().getString(R.string.confirm));
        dialog.dialogCbpBtn2.setTextColor(dialog.getContext().getResources().getColor(R.color.comm_blue));
    }
}
