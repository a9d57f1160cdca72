/*
 * Assigns SplashActivity's version text field from the given root and clears it on unbind. The
 * lookup is required, so it fails at once on a missing id or a wrong type.
 */
package com.meldatra.tmyl.view.activity.other;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.splashVersion = Utils.findRequiredViewAsType(source, R.id.splash_version, "field 'splashVersion'", TextView.class);
    }

    @Override
    public final void unbind() {
        SplashActivity target = this.target;
        // The target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.splashVersion = null;
    }
}
