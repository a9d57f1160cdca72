package com.meldatra.tmyl.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.presenter.ConfigPresenter;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.home.MainActivity;
import com.meldatra.tmyl.view.activity.mine.RealnameAuthActivity;
import com.meldatra.tmyl.view.activity.other.SplashActivity;
import com.meldatra.tmyl.view.activity.user.LoginActivity;
import com.meldatra.tmyl.view.activity.wallet.BuyVipV2Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** What the app does with the backend's statuses 4 (logged out), 101, 102 and 104. */
@RunWith(RobolectricTestRunner.class)
public class BackendStatusTest {

    @Rule
    public final TestRule start = StartSupport.rule();

    /** The user logged in here, then on another phone, which ends this phone's session. */
    private static void loggedInElsewhere(String mobile) {
        UserManager.InstanceHolder.getInstance().setUserInfo(StartSupport.login(mobile));
        StartSupport.login(mobile);
    }

    private static boolean shows(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && StartSupport.hasText(d.getWindow().getDecorView(), text)) return true;
        }
        return false;
    }

    @Test
    public void onTheSplashAnEndedSessionLogsOutToTheLoginScreen() throws Exception {
        loggedInElsewhere("13800000003");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((ConfigPresenter) splash.presenter).loadRegConfig();

        assertTrue(StartSupport.await(() -> LoginActivity.class.getName().equals(StartSupport.nextScreen(splash)), 5000));
        assertFalse(UserManager.InstanceHolder.getInstance().hasUserInfo());
    }

    @Test
    public void elsewhereAnEndedSessionShowsTheReloginDialog() throws Exception {
        loggedInElsewhere("13800000002");
        Robolectric.buildActivity(MainActivity.class).setup();

        assertTrue(StartSupport.await(() -> shows("登录已过期或账号在其他设备登录"), 5000));
    }

    @Test
    public void paymentVipAndRealNameStatusesOpenTheirScreens() throws Exception {
        UserManager.InstanceHolder.getInstance().setUserInfo(StartSupport.login("13800000002"));
        try {
            assertEquals(BuyVipV2Activity.class.getName(), screenAfter(102));
            assertEquals(RealnameAuthActivity.class.getName(), screenAfter(104));
            screenAfter(101);
            assertTrue(StartSupport.await(() -> StartSupport.requests().contains("POST /api/2/other/v2/coins"), 5000));
        } finally {
            System.clearProperty("backend.status");
        }
    }

    /** The screen opened when the backend turns away the main screen's update check with that status. */
    private static String screenAfter(int status) throws Exception {
        System.setProperty("backend.status", "api/2/update/v1/check=" + status);
        while (Shadows.shadowOf(StartSupport.app()).getNextStartedActivity() != null) ;
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent[] next = new Intent[1];
        StartSupport.await(() -> (next[0] = Shadows.shadowOf(StartSupport.app()).getNextStartedActivity()) != null, 5000);
        return next[0] == null ? null : next[0].getComponent().getClassName();
    }
}
