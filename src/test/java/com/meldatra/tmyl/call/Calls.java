package com.meldatra.tmyl.call;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.helper.ImManager;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.home.PersonHomeActivity;
import com.meldatra.tmyl.view.activity.message.SSingleCallActivity;

import io.rong.callkit.CallFloatBoxView;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import org.junit.rules.ExternalResource;
import org.junit.rules.RuleChain;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/** The call tests' shared steps: a seeded user logged in with the IM connected, the screens the app starts, the peer. */
final class Calls {
    private Calls() {
    }

    /** A fresh process with no call, no pending match and no call history; a call still going at the end is hung up. */
    static TestRule rule() {
        return RuleChain.outerRule(StartSupport.rule()).around(new ExternalResource() {
            @Override
            protected void before() throws Throwable {
                Field calls = ImManager.class.getDeclaredField("lastCallTimeMap");
                calls.setAccessible(true);
                ((Map<?, ?>) calls.get(ImManager.getInstance())).clear();
                ImManager.getInstance().pendingOneKeyMatchCall = null;
                CallFloatBoxView.hideFloatBox();
                // Robolectric's media player knows no sources; each one plays as two seconds of sound.
                ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
            }

            @Override
            protected void after() {
                RongCallClient.getInstance().hangUpCall();
                try {
                    StartSupport.await(() -> session() == null, 2000);
                    // The end of the call is reported to the backend of this test, not after the next one's reset.
                    StartSupport.await(() -> false, 300);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        });
    }

    static void login(String mobile) throws Exception {
        UserInfoBean user = StartSupport.login(mobile);
        UserManager.InstanceHolder.getInstance().login(user);
        assertTrue(StartSupport.await(() -> user.getId().equals(RongIMClient.getInstance().getCurrentUserId()), 8000));
    }

    static PersonHomeActivity personHome(String uid) throws Exception {
        PersonHomeActivity home = Robolectric.buildActivity(PersonHomeActivity.class, new Intent().putExtra("uid", uid)).setup().get();
        assertTrue(StartSupport.await(() -> ((TextView) home.findViewById(R.id.personhome_nickname)).length() > 0, 8000));
        return home;
    }

    /** The screen the app started next (named, or by an action the manifest resolves), set up. */
    static Activity follow() throws Exception {
        Intent[] next = new Intent[1];
        assertTrue(StartSupport.await(() -> (next[0] = Shadows.shadowOf(StartSupport.app()).getNextStartedActivity()) != null, 8000));
        String name = next[0].getComponent() != null ? next[0].getComponent().getClassName()
                : StartSupport.app().getPackageManager().resolveActivity(next[0], 0).activityInfo.name;
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next[0]).setup().get();
    }

    /** The call screen of a call placed with person home's call button, where the target's switches pick one type. */
    static SSingleCallActivity callFromPersonHome(String uid) throws Exception {
        personHome(uid).findViewById(R.id.personhome_call).performClick();
        return (SSingleCallActivity) follow();
    }

    /** The ringing screen of a call from that user: AUDIO, VIDEO or AUDIOSECRET. */
    static SSingleCallActivity incoming(String from, String type) throws Exception {
        RongCallClient.injectIncomingCall(from, RongCallCommon.CallMediaType.valueOf(type.replace("SECRET", "")), type.endsWith("SECRET") ? "AUDIOSECRET" : null);
        return (SSingleCallActivity) follow();
    }

    /** Whether the app opened the private chat with that user (the kit's conversation address). */
    static boolean chatOpened(String targetId) throws InterruptedException {
        return StartSupport.await(() -> {
            Intent next = Shadows.shadowOf(StartSupport.app()).getNextStartedActivity();
            return next != null && next.getData() != null && targetId.equals(next.getData().getQueryParameter("targetId"));
        }, 5000);
    }

    /** The chat's latest message with that user, else null. */
    static MessageContent lastMessage(String targetId) {
        List<Message> last = RongIMClient.getInstance().getLatestMessagesSync(Conversation.ConversationType.PRIVATE, targetId, 1);
        return last.isEmpty() ? null : last.get(0).getContent();
    }

    static RongCallSession session() {
        return RongCallClient.getInstance().getCallSession();
    }

    static boolean connected() {
        return session() != null && session().getActiveTime() > 0;
    }

    static boolean shows(Activity screen, String text) {
        return StartSupport.hasText(screen.getWindow().getDecorView(), text);
    }

    /** Whether the caller's call info, which a normal user's answer needs, has come: it shows the caller and the background. */
    static boolean hasCallInfo(Activity call, String caller) {
        return shows(call, caller) && call.findViewById(R.id.iv_icoming_backgroud).isShown();
    }

    /** Taps the view showing the label, or its nearest clickable parent. */
    static boolean tapText(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            while (!view.isClickable()) view = (View) view.getParent();
            view.performClick();
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tapText(((ViewGroup) view).getChildAt(i), label)) return true;
        }
        return false;
    }

    static boolean requested(String path) {
        return StartSupport.requests().contains("POST /api/2/msg/v1/" + path);
    }
}
