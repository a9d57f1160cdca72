package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class CountDownDialog_ViewBinding implements Unbinder {
    private CountDownDialog target;
    private View viewDialogCountdownCancel;
    private View viewDialogCountdownConfirm;

    public CountDownDialog_ViewBinding(final CountDownDialog target, View source) {
        this.target = target;
        View view;
        target.dialogCountdownDivider = Utils.findRequiredViewAsType(source, R.id.dialog_countdown_divider, "field 'dialogCountdownDivider'", View.class);
        target.dialogCountdownContent = Utils.findRequiredViewAsType(source, R.id.dialog_countdown_content, "field 'dialogCountdownContent'", TextView.class);
        target.dialogCountdownTitle = Utils.findRequiredViewAsType(source, R.id.dialog_countdown_title, "field 'dialogCountdownTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dialog_countdown_cancel, "field 'dialogCountdownCancel' and method 'onViewClicked'");
        target.dialogCountdownCancel = Utils.castView(view, R.id.dialog_countdown_cancel, "field 'dialogCountdownCancel'", TextView.class);
        viewDialogCountdownCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_countdown_confirm, "field 'dialogCountdownConfirm' and method 'onViewClicked'");
        target.dialogCountdownConfirm = Utils.castView(view, R.id.dialog_countdown_confirm, "field 'dialogCountdownConfirm'", TextView.class);
        viewDialogCountdownConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CountDownDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogCountdownDivider = null;
        target.dialogCountdownCancel = null;
        target.dialogCountdownConfirm = null;
        target.dialogCountdownContent = null;
        target.dialogCountdownTitle = null;

        viewDialogCountdownCancel.setOnClickListener(null);
        viewDialogCountdownCancel = null;
        viewDialogCountdownConfirm.setOnClickListener(null);
        viewDialogCountdownConfirm = null;
    }
}
