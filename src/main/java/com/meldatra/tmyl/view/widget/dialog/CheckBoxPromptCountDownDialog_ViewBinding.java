/*
 * Attaches a CheckBoxPromptCountDownDialog to its layout. The content text and checkbox are stored
 * directly, and both buttons are stored and given click listeners that hand the clicked view to
 * onViewClicked, which tells them apart by id. unbind, allowed once, clears the four fields and
 * both listeners.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class CheckBoxPromptCountDownDialog_ViewBinding implements Unbinder {
    private CheckBoxPromptCountDownDialog target;
    private View btn1View;
    private View btn2View;

    public CheckBoxPromptCountDownDialog_ViewBinding(final CheckBoxPromptCountDownDialog target, View source) {
        this.target = target;
        target.dialogCbpContent = Utils.findRequiredViewAsType(source, R.id.dialog_cbp_content, "field 'dialogCbpContent'", TextView.class);
        target.dialogCbpCb = Utils.findRequiredViewAsType(source, R.id.dialog_cbp_cb, "field 'dialogCbpCb'", CheckBox.class);
        // The message names both the field and the method because this one lookup serves both;
        // castView then checks that the view is a TextView before it is stored.
        View view = Utils.findRequiredView(source, R.id.dialog_cbp_btn1, "field 'dialogCbpBtn1' and method 'onViewClicked'");
        target.dialogCbpBtn1 = Utils.castView(view, R.id.dialog_cbp_btn1, "field 'dialogCbpBtn1'", TextView.class);
        this.btn1View = view;
        // Debouncing guards onViewClicked against rapid repeat taps on either button.
        view.setOnClickListener(new DebouncingOnClickListener() {
                                      @Override
                                      public final void doClick(View v) {
                                          target.onViewClicked(v);
                                      }
                                  });
        view = Utils.findRequiredView(source, R.id.dialog_cbp_btn2, "field 'dialogCbpBtn2' and method 'onViewClicked'");
        target.dialogCbpBtn2 = Utils.castView(view, R.id.dialog_cbp_btn2, "field 'dialogCbpBtn2'", TextView.class);
        this.btn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                      @Override
                                      public final void doClick(View v) {
                                          target.onViewClicked(v);
                                      }
                                  });
    }

    @Override
    public final void unbind() {
        CheckBoxPromptCountDownDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.dialogCbpContent = null;
        target.dialogCbpCb = null;
        target.dialogCbpBtn1 = null;
        target.dialogCbpBtn2 = null;
        // Removing the listeners drops the anonymous classes, each of which holds the dialog, so
        // the views no longer keep it reachable.
        this.btn1View.setOnClickListener(null);
        this.btn1View = null;
        this.btn2View.setOnClickListener(null);
        this.btn2View = null;
    }
}
