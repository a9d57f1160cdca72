package com.meldatra.tmyl.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.CallBilling;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.home.MainActivity;
import com.meldatra.tmyl.view.activity.home.PersonHomeActivity;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;
import com.meldatra.tmyl.view.activity.wallet.BackDesActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/** 阿明 (10002) opens a private chat with 小雨 (10001), talks with her (her side injected) and sees the unread count. */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void personHomeOpensTheChatWithItsHeaderPreChatInfoAndTypingState() throws Exception {
        Chat.start("13800000002");
        PersonHomeActivity home = Robolectric.buildActivity(PersonHomeActivity.class, new Intent().putExtra("uid", "10001")).setup().get();
        assertTrue(StartSupport.await(() -> text(home, R.id.personhome_nickname).length() > 0, 8000));
        home.findViewById(R.id.personhome_chat).performClick();
        Intent kit = Shadows.shadowOf(home).peekNextStartedActivity();
        assertEquals("rong://com.meldatra.tmyl/conversation/private?targetId=10001&title=%E5%B0%8F%E9%9B%A8", kit.getData().toString());
        ConversationActivity chat = Chat.follow(home, ConversationActivity.class);

        assertEquals("小雨", text(chat, R.id.conversation_title));
        assertEquals("10002", text(chat, R.id.conversation_user_self_id));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.conversation_rightimg).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.conversation_call).getVisibility());
        assertTrue(StartSupport.await(() -> text(chat, R.id.conversation_info).equals("深圳市/30岁"), 8000));
        assertTrue(StartSupport.requests().contains("POST /api/2/log/v1/to_msg"));
        assertEquals("10001", CallBilling.getInstance().uid);
        RongIMClient.injectTypingStatus(Conversation.ConversationType.PRIVATE, "10001", Collections.singleton("10001"));
        assertTrue(StartSupport.await(() -> text(chat, R.id.conversation_title).equals("对方正在输入…"), 3000));
    }

    @Test
    public void textImageAndVoiceGoBothWaysAndReachThePeersConversation() throws Exception {
        Chat.start("13800000002");
        ConversationActivity chat = Chat.open("10001", "小雨");
        assertTrue(StartSupport.await(() -> chat.conversationInfo.getText().length() > 0, 8000));
        ((EditText) Chat.find(chat, "请输入消息")).setText("你好，在吗");
        Chat.tap(chat, "发送");
        assertNotNull(Chat.find(chat, "你好，在吗"));
        Chat.tap(chat, "图片");
        Intent pick = Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(chat.getCacheDir(), "photo.png");
        assertTrue(photo.createNewFile());
        Shadows.shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Chat.tap(chat, "语音");
        StartSupport.await(() -> false, 2000);
        Chat.tap(chat, "发送语音");

        List<Message> sent = RongIMClient.getInstance().getLatestMessagesSync(Conversation.ConversationType.PRIVATE, "10001", 10);
        assertEquals(3, sent.size());
        assertTrue(((VoiceMessage) sent.get(0).getContent()).getDuration() >= 2);
        assertEquals(Uri.fromFile(photo), ((ImageMessage) sent.get(1).getContent()).getMediaUrl());
        assertEquals("你好，在吗", ((TextMessage) sent.get(2).getContent()).getContent());
        Chat.in("10001", "RC:TxtMsg", "{\"content\":\"在的\"}");
        assertNotNull(Chat.find(chat, "在的"));
        Chat.in("10001", "RC:ImgMsg", "{\"imageUri\":\"http://localhost/p.png\"}");
        Chat.in("10001", "RC:VcMsg", "{\"duration\":3}");
        assertNotNull(Chat.find(chat, "语音 3″"));

        // 小雨's own storage holds what he sent, unread.
        RongIMClient.connect(BackendServer.user("10001").get("rcToken").getAsString(), null);
        Conversation hers = RongIMClient.getInstance().getConversationListSync().get(0);
        assertEquals("10002", hers.getTargetId());
        assertEquals(3, hers.getUnreadMessageCount());
        assertEquals(Message.MessageDirection.RECEIVE, RongIMClient.getInstance().getLatestMessagesSync(Conversation.ConversationType.PRIVATE, "10002", 1).get(0).getMessageDirection());
    }

    @Test
    public void theMessageTabAndTheTipFollowTheUnreadCount() throws Exception {
        Chat.start("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Chat.in("10001", "RC:TxtMsg", "{\"content\":\"在吗\"}");
        Chat.in("10001", "RC:VcMsg", "{\"duration\":2}");
        assertTrue(StartSupport.await(() -> text(main, R.id.main_tab_msg).equals("消息(2)"), 3000));
        BackDesActivity other = Robolectric.buildActivity(BackDesActivity.class).setup().get();
        assertEquals("2条新消息", text(other, R.id.txt_msg_tip));

        Chat.open("10001", "小雨");
        assertTrue(StartSupport.await(() -> text(main, R.id.main_tab_msg).equals("消息"), 3000));
        assertEquals(View.GONE, Robolectric.buildActivity(BackDesActivity.class).setup().get().findViewById(R.id.layout_tip).getVisibility());
    }
}
