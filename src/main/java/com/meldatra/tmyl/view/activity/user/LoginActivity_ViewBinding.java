/*
 * Connects LoginActivity's layout to the activity. It binds the two buttons and the privacy
 * checkbox into fields, and routes taps on the buttons and on the two policy text views to
 * onViewClicked, whose switch on view id picks the action. The four clicked views are kept so that
 * unbind(), which may run only once, can detach their listeners.
 */
package com.meldatra.tmyl.view.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View viewWechat;
    private View viewPhone;
    private View viewPrivacy;
    private View viewPrivacy2;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.login_wechat, "field 'loginWechat' and method 'onViewClicked'");
        target.loginWechat = Utils.castView(view, R.id.login_wechat, "field 'loginWechat'", Button.class);
        viewWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_phone, "field 'loginPhone' and method 'onViewClicked'");
        target.loginPhone = Utils.castView(view, R.id.login_phone, "field 'loginPhone'", Button.class);
        viewPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The checkbox gets no listener; LoginActivity reads its checked state when a login button
        // is tapped.
        target.loginPrivacy = Utils.findRequiredViewAsType(source, R.id.login_privacy, "field 'loginPrivacy'", CheckBox.class);
        // The policy text views have no activity field; they are looked up only to attach a
        // listener, so the description names just the method.
        view = Utils.findRequiredView(source, R.id.login_privacy_tv, "method 'onViewClicked'");
        viewPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_privacy2_tv, "method 'onViewClicked'");
        viewPrivacy2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Capturing and clearing the target first makes a second call throw IllegalStateException
     * rather than touch fields that are already null.
     */
    @Override
    public final void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginWechat = null;
        target.loginPhone = null;
        target.loginPrivacy = null;

        // Removing the listeners drops the views' references to the activity, which the anonymous
        // listener classes hold.
        viewWechat.setOnClickListener(null);
        viewWechat = null;
        viewPhone.setOnClickListener(null);
        viewPhone = null;
        viewPrivacy.setOnClickListener(null);
        viewPrivacy = null;
        viewPrivacy2.setOnClickListener(null);
        viewPrivacy2 = null;
    }
}
