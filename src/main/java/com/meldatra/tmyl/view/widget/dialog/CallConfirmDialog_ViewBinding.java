/*
 * Connects a CallConfirmDialog to its inflated layout. The constructor looks up the title and
 * price views by id, stores them in the dialog's fields, and attaches click listeners to the
 * hang-up and answer buttons that pass the clicked view to onViewClicked. unbind reverses this
 * once, clearing the fields and listeners so the views no longer hold the dialog.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class CallConfirmDialog_ViewBinding implements Unbinder {
    private CallConfirmDialog target;
    private View hungupView;
    private View answerView;

    public CallConfirmDialog_ViewBinding(final CallConfirmDialog target, View source) {
        this.target = target;
        target.callconfirmTitle = Utils.findRequiredViewAsType(source, R.id.callconfirm_title, "field 'callconfirmTitle'", TextView.class);
        target.callconfirmCoinPrice = Utils.findRequiredViewAsType(source, R.id.callconfirm_coin_price, "field 'callconfirmCoinPrice'", EditText.class);
        // findRequiredView throws if the id is absent from the layout; the description string only
        // feeds that error message.
        View view = Utils.findRequiredView(source, R.id.callconfirm_hungup, "method 'onViewClicked'");
        this.hungupView = view;
        // DebouncingOnClickListener guards onViewClicked against rapid repeat taps on this button.
        view.setOnClickListener(new DebouncingOnClickListener() {
                                      @Override
                                      public final void doClick(View v) {
                                          target.onViewClicked(v);
                                      }
                                  });
        view = Utils.findRequiredView(source, R.id.callconfirm_answer, "method 'onViewClicked'");
        this.answerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                      @Override
                                      public final void doClick(View v) {
                                          target.onViewClicked(v);
                                      }
                                  });
    }

    @Override
    public final void unbind() {
        CallConfirmDialog target = this.target;
        // A second unbind finds target already nulled and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.callconfirmTitle = null;
        target.callconfirmCoinPrice = null;
        this.hungupView.setOnClickListener(null);
        this.hungupView = null;
        this.answerView.setOnClickListener(null);
        this.answerView = null;
    }
}
