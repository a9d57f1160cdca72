package com.meldatra.tmyl.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.other.PermissionActivity;
import com.meldatra.tmyl.view.activity.other.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** PermissionActivity on a first run lists the permissions the app uses; confirm goes on to the launch screen. */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    @Rule
    public final TestRule start = StartSupport.rule();

    @Test
    public void firstRunShowsThePermissionList() throws Exception {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.permission_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);

        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.item_permission_title)).getText().toString());
        }
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("[定位信息, 使用相机, 文件存储, 录音（麦克风）]", titles.toString());
        assertTrue(activity.findViewById(R.id.permission_contentview).isShown());

        activity.findViewById(R.id.permission_confirm).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(SplashActivity.class.getName(), StartSupport.nextScreen(activity));
        assertTrue(activity.isFinishing());
    }
}
