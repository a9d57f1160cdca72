package com.meldatra.tmyl.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.ImManager;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.home.PersonHomeActivity;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/** The chat header by the peer's id and the user's kind, and the system ids that pre-chat info and portraits skip. */
@RunWith(RobolectricTestRunner.class)
public class ChatHeaderTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    private static int rightImage(ConversationActivity chat) {
        ImageView right = chat.findViewById(R.id.conversation_rightimg);
        return right.getVisibility() == View.VISIBLE ? Shadows.shadowOf(right.getDrawable()).getCreatedFromResId() : 0;
    }

    private static int call(ConversationActivity chat) {
        return chat.findViewById(R.id.conversation_call).getVisibility();
    }

    @Test
    public void rightImageByIdAndSystemIdsWithoutPreChatInfo() throws Exception {
        Chat.start("13800000002");
        for (String system : new String[]{"10000", "20001", "30000"}) {
            assertEquals(0, rightImage(Chat.open(system, "系统")));
        }
        assertEquals(R.drawable.setting_btn_blue, rightImage(Chat.open("20000", "关注雷达")));
        assertEquals(R.drawable.setting_btn_blue, rightImage(Chat.open("40000", "连线助手")));
        assertFalse(StartSupport.requests().contains("POST /api/2/msg/v1/beforeMsgChat"));

        ConversationActivity chat = Chat.open("10001", "小雨");
        assertEquals(R.drawable.ic_head_white, rightImage(chat));
        assertTrue(StartSupport.await(() -> StartSupport.requests().contains("POST /api/2/msg/v1/beforeMsgChat"), 5000));
        chat.findViewById(R.id.conversation_rightimg).performClick();
        Intent home = Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("10001", home.getStringExtra("uid"));
    }

    @Test
    public void portraitClicksSkipTheUserAndSystemIds() throws Exception {
        Chat.start("13800000002");
        ImManager im = ImManager.getInstance();
        for (String id : new String[]{"10002", "10000", "20000", "20001", "30000", "40000"}) {
            im.onUserPortraitClick(StartSupport.app(), Conversation.ConversationType.PRIVATE, new UserInfo(id, "x", null), id);
            assertNull(Shadows.shadowOf(StartSupport.app()).getNextStartedActivity());
        }
        ConversationActivity chat = Chat.open("10001", "小雨");
        Chat.in("10001", "RC:TxtMsg", "{\"content\":\"看看我\"}");
        ViewGroup row = (ViewGroup) Chat.find(chat, "看看我").getParent();
        row.getChildAt(0).performClick();
        Intent home = Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("10001", home.getStringExtra("uid"));
        assertTrue(home.getBooleanExtra("isFromChat", false));
    }

    @Test
    public void callButtonOnlyForNormalNonVipUsersInAVoiceTaggedChat() throws Exception {
        Chat.start("13800000002");
        Chat.in("10001", "RC:TxtMsg", "{\"content\":\"嗨\"}");
        assertEquals(View.GONE, call(Chat.open("10001", "小雨")));
        Chat.in("10001", "app:tagMsg", "{\"uid\":\"10001\",\"msgTag\":\"VOICE\",\"text\":\"语音\"}");
        ConversationActivity tagged = Chat.open("10001", "小雨");
        assertEquals(View.VISIBLE, call(tagged));
        tagged.findViewById(R.id.conversation_call).performClick();
        assertTrue(StartSupport.await(() -> StartSupport.requests().contains("POST /api/2/msg/v1/callInvite")
                && StartSupport.requests().contains("POST /api/2/msg/v1/beforeCall"), 5000));
        UserManager.InstanceHolder.getInstance().userInfo.setVip(true);
        assertEquals(View.GONE, call(Chat.open("10001", "小雨")));

        Chat.start("13800000001");
        Chat.in("10002", "RC:TxtMsg", "{\"content\":\"嗨\"}");
        Chat.in("10002", "app:tagMsg", "{\"uid\":\"10002\",\"msgTag\":\"VOICE\",\"text\":\"语音\"}");
        assertEquals(View.GONE, call(Chat.open("10002", "阿明")));
    }
}
