package com.meldatra.tmyl.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.LoginWxRequest;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.network.ApiRetrofitFactory;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.home.MainActivity;
import com.meldatra.tmyl.view.activity.other.FaceAuthH5Activity;
import com.meldatra.tmyl.view.activity.user.LoginAuthActivity;
import com.meldatra.tmyl.view.activity.user.LoginPhoneActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** One-key login through the number auth, and the login after a face check. */
@RunWith(RobolectricTestRunner.class)
public class OneKeyAndFaceLoginTest {

    @Rule
    public final TestRule start = StartSupport.rule();

    @Test
    public void oneKeyLoginUsesTheSimsNumber() throws Exception {
        Shadows.shadowOf(StartSupport.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        System.setProperty("onekey.mobile", "13800000002");
        try {
            LoginPhoneActivity screen = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
            assertEquals("13800000002", ((TextView) screen.findViewById(R.id.loginphone_phone)).getText().toString());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.loginphone_onekey).getVisibility());

            screen.findViewById(R.id.loginphone_onekey).performClick();

            assertTrue(StartSupport.await(() -> MainActivity.class.getName().equals(StartSupport.nextScreen(screen)), 5000));
            assertEquals("10002", UserManager.InstanceHolder.getInstance().userInfo.getId());
            assertTrue(StartSupport.requests().contains("POST /api/2/user/v1/login/mobileOnekey"));
        } finally {
            System.clearProperty("onekey.mobile");
        }
    }

    @Test
    public void afterTheFacePageTheCheckLogsIn() throws Exception {
        SAPI api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
        FaceVerifyResponse face = api.loginWx(new LoginWxRequest("face", "wxstandin00000000")).blockingFirst().getData().getFaceVerifyResponse();
        ActivityController<LoginAuthActivity> auth = Robolectric.buildActivity(LoginAuthActivity.class,
                new Intent(StartSupport.app(), LoginAuthActivity.class).putExtra("data", face)).setup();

        auth.get().findViewById(R.id.loginauth_go).performClick();
        Intent page = Shadows.shadowOf(auth.get()).getNextStartedActivity();
        assertEquals(FaceAuthH5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals(face.getCertifyUrl(), page.getStringExtra("url"));
        auth.pause().stop().restart().resume();

        assertTrue(StartSupport.await(() -> MainActivity.class.getName().equals(StartSupport.nextScreen(auth.get())), 5000));
        assertEquals("10024", UserManager.InstanceHolder.getInstance().userInfo.getId());
    }
}
