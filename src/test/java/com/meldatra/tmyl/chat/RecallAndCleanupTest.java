package com.meldatra.tmyl.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.helper.ImManager;
import com.meldatra.tmyl.helper.SenderCleanupCallback;
import com.meldatra.tmyl.network.ApiRetrofitFactory;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.wallet.BackDesActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** Recall on read (msg/v1/recallReadReceipt) and the conversation cleanups, as 阿明 (10002). */
@RunWith(RobolectricTestRunner.class)
public class RecallAndCleanupTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    private static final long DAY = 24 * 3600 * 1000L;

    private static Message in(String text, String extra, int receivedFlags) {
        TextMessage content = TextMessage.obtain(text);
        content.setExtra(extra);
        Message m = Message.obtain("10001", Conversation.ConversationType.PRIVATE, content);
        m.setSenderUserId("10001");
        m.setMessageDirection(Message.MessageDirection.RECEIVE);
        m.setReceivedStatus(new Message.ReceivedStatus(receivedFlags));
        return RongIMClient.injectIncomingMessage(m);
    }

    private static List<String> texts() {
        List<String> out = new ArrayList<>();
        for (Message m : RongIMClient.getInstance().getLatestMessagesSync(Conversation.ConversationType.PRIVATE, "10001", 10)) {
            out.add(0, ((TextMessage) m.getContent()).getContent());
        }
        return out;
    }

    private static List<String> conversations() {
        List<String> ids = new ArrayList<>();
        for (Conversation c : RongIMClient.getInstance().getConversationListSync()) {
            ids.add(c.getTargetId());
        }
        java.util.Collections.sort(ids);
        return ids;
    }

    private static void old(String from, int count, long age) {
        for (int i = 0; i < count; i++) {
            RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, from, from, new Message.ReceivedStatus(1),
                    TextMessage.obtain("旧消息" + i), System.currentTimeMillis() - age, null);
        }
    }

    @Test
    public void onlyUnretrievedRecallMessagesAreRecalledOnceReadInAnOpenChat() throws Exception {
        Chat.start("13800000002");
        Robolectric.buildActivity(BackDesActivity.class).setup();
        in("读后撤回一", "{\"recall\":true}", 0);
        StartSupport.await(() -> false, 500);
        assertFalse(StartSupport.requests().contains("POST /api/2/msg/v1/recallReadReceipt"));
        assertEquals("[读后撤回一]", texts().toString());

        Chat.open("10001", "小雨");
        in("普通消息", null, 0);
        in("已取回的", "{\"recall\":true}", 8);
        in("读后撤回二", "{\"recall\":true}", 0);
        assertTrue(StartSupport.await(() -> texts().toString().equals("[普通消息, 已取回的]"), 6000));
        assertTrue(StartSupport.requests().contains("POST /api/2/msg/v1/recallReadReceipt"));
    }

    @Test
    public void cleanupsRemoveExactlyWhatTheirRulesName() throws Exception {
        Chat.start("13800000002");
        SAPI api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
        api.follow("10003").blockingFirst();
        old("10003", 1, 4 * DAY);
        old("10004", 2, 4 * DAY);
        old("10005", 1, 4 * DAY);
        RongIMClient.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, "10005", true, null);
        old("10006", 1, DAY);
        old("10007", 30, 4 * DAY);

        ImManager.getInstance().cleanUnfollowedConversations();
        assertTrue(StartSupport.await(() -> !conversations().contains("10004"), 5000));
        assertEquals("[10003, 10005, 10006, 10007]", conversations().toString());
        ImManager.getInstance().cleanOldConversations();
        assertTrue(StartSupport.await(() -> conversations().size() == 1, 3000));
        assertEquals("[10006]", conversations().toString());

        old("10008", 2, 0);
        old("10009", 1, 0);
        RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, "10009", Message.SentStatus.SENT, TextMessage.obtain("我的"), null);
        RongIMClient.getInstance().getConversationList(new SenderCleanupCallback(ImManager.getInstance(), "10008"));
        assertTrue(StartSupport.await(() -> conversations().toString().equals("[10006, 10009]"), 3000));
    }
}
