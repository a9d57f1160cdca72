package com.meldatra.tmyl.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import com.comm.lib.theme.PrefsHelper;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.helper.ImManager;
import com.meldatra.tmyl.helper.MessageDbHelper;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.message.content.MsgTag;
import com.meldatra.tmyl.message.content.TaskRewardMessage;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.util.AppForegroundTracker;
import com.meldatra.tmyl.view.activity.mine.TaskRedpkgActivityDialog;
import com.meldatra.tmyl.view.activity.wallet.BackDesActivity;
import com.meldatra.tmyl.view.widget.dialog.ViolationNoticeDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/** What each message type does when it arrives for 阿明 (ImManager.onReceived). */
@RunWith(RobolectricTestRunner.class)
public class ArrivalTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    private static List<String> conversations() {
        List<String> ids = new ArrayList<>();
        for (Conversation c : RongIMClient.getInstance().getConversationListSync()) {
            ids.add(c.getTargetId() + (c.isTop() ? "^" : ""));
        }
        return ids;
    }

    private static void text(String from, String content) throws Exception {
        Chat.in(from, "RC:TxtMsg", "{\"content\":\"" + content + "\"}");
    }

    @Test
    public void giftToastFollowsTheSettingAndPayUpdatesTheBalance() throws Exception {
        Chat.start("13800000002");
        String gift = "{\"id\":\"%s\",\"title\":\"玫瑰\",\"icon\":\"\",\"svg\":\"http://localhost/rose.svga\",\"coins\":10}";
        Chat.in("10001", "app:giftMsg", String.format(gift, "10002"));
        assertEquals("收到礼物[玫瑰]", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        Chat.in("10001", "app:giftMsg", String.format(gift, "10003"));
        PrefsHelper.SingletonHolder.getInstance().putBoolean2("noti_gift", false);
        Chat.in("10001", "app:giftMsg", String.format(gift, "10002"));
        assertNull(ShadowToast.getLatestToast());

        Chat.in("10000", "app:payMsg", "{\"coins\":500,\"point\":20,\"vip\":true}");
        UserInfoBean me = UserManager.InstanceHolder.getInstance().userInfo;
        assertEquals(500, me.getCoins());
        assertTrue(me.isVip());
        assertTrue(PrefsHelper.SingletonHolder.getInstance().getPrefs().getString("USER", "").contains("\"coins\":500"));
        assertFalse(conversations().contains("10000"));
    }

    @Test
    public void conversationRowsAreReplacedClearedPinnedTaggedAndMessagesDeleted() throws Exception {
        Chat.start("13800000002");
        text("10025", "我是剧情用户");
        text("10003", "你好");
        Message gone = Chat.in("10005", "RC:TxtMsg", "{\"content\":\"会被删除\"}");
        text("10001", "留下");

        Chat.in("10000", "app:anchorReplaceMsg", "{}");
        assertTrue(StartSupport.await(() -> conversations().contains("10004"), 5000));
        assertFalse(conversations().contains("10025"));
        assertEquals("10004", RongIMClient.getInstance().getLatestMessagesSync(Conversation.ConversationType.PRIVATE, "10004", 1).get(0).getSenderUserId());

        Chat.in("10003", "app:setTopMsg", "{\"setTop\":true}");
        assertEquals("10003^", conversations().get(0));
        Chat.in("10001", "app:tagMsg", "{\"uid\":\"10001\",\"msgTag\":\"VOICE\",\"text\":\"语音\"}");
        assertEquals(MsgTag.VOICE, MessageDbHelper.MessageDbHelperHolder.getInstance().getTagMessage("10001").getMsgTag());

        Chat.in("10000", "app:msgDeleteMsg", "{\"msgId\":\"" + gone.getUId() + "\",\"uid\":\"10003\"}");
        assertTrue(conversations().contains("10005"));
        Chat.in("10000", "app:msgDeleteMsg", "{\"msgId\":\"" + gone.getUId() + "\",\"uid\":\"10002\"}");
        assertFalse(conversations().contains("10005"));

        Chat.in("10000", "app:clearHistoryMsg", "{\"excludeIds\":[\"10001\"]}");
        assertEquals("[10001]", conversations().toString());
    }

    @Test
    public void noticesOpenTheirDialogsAndTaskRewardsTheRewardScreen() throws Exception {
        Chat.start("13800000002");
        BackDesActivity main = Robolectric.buildActivity(BackDesActivity.class).setup().get();
        int shown = ShadowDialog.getShownDialogs().size();
        Chat.in("10000", "app:popupNoticeMsg", "{\"targetId\":\"10003\",\"content\":\"不是给你的\",\"waitSecond\":3}");
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        Chat.in("10000", "app:popupNoticeMsg", "{\"targetId\":\"10002\",\"content\":\"请文明聊天\",\"waitSecond\":3}");
        Dialog countDown = ShadowDialog.getLatestDialog();
        assertTrue(Chat.find(countDown.getWindow().getDecorView(), "请文明聊天") != null);
        Chat.in("10000", "app:popupNoticeMsg", "{\"targetId\":\"10002\",\"content\":\"您的聊天涉嫌违规\",\"linkNotice\":true,\"confirmButtonText\":\"去看看\","
                + "\"linkInfo\":{\"content\":\"{\\\"id\\\":\\\"10003\\\",\\\"nickname\\\":\\\"晓晓\\\"}\"}}");
        ViolationNoticeDialog violation = (ViolationNoticeDialog) ShadowDialog.getLatestDialog();
        Chat.find(violation.getWindow().getDecorView(), "去看看").performClick();
        Intent chat = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("10003", chat.getData().getQueryParameter("targetId"));

        Chat.in("10000", "app:taskRewardMsg", "{\"title\":\"签到奖励\",\"coins\":50,\"taskId\":\"t1\",\"rewardType\":1}");
        Intent reward = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(TaskRedpkgActivityDialog.class.getName(), reward.getComponent().getClassName());
        assertEquals("签到奖励", ((TaskRewardMessage) reward.getParcelableExtra("task_reward")).getTitle());
    }

    @Test
    public void forceHangupEndsOnlyTheNamedCall() throws Exception {
        Chat.start("13800000002");
        RongCallSession call = RongCallClient.injectIncomingCall("10001", RongCallCommon.CallMediaType.AUDIO, null);
        Chat.in("10000", "app:forceHangupMsg", "{\"uid\":\"10002\",\"cid\":\"another\"}");
        assertEquals(call, RongCallClient.getInstance().getCallSession());
        Chat.in("10000", "app:forceHangupMsg", "{\"uid\":\"10002\",\"cid\":\"" + call.getCallId() + "\"}");
        assertNotEquals(call, RongCallClient.getInstance().getCallSession());
    }

    @Test
    public void theRingtoneSoundsForTextVoiceAndImageInTheBackgroundWhenEnabled() throws Exception {
        Chat.start("13800000002");
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        RingtoneManager.setActualDefaultRingtoneUri(StartSupport.app(), RingtoneManager.TYPE_NOTIFICATION, Uri.parse("file:///system/media/ding.ogg"));
        AppForegroundTracker.getInstance().foreground = false;
        text("10001", "关闭时不响");
        ImManager.getInstance().notificationEnabled = true;
        Chat.in("10001", "app:TipMsg", "{\"text\":\"提示不响\"}");
        assertEquals(0, players.size());
        Chat.in("10001", "RC:VcMsg", "{\"duration\":2}");
        assertEquals(1, players.size());
        AppForegroundTracker.getInstance().foreground = true;
        text("10001", "前台不响");
        assertEquals(1, players.size());
        ImManager.getInstance().notificationEnabled = false;
    }
}
