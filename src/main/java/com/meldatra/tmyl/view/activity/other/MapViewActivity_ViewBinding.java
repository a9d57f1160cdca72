/*
 * Assigns MapViewActivity's map view field from the given root and clears it on unbind. The lookup
 * is required, so it fails at once on a missing id or a wrong type.
 */
package com.meldatra.tmyl.view.activity.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.tencentmap.mapsdk.map.MapView;
import com.meldatra.tmyl.R;

public class MapViewActivity_ViewBinding implements Unbinder {
    private MapViewActivity target;

    public MapViewActivity_ViewBinding(MapViewActivity target, View source) {
        this.target = target;

        target.mapviewMv = Utils.findRequiredViewAsType(source, R.id.mapview_mv, "field 'mapviewMv'", MapView.class);
    }

    @Override
    public final void unbind() {
        MapViewActivity target = this.target;
        // The first call nulls the target, so unbinding a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapviewMv = null;
    }
}
