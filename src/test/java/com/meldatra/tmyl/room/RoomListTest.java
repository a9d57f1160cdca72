package com.meldatra.tmyl.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.dating.AudioRoomActivity;
import com.meldatra.tmyl.view.activity.home.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** The main screen's room tab: follow an online anchor, enter a room, open a new one; the bubble of the room the user is in. */
@RunWith(RobolectricTestRunner.class)
public class RoomListTest {

    @Rule
    public final TestRule start = StartSupport.rule();

    private ActivityController<MainActivity> main;

    private ActivityController<MainActivity> main() {
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("TAG_ROOMCHAT", true)).setup();
        return main;
    }

    /** The main screen closes, so what it still loads (the mine tab's user) reaches no later test. */
    @After
    public void closeMain() {
        main.pause().stop().destroy();
    }

    @Test
    public void anAnchorIsFollowedFromTheListAndATapEntersTheRoom() throws Exception {
        Rooms.login("13800000002");
        MainActivity main = main().get();
        RecyclerView anchors = main.findViewById(R.id.roomlist_anchors);
        assertTrue(StartSupport.await(() -> Rooms.shows(main, "佳怡"), 5000));

        // 欣怡 and 可馨 are followed already; 佳怡 is the first to follow.
        android.widget.TextView follow = (android.widget.TextView) Rooms.find(anchors, "关注");
        follow.performClick();
        assertTrue(StartSupport.await(() -> "已关注".contentEquals(follow.getText()), 5000));
        assertTrue(Rooms.api().getUserDetail("10018").blockingFirst().getData().isFollow());
        Rooms.tap(main.findViewById(R.id.roomlist_recyclerview), "交友相亲角");
        assertEquals("5002", Shadows.shadowOf(main).getNextStartedActivity().getStringExtra("roomId"));
    }

    @Test
    public void aNewRoomOpensAndShowsFirstInTheList() throws Exception {
        Rooms.login("13800000002");
        MainActivity main = main().get();
        StartSupport.await(() -> Rooms.shows(main, "深夜电台"), 5000);

        main.findViewById(R.id.roomlist_create).performClick();
        ((EditText) Rooms.dialog().findViewById(R.id.dialog_openroom_content)).setText("阿明的房间");
        ((EditText) Rooms.dialog().findViewById(R.id.dialog_openroom_des)).setText("随便聊聊");
        Rooms.tap(main.getWindow().getDecorView(), "确定");

        assertTrue(StartSupport.await(() -> StartSupport.nextScreen(main) != null && Rooms.shows(main, "阿明的房间"), 5000));
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(AudioRoomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("阿明的房间", RoomManager.getInstance().roomInfo.getTitle());
        assertEquals(next.getStringExtra("roomId"), RoomManager.getInstance().roomInfo.getRoomId());
        RecyclerView rooms = main.findViewById(R.id.roomlist_recyclerview);
        assertEquals("阿明的房间", ((android.widget.TextView) rooms.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_room_title)).getText().toString());
    }

    @Test
    public void theAnchorFloatsOverTheMainScreenOnlyWhileInARoomAndATapReturns() throws Exception {
        Rooms.login("13800000002");
        ActivityController<MainActivity> main = main();
        main.pause().resume();
        StartSupport.await(() -> false, 300);
        assertNull(Rooms.window());

        AudioRoomActivity room = Rooms.enter("5003");
        main.pause();
        room.findViewById(R.id.audioroom_minimize).performClick();
        main.resume();
        assertTrue(StartSupport.await(() -> Rooms.window() != null, 3000));
        Rooms.window().performClick();
        Intent back = Shadows.shadowOf(main.get()).getNextStartedActivity();
        assertEquals(AudioRoomActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("5003", back.getStringExtra("roomId"));
    }
}
