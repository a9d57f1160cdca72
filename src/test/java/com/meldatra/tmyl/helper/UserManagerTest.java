package com.meldatra.tmyl.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.comm.lib.theme.PrefsHelper;
import com.google.gson.Gson;
import com.meldatra.tmyl.app.SApplication;
import com.meldatra.tmyl.bean.response.UserInfoBean;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SApplication.class)
public class UserManagerTest {

    private final UserManager userManager = UserManager.InstanceHolder.getInstance();

    @Before
    public void freshProcess() throws Exception {
        // The singletons outlive Robolectric's per-test application; drop what the last test left.
        Field prefs = PrefsHelper.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(PrefsHelper.SingletonHolder.getInstance(), null);
        PrefsHelper.SingletonHolder.getInstance().context = RuntimeEnvironment.getApplication();
        userManager.userInfo = null;
    }

    private static UserInfoBean user(String id, String token) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"token\":\"" + token + "\",\"nickname\":\"小红\",\"coins\":30}", UserInfoBean.class);
    }

    /** What a new process sees: the in-memory user is gone and the application starts again. */
    private void restart() {
        userManager.userInfo = null;
        RuntimeEnvironment.getApplication().onCreate();
    }

    @Test
    public void savedUserIsRestoredWhenTheAppStarts() {
        userManager.setUserInfo(user("u1", "tok-1"));

        restart();

        assertTrue(userManager.hasUserInfo());
        assertEquals("u1", userManager.userInfo.getId());
        assertEquals("tok-1", userManager.userInfo.getToken());
        assertEquals(30, userManager.userInfo.getCoins());
    }

    @Test
    public void nullUserKeepsTheCurrentOne() {
        userManager.setUserInfo(user("u2", "tok-2"));
        userManager.setUserInfo(null);

        restart();

        assertEquals("tok-2", userManager.userInfo.getToken());
    }

    @Test
    public void logoutForgetsTheUserAcrossRestart() {
        userManager.setUserInfo(user("u3", "tok-3"));
        userManager.logout();
        assertFalse(userManager.hasUserInfo());

        restart();

        assertFalse(userManager.hasUserInfo());
    }
}
