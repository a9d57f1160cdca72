package com.meldatra.tmyl.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.other.PrivacyActivity;
import com.meldatra.tmyl.view.activity.user.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** PrivacyActivity, opened from the login screen's links, loads the page the backend names. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    @Rule
    public final TestRule start = StartSupport.rule();

    private static String pageOpenedFromLoginLink(int linkId) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(linkId).performClick();
        Intent intent = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        WebView web = privacy.findViewById(R.id.commbrowser_webview);
        assertTrue(StartSupport.await(() -> Shadows.shadowOf(web).getLastLoadedUrl() != null, 8000));
        return Shadows.shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void privacyLinkShowsThePrivacyText() throws Exception {
        assertEquals("https://app.example:8443/privacy/privacy.html", pageOpenedFromLoginLink(R.id.login_privacy_tv));
        assertTrue(StartSupport.requests().contains("POST /api/2/other/v1/privacy"));
    }

    @Test
    public void agreementLinkShowsTheAgreementText() throws Exception {
        assertEquals("https://app.example:8443/agreement.html", pageOpenedFromLoginLink(R.id.login_privacy2_tv));
        assertTrue(StartSupport.requests().contains("POST /api/2/other/v1/agreement"));
    }
}
