package com.meldatra.tmyl.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.mine.AboutUsActivity;
import com.meldatra.tmyl.view.activity.mine.PrivacySettingActivity;
import com.meldatra.tmyl.view.activity.other.PrivacyActivity;
import com.meldatra.tmyl.view.activity.user.LoginActivity;
import com.meldatra.tmyl.view.widget.dialog.BindPhoneDialog;
import com.meldatra.tmyl.view.widget.dialog.LogOutDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendServer;

/** Privacy settings as 小雨 (10001, an anchor with a mobile and WeChat bound) or 阿明 (10002) uses them; about us. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    private PrivacySettingActivity privacy;

    private void cancelAccountAs(String mobile, boolean withMobile) {
        Mine.login(mobile);
        if (!withMobile) {
            UserManager.InstanceHolder.getInstance().userInfo.setMobile(null);
        }
        privacy = Mine.open(PrivacySettingActivity.class);
        privacy.findViewById(R.id.privacy_logout).performClick();
        Mine.confirm();
    }

    @Test
    public void permissionStatesFollowTheGrantsOnResumeAndARowOpensTheSystemPage() {
        Mine.login("13800000002");
        PackageInfo app = Shadows.shadowOf(StartSupport.app().getPackageManager()).getInternalMutablePackageInfo(StartSupport.app().getPackageName());
        int camera = Arrays.asList(app.requestedPermissions).indexOf(Manifest.permission.CAMERA);
        // Robolectric's package manager grants what the manifest requests; a permission taken off the list is denied.
        app.requestedPermissions[camera] = "denied";
        ActivityController<PrivacySettingActivity> controller = Robolectric.buildActivity(PrivacySettingActivity.class).setup();
        privacy = controller.get();
        assertEquals("去设置", Mine.text(privacy, R.id.privacy_setting_camera_enable));
        assertEquals("已开启", Mine.text(privacy, R.id.privacy_setting_record_enable));

        app.requestedPermissions[camera] = Manifest.permission.CAMERA;
        controller.pause().resume();
        assertEquals("已开启", Mine.text(privacy, R.id.privacy_setting_camera_enable));
        privacy.findViewById(R.id.privacy_setting_record_enable_ll).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Shadows.shadowOf(privacy).getNextStartedActivity().getAction());
    }

    @Test
    public void cancelAccountWithAMobileSendsTheCodeAndEndsAtLogin() throws Exception {
        cancelAccountAs("13800000001", true);
        LogOutDialog dialog = (LogOutDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LogOutDialog).findFirst().get();
        assertTrue(StartSupport.await(() -> "验证码已发送至138****0001".equals(((TextView) dialog.findViewById(R.id.phone)).getText().toString()), 5000));
        // A code asked for again with the send button can be asked for once more after its countdown.
        android.view.View send = dialog.findViewById(R.id.loginphone_send_authcode);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        send.performClick();
        assertTrue(StartSupport.await(() -> !send.isEnabled(), 5000));
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        assertTrue(send.isEnabled() && send.isClickable());
        ((EditText) dialog.findViewById(R.id.loginphone_authcode)).setText(BackendServer.SMS_CODE);
        dialog.findViewById(R.id.loginphone_confirm).performClick();

        assertTrue(StartSupport.await(() -> Shadows.shadowOf(privacy).peekNextStartedActivity() != null, 5000));
        assertEquals(LoginActivity.class.getName(), StartSupport.nextScreen(privacy));
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.user("10001"));
    }

    @Test
    public void cancelAccountWithoutAMobileOpensTheBindPhoneDialog() {
        cancelAccountAs("13800000001", false);
        assertTrue(ShadowDialog.getLatestDialog() instanceof BindPhoneDialog);
    }

    @Test
    public void unbindWeChat() throws Exception {
        Mine.login("13800000001");
        privacy = Mine.open(PrivacySettingActivity.class);
        privacy.findViewById(R.id.privacy_logout_wx).performClick();
        Mine.confirm();
        assertTrue(StartSupport.await(() -> "已解绑微信".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("", UserManager.InstanceHolder.getInstance().userInfo.getWxOpenid());
        assertTrue(!BackendServer.user("10001").has("wxOpenid"));
    }

    @Test
    public void aboutUsShowsNameAndVersionAndOpensTheAgreementAndPrivacyPages() {
        Mine.login("13800000002");
        AboutUsActivity about = Mine.open(AboutUsActivity.class);
        assertEquals("甜蜜有约 4.3.3", Mine.text(about, R.id.aboutus_version));
        about.findViewById(R.id.aboutus_agreement).performClick();
        Intent agreement = Shadows.shadowOf(about).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), agreement.getComponent().getClassName());
        about.findViewById(R.id.aboutus_privacy).performClick();
        assertEquals("Privacy", String.valueOf(Shadows.shadowOf(about).getNextStartedActivity().getSerializableExtra("privacy")));
    }
}
