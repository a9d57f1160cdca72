package com.meldatra.tmyl.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.helper.ImManager;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.message.ConversationActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.List;

import io.rong.eventbus.EventBus;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/** What the chat tests share: a user started as the app starts one, the chat opened as the app opens it, the IM's other side. */
final class Chat {
    private Chat() {
    }

    /** Logs the seeded user in, starts the app again as a new process would and waits until the IM is connected as that user. */
    static UserInfoBean start(String mobile) throws Exception {
        // The kit's event bus outlives the test's screens; a new process has no subscribers on it.
        Field subscribers = EventBus.class.getDeclaredField("subscribers");
        subscribers.setAccessible(true);
        ((List<?>) subscribers.get(EventBus.getDefault())).clear();
        UserInfoBean user = StartSupport.login(mobile);
        StartSupport.saveUserAndRestart(user);
        assertTrue(StartSupport.await(() -> user.getId().equals(RongIMClient.getInstance().getCurrentUserId())
                && RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED, 8000));
        return user;
    }

    /** The screen the activity started (by class or by an intent the manifest resolves), started in turn. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = from == null ? Shadows.shadowOf(StartSupport.app()).getNextStartedActivity() : Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), StartSupport.app().getPackageManager().resolveActivity(next, 0).activityInfo.name);
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The private chat with the user, opened as the app opens it. */
    static ConversationActivity open(String id, String name) throws Exception {
        ImManager.startPrivateChat(StartSupport.app(), id, name, "http://localhost/a.png");
        ConversationActivity chat = follow(null, ConversationActivity.class);
        StartSupport.await(() -> false, 300);
        return chat;
    }

    /** A message from the other side, as the cloud delivers it. */
    static Message in(String from, String objectName, String json) throws Exception {
        Message m = RongIMClient.injectIncomingMessage(Conversation.ConversationType.PRIVATE, from, from, objectName, json);
        StartSupport.await(() -> false, 300);
        return m;
    }

    /** The last visible view showing the text (an empty input: its hint), else null. */
    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        TextView t = v instanceof TextView ? (TextView) v : null;
        if (t != null && text.equals(t.getText().length() > 0 ? t.getText().toString() : String.valueOf(t.getHint()))) {
            return v;
        }
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    /** Taps the view showing the text, or its nearest ancestor that takes taps. */
    static void tap(Activity a, String text) throws Exception {
        View v = find(a, text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        StartSupport.await(() -> false, 300);
    }
}
