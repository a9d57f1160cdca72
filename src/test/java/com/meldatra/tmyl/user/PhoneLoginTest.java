package com.meldatra.tmyl.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.comm.lib.theme.PrefsHelper;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.AppChannelUtil;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.presenter.ConfigPresenter;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.home.MainActivity;
import com.meldatra.tmyl.view.activity.other.PrivacyActivity;
import com.meldatra.tmyl.view.activity.other.SplashActivity;
import com.meldatra.tmyl.view.activity.user.LoginActivity;
import com.meldatra.tmyl.view.activity.user.LoginPhoneActivity;
import com.meldatra.tmyl.view_v2.activity.V2LoginPhoneActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The consent dialog on the login screen and the login with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    @Rule
    public final TestRule start = StartSupport.rule();

    /** A tap after the frame that lifts the debounce of the tap before. */
    private static void tap(Dialog dialog, int id) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(id).performClick();
    }

    @Test
    public void consentNoStaysYesStoresItAndThePhoneScreenOpens() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_phone).performClick();
        Dialog consent = ShadowDialog.getLatestDialog();

        tap(consent, R.id.dialog_permission_privacy);
        assertEquals(PrivacyActivity.class.getName(), Shadows.shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        tap(consent, R.id.dialog_permission_agree_no);
        assertFalse(consent.isShowing());
        assertFalse(AppChannelUtil.isPrivacyAgreed());
        assertNull(StartSupport.nextScreen(login));

        login.findViewById(R.id.login_phone).performClick();
        tap(ShadowDialog.getLatestDialog(), R.id.dialog_permission_agree_yes);
        assertTrue(AppChannelUtil.isPrivacyAgreed());
        assertEquals(LoginPhoneActivity.class.getName(), StartSupport.nextScreen(login));
    }

    private static LoginPhoneActivity type(String phone, String code) {
        LoginPhoneActivity screen = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.loginphone_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.loginphone_authcode)).setText(code);
        return screen;
    }

    @Test
    public void smsCodeLoginOpensTheMainScreenOverNothingOfTheLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginPhoneActivity screen = type("13800000002", "");
        screen.findViewById(R.id.loginphone_send_authcode).performClick();
        assertTrue(StartSupport.await(() -> !screen.findViewById(R.id.loginphone_send_authcode).isEnabled(), 5000));
        ((EditText) screen.findViewById(R.id.loginphone_authcode)).setText(BackendServer.SMS_CODE);

        screen.findViewById(R.id.loginphone_confirm).performClick();

        assertTrue(StartSupport.await(() -> MainActivity.class.getName().equals(StartSupport.nextScreen(screen)), 5000));
        assertEquals("10002", UserManager.InstanceHolder.getInstance().userInfo.getId());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongPhoneAndAWrongCodeShowTheirMessages() throws Exception {
        LoginPhoneActivity screen = type("1380000", "");
        screen.findViewById(R.id.loginphone_voice).performClick();
        assertTrue(StartSupport.await(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()), 3000));

        LoginPhoneActivity again = type("13800000002", "654321");
        again.findViewById(R.id.loginphone_confirm).performClick();
        assertTrue(StartSupport.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(UserManager.InstanceHolder.getInstance().hasUserInfo());
    }

    @Test
    public void regPageVersionChoosesThePhoneScreen() throws Exception {
        PrefsHelper.SingletonHolder.getInstance().putBoolean2("sp.permission.agree", true);
        assertEquals(LoginPhoneActivity.class.getName(), phoneScreenUnder("v1"));
        assertEquals(V2LoginPhoneActivity.class.getName(), phoneScreenUnder("v3"));
    }

    /** The login screen the splash routes to under that version (behind the signature check), then its phone button. */
    private static String phoneScreenUnder(String version) throws Exception {
        BackendServer.setRegPageVersion(version);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((ConfigPresenter) splash.presenter).loadRegConfig();
        assertTrue(StartSupport.await(() -> LoginActivity.class.getName().equals(StartSupport.nextScreen(splash)), 5000));
        Shadows.shadowOf(splash).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_phone).performClick();
        return Shadows.shadowOf(login).getNextStartedActivity().getComponent().getClassName();
    }
}
