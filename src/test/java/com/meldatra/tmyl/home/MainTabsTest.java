package com.meldatra.tmyl.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.dating.AudioRoomActivity;
import com.meldatra.tmyl.view.activity.home.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The main screen's moment and room tabs load their lists from the backend. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Rule
    public final TestRule start = StartSupport.rule();

    private MainActivity openMainOn(String tag) {
        UserManager.InstanceHolder.getInstance().setUserInfo(StartSupport.login("13800000002"));
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(tag, true)).setup().get();
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void momentsShowWithAuthorAndTextAndASecondPageLoads() throws Exception {
        MainActivity main = openMainOn("TAG_MOMENT");
        RecyclerView moments = main.findViewById(R.id.moment_recyclerview);

        assertTrue(StartSupport.await(() -> moments.getAdapter().getItemCount() == 10 && moments.findViewHolderForAdapterPosition(0) != null, 5000));
        assertEquals("小雨", text(moments, 0, R.id.item_moment_nickname));
        assertEquals("今天天气真好，出去走走", text(moments, 0, R.id.item_moment_content));
        ((SmartRefreshLayout) main.findViewById(R.id.moment_refresh)).autoLoadMore();
        assertTrue(StartSupport.await(() -> moments.getAdapter().getItemCount() == 20, 5000));
    }

    @Test
    public void roomsAndOnlineAnchorsShowAndATapEntersTheRoom() throws Exception {
        MainActivity main = openMainOn("TAG_ROOMCHAT");
        RecyclerView rooms = main.findViewById(R.id.roomlist_recyclerview);
        RecyclerView anchors = main.findViewById(R.id.roomlist_anchors);

        assertTrue(StartSupport.await(() -> rooms.getAdapter().getItemCount() == 4 && anchors.getAdapter().getItemCount() > 0
                && rooms.findViewHolderForAdapterPosition(0) != null && anchors.findViewHolderForAdapterPosition(0) != null, 5000));
        assertEquals("深夜电台", text(rooms, 0, R.id.item_room_title));
        // Anchors who own a room shown are left out of the online ones.
        assertEquals("欣怡", text(anchors, 0, R.id.item_live_anchor_nickname));
        rooms.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(AudioRoomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5001", next.getStringExtra("roomId"));
        ((SmartRefreshLayout) main.findViewById(R.id.roomlist_refresh)).autoLoadMore();
        assertTrue(StartSupport.await(() -> rooms.getAdapter().getItemCount() == 6, 5000));
    }
}
