/*
 * Shows a static map centred on one marker at the lat and lng extras of the intent, each
 * defaulting to 0 when missing. Gestures, zoom buttons and the scale view are turned off so the
 * view stays on that point. The lifecycle overrides pass resume, pause and destroy on to the map
 * controller and renderer.
 */
package com.meldatra.tmyl.view.activity.other;

import android.os.Bundle;

import butterknife.BindView;

import com.comm.lib.view.base.BaseActivity;
import com.tencent.mapsdk.render.MapRenderer;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.meldatra.tmyl.R;

public class MapViewActivity extends BaseActivity {

    @BindView(R.id.mapview_mv)
    MapView mapviewMv;

    private TencentMap map;

    @Override
    public final void initData(Bundle savedInstanceState) {
        showBackTitleRes(R.string.location_preview);

        map = mapviewMv.getMap();
        map.setGesturesEnabled(false);
        map.hideZoomButtons();
        map.hideScaleView();

        double lat = getIntent().getDoubleExtra("lat", 0);
        double lng = getIntent().getDoubleExtra("lng", 0);
        LatLng latLng = new LatLng(lat, lng);
        // Clearing first leaves only the single marker added below.
        map.clearAllOverlays();

        MarkerOptions baseMarker = new MarkerOptions();
        baseMarker.position = latLng;
        baseMarker.icon = BitmapDescriptorFactory.defaultMarker();
        baseMarker.draggable = true;
        map.addMarker(baseMarker);

        map.setCenter(latLng);
    }

    @Override
    public void onDestroy() {
        mapviewMv.mapController.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for a redraw on every resume, pairing with the renderer pause in onPause.
        mapviewMv.mapController.requestRender();
    }

    @Override
    public void onPause() {
        MapRenderer.pause();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_mapview;
    }

}
