package com.meldatra.tmyl.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.comm.lib.theme.PrefsHelper;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.presenter.WxPresenter;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.home.MainActivity;
import com.meldatra.tmyl.view.activity.user.LoginActivity;
import com.meldatra.tmyl.view.activity.user.LoginAuthActivity;
import com.meldatra.tmyl.view.activity.user.PerfectInfoActivity;
import com.meldatra.tmyl.wxapi.WXEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** WeChat login: the app asks WeChat, WeChat's reply (played here as the SDK delivers it) decides the next screen. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    @Rule
    public final TestRule start = StartSupport.rule();

    private static org.robolectric.android.controller.ActivityController<LoginActivity> lastLogin;

    /** The login screen after the user agreed, tapped WeChat login and WeChat replied with the code (null: cancelled). */
    static LoginActivity replied(String code) throws Exception {
        PrefsHelper.SingletonHolder.getInstance().putBoolean2("sp.permission.agree", true);
        // An earlier test's login screen belongs to the old process: it must not take this reply too.
        if (lastLogin != null) lastLogin.destroy();
        lastLogin = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = lastLogin.get();
        login.findViewById(R.id.login_wechat).performClick();
        assertTrue(StartSupport.await(() -> ((WxPresenter) login.presenter).wxConfig != null, 5000));
        StartSupport.weChatReply(login, code);
        Intent reply = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), reply.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, reply).setup();
        return login;
    }

    static String nextScreen(LoginActivity login) throws Exception {
        StartSupport.await(() -> StartSupport.nextScreen(login) != null, 5000);
        return StartSupport.nextScreen(login);
    }

    @Test
    public void aRegisteredAccountGoesToTheMainScreen() throws Exception {
        LoginActivity login = replied("demo");

        assertEquals(MainActivity.class.getName(), nextScreen(login));
        assertEquals("10001", UserManager.InstanceHolder.getInstance().userInfo.getId());
    }

    @Test
    public void aCancelledReplyStaysOnTheLoginScreen() throws Exception {
        LoginActivity login = replied(null);

        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertNull(StartSupport.nextScreen(login));
        assertFalse(StartSupport.requests().contains("POST /api/2/user/v1/login/wx"));
    }

    @Test
    public void anUnregisteredAccountCompletesItsProfileWithTheWeChatData() throws Exception {
        LoginActivity login = replied("newbie");

        assertEquals(PerfectInfoActivity.class.getName(), nextScreen(login));
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals("wechat", next.getStringExtra("loginType"));
        assertTrue(next.getStringExtra("wxData").contains("微信newbie"));
        assertFalse(UserManager.InstanceHolder.getInstance().hasUserInfo());
    }

    @Test
    public void aFaceCheckIsConfirmedThenItsPageOpens() throws Exception {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        Shadows.shadowOf(StartSupport.app().getPackageManager()).installPackage(alipay);
        LoginActivity login = replied("face");
        assertTrue(StartSupport.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing(), 5000));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.hint_device_diff), confirm.getContentView().getText().toString());

        confirm.getActionButton(DialogAction.POSITIVE).performClick();

        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(LoginAuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10024", ((FaceVerifyResponse) next.getSerializableExtra("data")).getUid());
        assertFalse(UserManager.InstanceHolder.getInstance().hasUserInfo());
    }
}
