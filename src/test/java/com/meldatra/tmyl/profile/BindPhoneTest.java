package com.meldatra.tmyl.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.mine.BindPhoneActivity;
import com.meldatra.tmyl.view.widget.dialog.AppDialogs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Bind phone, opened from BindPhoneDialog: a phone and its code bind the mobile on the backend and in the saved user. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

    @Rule
    public final TestRule start = StartSupport.rule();

    @Test
    public void aVerifiedPhoneIsBound() throws Exception {
        UserManager.InstanceHolder.getInstance().setUserInfo(StartSupport.login("13800000002"));
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        AppDialogs.showBindPhoneDialog(screen);
        Screens.tap(screen, "绑定手机号");
        BindPhoneActivity bind = Screens.follow(screen, BindPhoneActivity.class);

        ((EditText) bind.findViewById(R.id.bindphone_phone)).setText("13900000099");
        Screens.tap(bind, "获取验证码");
        TextView send = bind.findViewById(R.id.bindphone_send_authcode);
        assertTrue(StartSupport.await(() -> send.getText().toString().endsWith("s"), 5000));
        ((EditText) bind.findViewById(R.id.bindphone_authcode)).setText("111111");
        Screens.tap(bind, "绑定手机号");
        assertTrue(StartSupport.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));

        ((EditText) bind.findViewById(R.id.bindphone_authcode)).setText(BackendServer.SMS_CODE);
        Screens.tap(bind, "绑定手机号");
        assertTrue(StartSupport.await(bind::isFinishing, 5000));
        assertEquals("13900000099", BackendServer.user("10002").get("mobile").getAsString());
        assertEquals("13900000099", UserManager.InstanceHolder.getInstance().userInfo.getMobile());
    }
}
