package com.meldatra.tmyl.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.dating.AudioRoomActivity;
import com.meldatra.tmyl.view.activity.home.PersonHomeActivity;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;
import com.meldatra.tmyl.view.activity.mine.BindPhoneActivity;
import com.meldatra.tmyl.view.activity.other.MapViewActivity;
import com.meldatra.tmyl.view.activity.other.VideoPlayActivity;
import com.meldatra.tmyl.view.activity.user.EditUserInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Collections;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** The app's own message types in 阿明's chat with 小雨: each bubble shows and does what its tap does. */
@RunWith(RobolectricTestRunner.class)
public class BubblesTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    private ConversationActivity chat;

    /** Delivers the message from 小雨, taps the view showing the label and answers the screen the tap started, else null. */
    private Intent tap(String objectName, String json, String label) throws Exception {
        Chat.in("10001", objectName, json);
        Chat.tap(chat, label);
        return Shadows.shadowOf(chat).getNextStartedActivity();
    }

    private static int count(String request) {
        return Collections.frequency(StartSupport.requests(), request);
    }

    /** Taps the label and tells whether the tap placed a call (the invite and the pre-call info requests). */
    private boolean redials(String objectName, String json, String label) throws Exception {
        int invites = count("POST /api/2/msg/v1/callInvite");
        tap(objectName, json, label);
        return StartSupport.await(() -> count("POST /api/2/msg/v1/callInvite") > invites && count("POST /api/2/msg/v1/beforeCall") > invites, 3000);
    }

    @Test
    public void giftVideoRoomInviteLocationAndTipShowAndOpenTheirScreens() throws Exception {
        Chat.start("13800000002");
        chat = Chat.open("10001", "小雨");
        assertNull(tap("app:giftMsg", "{\"id\":\"10002\",\"title\":\"玫瑰\",\"icon\":\"\",\"svg\":\"\",\"coins\":10}", "玫瑰"));
        assertNotNull(Chat.find(chat, "10钻"));
        assertNotNull(Chat.find(chat, chat.getString(R.string.hint_giftmsg_receive)));

        Intent video = tap("app:videoMsg", "{\"thumbUrl\":\"\",\"videoUrl\":\"http://localhost/v.mp4\",\"second\":5}", "播放视频");
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://localhost/v.mp4", video.getStringExtra("url"));
        Intent room = tap("app:voiceInvitationMsg", "{\"content\":\"来语聊房一起玩\",\"roomId\":\"5001\"}", "来语聊房一起玩");
        assertEquals(AudioRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("5001", room.getStringExtra("roomId"));
        Intent map = tap("app:locMsg", "{\"url\":\"\",\"info\":\"深圳湾公园\",\"des\":\"南山区\",\"lat\":22.5,\"lng\":113.9}", "深圳湾公园");
        assertEquals(MapViewActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(22.5, map.getDoubleExtra("lat", 0), 0.001);

        Chat.in("10001", "app:TipMsg", "{\"text\":\"对方已关注你\"}");
        LinearLayout tipRow = (LinearLayout) Chat.find(chat, "对方已关注你").getParent().getParent();
        assertEquals(Gravity.CENTER_HORIZONTAL, tipRow.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(1, tipRow.getChildCount());
    }

    @Test
    public void clickableMessagesDoTheirActions() throws Exception {
        Chat.start("13800000002");
        chat = Chat.open("10001", "小雨");
        String msg = "{\"text\":\"%s\",\"action\":\"%s\",\"targetId\":\"10003\",\"name\":\"晓晓\",\"icon\":\"http://localhost/a.png\"}";
        Intent home = tap("app:clickableMsg", String.format(msg, "看主页", "USER_PAGE"), "看主页");
        assertEquals(PersonHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("10003", home.getStringExtra("uid"));
        assertEquals(BindPhoneActivity.class.getName(), tap("app:clickableMsg", String.format(msg, "绑定手机", "BIND_PHONE_NUM"), "绑定手机").getComponent().getClassName());
        assertEquals(EditUserInfoActivity.class.getName(), tap("app:clickableMsg", String.format(msg, "完善资料", "EDIT_PROFILE"), "完善资料").getComponent().getClassName());
        assertTrue(redials("app:clickableMsg", String.format(msg, "打给她", "MAKE_CALL"), "打给她"));
        Intent other = tap("app:clickableMsg", String.format(msg, "和她聊", "CHAT"), "和她聊");
        assertEquals("10003", other.getData().getQueryParameter("targetId"));
        assertTrue(chat.isFinishing());
    }

    @Test
    public void aQuestionsAnswerIsSentBackAndMarked() throws Exception {
        Chat.start("13800000002");
        chat = Chat.open("10001", "小雨");
        Chat.in("10001", "app:qaMsg", "{\"type\":\"TEXT\",\"content\":\"你喜欢什么？\",\"ansList\":[{\"id\":\"a1\",\"name\":\"看电影\",\"content\":\"我喜欢看电影\"},"
                + "{\"id\":\"a2\",\"name\":\"旅行\",\"content\":\"我喜欢旅行\"}]}");
        Chat.tap(chat, "看电影");

        assertTrue(StartSupport.await(() -> StartSupport.requests().contains("POST /api/2/msg/v1/choose_answer"), 3000));
        List<Message> latest = RongIMClient.getInstance().getLatestMessagesSync(Conversation.ConversationType.PRIVATE, "10001", 2);
        assertEquals("我喜欢看电影", ((TextMessage) latest.get(0).getContent()).getContent());
        assertEquals("{\"isQaReplayed\":true}", ((TextMessage) latest.get(0).getContent()).getExtra());
        assertTrue(latest.get(1).getExtra().contains("\"answered\":1"));
        assertNull(Chat.find(chat, "旅行"));
    }

    @Test
    public void callRecordsRedialByTheirRules() throws Exception {
        Chat.start("13800000002");
        chat = Chat.open("10001", "小雨");
        assertTrue(redials("app:callMsg", "{\"id\":\"10001\"}", "回拨"));
        assertTrue(redials("app:callLostMsg", "{\"mediaType\":1}", "回拨"));
        assertTrue(redials("RC:VCSummary", "{\"reason\":3,\"mediaType\":2,\"extra\":\"00:35\"}", "通话时长 00:35"));
        assertFalse(redials("RC:VCSummary", "{\"reason\":9,\"mediaType\":2}", "通话结束"));
    }
}
