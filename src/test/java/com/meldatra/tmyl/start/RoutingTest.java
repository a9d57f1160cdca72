package com.meldatra.tmyl.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.comm.lib.theme.PrefsHelper;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.model.AppActivityReporter;
import com.meldatra.tmyl.presenter.ConfigPresenter;
import com.meldatra.tmyl.view.activity.home.MainActivity;
import com.meldatra.tmyl.view.activity.mine.V2AnchorAuthAcitivity;
import com.meldatra.tmyl.view.activity.other.SplashActivity;
import com.meldatra.tmyl.view.activity.user.LoginActivity;
import com.meldatra.tmyl.view.activity.user.RegisterOnekeyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Routing behind the signature check: activation report, reg config from the backend, then the next screen. */
@RunWith(RobolectricTestRunner.class)
public class RoutingTest {
    private SplashActivity splash;

    @Rule
    public final TestRule start = StartSupport.rule();

    /** The launch screen, past the check: what verifySignature runs when the check passes. */
    private void startBehindTheCheck() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppActivityReporter.Holder.getInstance().activateOnFirstLaunch();
        ((ConfigPresenter) splash.presenter).loadRegConfig();
    }

    private String routedTo() throws Exception {
        StartSupport.await(() -> StartSupport.nextScreen(splash) != null, 8000);
        return StartSupport.nextScreen(splash);
    }

    @Test
    public void versionV1GoesToLoginAfterTheActivationReport() throws Exception {
        BackendServer.setRegPageVersion("v1");
        startBehindTheCheck();

        assertEquals(LoginActivity.class.getName(), routedTo());
        assertTrue(StartSupport.requests().contains("POST /api/2/user/v1/regConfig"));
        assertTrue(StartSupport.await(() -> StartSupport.requests().contains("POST /api/2/log/v1/firstActive"), 3000));
        assertTrue(StartSupport.await(() -> !PrefsHelper.SingletonHolder.getInstance().getBoolean("first.active", true), 3000));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void versionV2GoesToOneKeyRegister() throws Exception {
        BackendServer.setRegPageVersion("v2");
        startBehindTheCheck();

        assertEquals(RegisterOnekeyActivity.class.getName(), routedTo());
    }

    @Test
    public void unknownVersionGoesToLogin() throws Exception {
        BackendServer.setRegPageVersion("v7");
        startBehindTheCheck();

        assertEquals(LoginActivity.class.getName(), routedTo());
    }

    @Test
    public void loggedInUserNotOfferedRecruitGoesToMain() throws Exception {
        UserManager.InstanceHolder.getInstance().setUserInfo(StartSupport.login("13800000002"));
        BackendServer.setRegPageVersion("v2");
        startBehindTheCheck();

        assertEquals(MainActivity.class.getName(), routedTo());
        assertFalse(StartSupport.requests().contains("POST /api/2/userCenter/v1/detail"));
    }

    @Test
    public void loggedInWomanNotYetAnchorGetsMainAndTheAnchorRecruitPage() throws Exception {
        UserManager.InstanceHolder.getInstance().setUserInfo(StartSupport.login("13800000003"));
        startBehindTheCheck();

        assertEquals(V2AnchorAuthAcitivity.class.getName(), routedTo());
        assertTrue(StartSupport.requests().contains("POST /api/2/userCenter/v1/detail"));
        // Robolectric hands started screens back last first: the recruit page lies on top of main.
        Shadows.shadowOf(splash).getNextStartedActivity();
        Intent main = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void userInfoLoadErrorShowsTheErrorToast() throws Exception {
        UserManager.InstanceHolder.getInstance().setUserInfo(StartSupport.login("13800000003"));
        // The backend's host now resolves to an address where nothing listens.
        String hosts = System.getProperty("httpdns.hosts");
        System.setProperty("httpdns.hosts", "api.example=127.0.0.99");
        try {
            startBehindTheCheck();

            assertTrue(StartSupport.await(() -> ShadowToast.getTextOfLatestToast() != null, 8000));
        } finally {
            System.setProperty("httpdns.hosts", hosts);
        }
        assertEquals("连接失败", ShadowToast.getTextOfLatestToast());
        assertNull(StartSupport.nextScreen(splash));
        assertFalse(splash.isFinishing());
    }
}
