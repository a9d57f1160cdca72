package com.meldatra.tmyl.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.user.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The login screen opens with its views. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final TestRule start = StartSupport.rule();

    @Test
    public void opensWithItsViews() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        Button wechat = login.findViewById(R.id.login_wechat);
        Button phone = login.findViewById(R.id.login_phone);
        CheckBox privacy = login.findViewById(R.id.login_privacy);
        assertTrue(wechat.isShown() && phone.isShown() && privacy.isShown());
        assertEquals("微信登录", wechat.getText().toString());
        assertEquals(login.getString(R.string.login_phone), phone.getText().toString());
        assertTrue(((TextView) login.findViewById(R.id.login_privacy_tv)).getText().toString().contains("隐私政策"));
        assertTrue(((TextView) login.findViewById(R.id.login_privacy2_tv)).getText().toString().contains("用户协议"));
    }
}
