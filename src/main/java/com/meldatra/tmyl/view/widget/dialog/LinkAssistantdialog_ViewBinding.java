/*
 * Connects a LinkAssistantdialog to its inflated layout. The constructor finds each required view
 * by id and stores it in the dialog's fields, and it sends taps on the confirm and close views to
 * the dialog's onViewClicked. unbind can run once; it clears those fields and removes both
 * listeners.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.meldatra.tmyl.R;

public class LinkAssistantdialog_ViewBinding implements Unbinder  {



    /**
     * unbind sets this to null, which is how a second unbind is detected.
     */
    private LinkAssistantdialog target;
    private View confirmView;
    /**
     * The close view has no field on the target, so unbind can only reach it through this
     * reference to remove its listener.
     */
    private View closeView;

    public LinkAssistantdialog_ViewBinding(final LinkAssistantdialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException that names the quoted field if
        // source lacks the id or the view has a different type, so a layout change fails here and
        // does not leave a null field.
        target.linkassistantSettingTitl1 = Utils.findRequiredViewAsType(source, R.id.linkassistant_setting_titl1, "field 'linkassistantSettingTitl1'", TextView.class);
        target.linkassistantSettingSwitch1 = Utils.findRequiredViewAsType(source, R.id.linkassistant_setting_switch1, "field 'linkassistantSettingSwitch1'", SwitchButton.class);
        target.linkassistantSettingTitl2 = Utils.findRequiredViewAsType(source, R.id.linkassistant_setting_titl2, "field 'linkassistantSettingTitl2'", TextView.class);
        target.linkassistantSettingSwitch2 = Utils.findRequiredViewAsType(source, R.id.linkassistant_setting_switch2, "field 'linkassistantSettingSwitch2'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.linkassistant_setting_confirm, "field 'linkassistantSettingConfirm' and method 'onViewClicked'");
        target.linkassistantSettingConfirm = Utils.castView(view, R.id.linkassistant_setting_confirm, "field 'linkassistantSettingConfirm'", Button.class);
        confirmView = view;
        // Confirm and close both forward to the same onViewClicked, which has to tell them apart
        // by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linkassistantSettingDes1 = Utils.findRequiredViewAsType(source, R.id.linkassistant_setting_des1, "field 'linkassistantSettingDes1'", TextView.class);
        target.linkassistantSettingDes2 = Utils.findRequiredViewAsType(source, R.id.linkassistant_setting_des2, "field 'linkassistantSettingDes2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linkassistant_setting_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public final void unbind() {
        // The field is copied to a local so it can be nulled first; after that, a repeated call
        // reaches the exception.
        LinkAssistantdialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.linkassistantSettingTitl1 = null;
            target.linkassistantSettingSwitch1 = null;
            target.linkassistantSettingTitl2 = null;
            target.linkassistantSettingSwitch2 = null;
            target.linkassistantSettingConfirm = null;
            target.linkassistantSettingDes1 = null;
            target.linkassistantSettingDes2 = null;
            // Removing the listeners drops their references to the target.
            confirmView.setOnClickListener(null);
            confirmView = null;
            closeView.setOnClickListener(null);
            closeView = null;
        }
    }
}
