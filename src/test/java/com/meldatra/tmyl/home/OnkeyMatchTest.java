package com.meldatra.tmyl.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.os.Looper;
import android.widget.TextView;

import com.imuxuan.floatingview.FloatingView;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.message.content.OneKeyMatchCallMessage;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.home.MainActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The one-key match float on the main screen: start, cancel by a tap, a match found over IM, a timeout. */
@RunWith(RobolectricTestRunner.class)
public class OnkeyMatchTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    private TextView label;

    @Before
    public void openMain() throws Exception {
        UserManager.InstanceHolder.getInstance().login(StartSupport.login("13800000002"));
        assertTrue(StartSupport.await(() -> "10002".equals(RongIMClient.getInstance().getCurrentUserId()), 8000));
        Shadows.shadowOf(StartSupport.app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        label = main.findViewById(R.id.onekeymatch_tv);
        assertEquals("一键匹配", label.getText().toString());
    }

    private void tapAndAwait(String labelStart) throws Exception {
        FloatingView.get().getView().performClick();
        assertTrue(StartSupport.await(() -> label.getText().toString().startsWith(labelStart), 8000));
    }

    private boolean requested(String path) {
        return StartSupport.requests().contains("POST /api/2/home/v1/" + path);
    }

    @Test
    public void tapStartsAndCancelsAndAMatchOverImStartsTheCall() throws Exception {
        tapAndAwait("匹配中");
        assertTrue(requested("oneKeyMatch"));
        tapAndAwait("一键匹配");
        assertTrue(requested("oneKeyMatch/cancel"));

        tapAndAwait("匹配中");
        OneKeyMatchCallMessage call = new OneKeyMatchCallMessage(
                "{\"from\":\"10002\",\"to\":\"10001\",\"callType\":\"VIDEO_CALL\"}".getBytes("UTF-8"));
        RongIMClient.injectIncomingMessage(Conversation.ConversationType.PRIVATE, "10001", "10001", call);
        // The float stops matching without cancelling the found match, and the call to the matched user starts.
        assertTrue(StartSupport.await(() -> StartSupport.requests().contains("POST /api/2/msg/v1/callInvite"), 8000));
        assertFalse(StartSupport.await(() -> StartSupport.requests().stream().filter(r -> r.endsWith("oneKeyMatch/cancel")).count() > 1, 2000));
        assertEquals("一键匹配", label.getText().toString());
        assertTrue(ShadowToast.showedToast("匹配成功"));
    }

    @Test
    public void matchThatRunsOutShowsTheHintAndGoesBackToIdle() throws Exception {
        tapAndAwait("匹配中");
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(31, TimeUnit.SECONDS);

        assertEquals("一键匹配", label.getText().toString());
        assertEquals("匹配失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(StartSupport.await(() -> requested("oneKeyMatch/cancel"), 8000));
    }
}
