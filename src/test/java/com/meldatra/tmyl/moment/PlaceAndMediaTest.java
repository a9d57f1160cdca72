package com.meldatra.tmyl.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.AddressChooseBean;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.moment.ChooseLocationActivity;
import com.meldatra.tmyl.view.activity.other.MapViewActivity;
import com.meldatra.tmyl.view.activity.other.VideoPlayActivity;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.tencent.mapsdk.raster.model.GeoPoint;
import com.tencent.tencentmap.mapsdk.map.MapView;

import java.util.Locale;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** Choosing a place (fix from the location setting, search by the place service), the map preview and video play. */
@RunWith(RobolectricTestRunner.class)
public class PlaceAndMediaTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    private ChooseLocationActivity choose;

    @After
    public void noFix() {
        System.clearProperty("tencent.location");
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The position of the one marker (the in-tree MarkerOverlay's view) on the screen's map. */
    private static String marker(Activity activity, int mapId) {
        MapView map = activity.findViewById(mapId);
        assertEquals(1, map.mapController.overlayManager.animatingViews.size());
        GeoPoint p = ((MapView.LayoutParams) map.getChildAt(map.getChildCount() - 1).getLayoutParams()).position;
        return String.format(Locale.ROOT, "%.4f, %.4f", p.latitude, p.longitude);
    }

    private RecyclerView openChoose() throws Exception {
        UserManager.InstanceHolder.getInstance().setUserInfo(StartSupport.login("13800000002"));
        System.setProperty("tencent.location", "22.5400,113.9800,广东省,深圳市,深南大道");
        choose = Robolectric.buildActivity(ChooseLocationActivity.class, new Intent().putExtra("keyword", (String) null)).setup().get();
        RecyclerView places = choose.findViewById(R.id.choose_location_recyclerview);
        assertTrue(StartSupport.await(() -> places.getAdapter().getItemCount() == 2, 8000));
        return places;
    }

    @Test
    public void fixShowsCityAndStreetAndTypingSearchesPlaces() throws Exception {
        RecyclerView places = openChoose();
        assertEquals("深圳市深南大道", text(choose, R.id.choose_location_city));
        assertEquals("22.5400, 113.9800", marker(choose, R.id.choose_location_mapview));

        ((EditText) choose.findViewById(R.id.choose_location_keyword)).setText("华强");
        assertTrue(StartSupport.await(() -> places.getAdapter().getItemCount() == 1 && places.findViewHolderForAdapterPosition(0) != null, 8000));
        assertEquals("华强北步行街", ((TextView) places.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_chooselocation_title)).getText().toString());
        places.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("22.5450, 114.0850", marker(choose, R.id.choose_location_mapview));
    }

    @Test
    public void pickReturnsThePlaceAsData() throws Exception {
        RecyclerView places = openChoose();
        assertTrue(StartSupport.await(() -> places.findViewHolderForAdapterPosition(0) != null, 8000));
        places.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_chooselocation_choose).performClick();

        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(choose).getResultCode());
        AddressChooseBean data = (AddressChooseBean) Shadows.shadowOf(choose).getResultIntent().getSerializableExtra("data");
        assertEquals("世界之窗", data.getLocation());
        assertEquals("广东省深圳市南山区深南大道9037号", data.getAddress());
        assertEquals(22.5362, data.getLat(), 1e-6);
        assertEquals(113.9735, data.getLng(), 1e-6);
    }

    @Test
    public void mapPreviewShowsTheMarkerAtItsPosition() {
        MapViewActivity map = Robolectric.buildActivity(MapViewActivity.class, new Intent().putExtra("lat", 39.9163).putExtra("lng", 116.3972)).setup().get();
        assertEquals("位置预览", text(map, R.id.view_actionbar_title));
        assertEquals("39.9163, 116.3972", marker(map, R.id.mapview_mv));
    }

    @Test
    public void videoPlaysAndStopsInOnPause() {
        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class,
                new Intent().putExtra("url", "http://localhost/v.mp4").putExtra("des", "视频消息")).setup();
        PLVideoTextureView player = controller.get().findViewById(R.id.videoplay_vp);
        assertEquals("视频消息", text(controller.get(), R.id.videoplay_des));
        assertTrue(player.isPlaying());

        controller.pause();
        assertFalse(player.isPlaying());
    }
}
