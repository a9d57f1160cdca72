/*
 * ButterKnife.bind creates this binding for LocationDeniedView. Its constructor looks up the
 * button in the source view and assigns it to the target, and unbind() clears both references
 * exactly once.
 */
package com.meldatra.tmyl.view.widget;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class LocationDeniedView_ViewBinding implements Unbinder {
    private LocationDeniedView target;

    public LocationDeniedView_ViewBinding(LocationDeniedView target, View source) {
        this.target = target;
        target.locationdeniedRequest = Utils.findRequiredViewAsType(source, R.id.locationdenied_request, "field 'locationdeniedRequest'", Button.class);
    }

    @Override
    public final void unbind() {
        LocationDeniedView target = this.target;
        // A second unbind() fails here because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.locationdeniedRequest = null;
    }
}
