package com.meldatra.tmyl.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.home.MainActivity;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;
import com.meldatra.tmyl.view.activity.user.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import backend.BackendServer;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/** The IM connection of the saved user, a kick by another device, and a tap on a message's notification. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionAndPushTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    /** The open dialog that tells of the kick (the main screen opens dialogs of its own as well). */
    private static android.view.View kickDialog() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && Chat.find(d.getWindow().getDecorView(), "登录已过期或账号在其他设备登录") != null) return d.getWindow().getDecorView();
        }
        return null;
    }

    @Test
    public void connectsWithTheSavedTokenAndAKickLeadsToLogin() throws Exception {
        Chat.start("13800000002");
        assertEquals("阿明", RongIM.getInstance().getCurrentUserInfo().getName());
        assertTrue(BackendServer.isIssuedImToken(com.meldatra.tmyl.helper.UserManager.InstanceHolder.getInstance().userInfo.getRcToken()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        RongIMClient.injectConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        assertTrue(StartSupport.await(() -> kickDialog() != null, 3000));
        Chat.find(kickDialog(), "确定").performClick();
        assertTrue(StartSupport.await(() -> {
            // Screens the main screen started earlier (its opening requests) come first in the queue.
            for (Intent next; (next = Shadows.shadowOf(main).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && LoginActivity.class.getName().equals(next.getComponent().getClassName())) return true;
            }
            return false;
        }, 3000));
    }

    @Test
    public void aMessageInTheForegroundIsNotifiedAndItsTapClosesTheChatAndOpensIt() throws Exception {
        Chat.start("13800000002");
        ConversationActivity chat = Chat.open("10003", "晓晓");
        ShadowNotificationManager notifications = Shadows.shadowOf((NotificationManager) StartSupport.app().getSystemService(Context.NOTIFICATION_SERVICE));

        Chat.in("10001", "RC:TxtMsg", "{\"content\":\"在吗\",\"user\":{\"id\":\"10001\",\"name\":\"小雨\"}}");
        assertTrue(StartSupport.await(() -> notifications.getAllNotifications().size() == 1, 3000));
        Notification n = notifications.getAllNotifications().get(0);
        assertEquals("在吗", Shadows.shadowOf(n).getContentText());
        assertEquals("小雨", Shadows.shadowOf(n).getContentTitle());

        n.contentIntent.send();
        assertTrue(StartSupport.await(chat::isFinishing, 3000));
        assertEquals(0, notifications.getAllNotifications().size());
        Intent open = Shadows.shadowOf(StartSupport.app()).getNextStartedActivity();
        assertEquals("10001", open.getData().getQueryParameter("targetId"));
    }
}
