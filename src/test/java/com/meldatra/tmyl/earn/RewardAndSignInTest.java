package com.meldatra.tmyl.earn;

import static com.meldatra.tmyl.earn.EarnSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.hybrid.CommBrowserActivity;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.mine.SignInActivity;
import com.meldatra.tmyl.view.activity.mine.TaskCenterV2Activity;
import com.meldatra.tmyl.view.activity.mine.TaskRedpkgActivityDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/** The task reward that arrives over IM, and the daily sign-in. */
@RunWith(RobolectricTestRunner.class)
public class RewardAndSignInTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    @Test
    public void aTaskRewardMessageOpensTheRewardWhichCreditsTheBalance() throws Exception {
        UserManager.InstanceHolder.getInstance().login(StartSupport.login("13800000003"));
        assertTrue(StartSupport.await(() -> "10003".equals(RongIMClient.getInstance().getCurrentUserId()), 8000));
        TaskCenterV2Activity tasks = Robolectric.buildActivity(TaskCenterV2Activity.class).setup().get();

        RongIMClient.injectIncomingMessage(Conversation.ConversationType.PRIVATE, "admin", "admin", "app:taskRewardMsg",
                "{\"title\":\"绑定手机奖励\",\"coins\":20,\"taskId\":\"BIND_MOBILE\",\"rewardType\":0}");
        assertTrue(StartSupport.await(() -> Shadows.shadowOf(tasks).peekNextStartedActivity() != null, 5000));
        Intent reward = Shadows.shadowOf(tasks).getNextStartedActivity();
        TaskRedpkgActivityDialog dialog = Robolectric.buildActivity(TaskRedpkgActivityDialog.class, reward).setup().get();
        assertEquals("绑定手机奖励", text(dialog, R.id.dialog_redpkg_title));
        dialog.findViewById(R.id.dialog_taskredpkg_open).performClick();

        assertTrue(StartSupport.await(() -> dialog.findViewById(R.id.dialog_taskredpkg_coin).getVisibility() == View.VISIBLE, 5000));
        assertEquals("20金币", text(dialog, R.id.dialog_taskredpkg_coin));
        assertEquals(120, BackendServer.user("10003").get("coins").getAsInt());
        RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, "admin", null);
    }

    private static SignInActivity signIn() throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        assertTrue(StartSupport.await(() -> ((RecyclerView) signIn.findViewById(R.id.signin_recyclerview)).getAdapter().getItemCount() == 7, 5000));
        return signIn;
    }

    @Test
    public void checkingInReloadsTheStreakAndTheLinksOpenTheBrowser() throws Exception {
        SignInActivity signIn = EarnSupport.open("13800000002", SignInActivity.class).get();
        assertTrue(StartSupport.await(() -> signIn.findViewById(R.id.signin_checkin).isShown(), 5000));

        signIn.findViewById(R.id.signin_checkin_click).performClick();
        assertTrue(StartSupport.await(() -> signIn.findViewById(R.id.signin_day).isShown() && text(signIn, R.id.signin_day).equals("1"), 5000));
        assertEquals(110, BackendServer.user("10002").get("coins").getAsInt());
        signIn.findViewById(R.id.view_actionbar_righttext).performClick();
        assertTrue(Shadows.shadowOf(signIn).getNextStartedActivity().getStringExtra(CommBrowserActivity.EXTRA_URL).endsWith("/web/v1/pointRule"));
        StartSupport.await(() -> false, 200);
        signIn.findViewById(R.id.signin_invite).performClick();

        Intent invite = Shadows.shadowOf(signIn).getNextStartedActivity();
        assertTrue(invite.getStringExtra(CommBrowserActivity.EXTRA_URL).endsWith("/web/v1/share/index/" + UserManager.InstanceHolder.getInstance().userInfo.getToken()));
    }

    @Test
    public void aSecondCheckInOnTheSameDayIsRefused() throws Exception {
        SignInActivity stale = EarnSupport.open("13800000002", SignInActivity.class).get();
        SignInActivity other = signIn();
        other.findViewById(R.id.signin_checkin_click).performClick();
        assertTrue(StartSupport.await(() -> text(other, R.id.signin_day).equals("1"), 5000));
        StartSupport.await(() -> false, 200);

        stale.findViewById(R.id.signin_checkin_click).performClick();

        assertTrue(StartSupport.await(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(110, BackendServer.user("10002").get("coins").getAsInt());
    }
}
