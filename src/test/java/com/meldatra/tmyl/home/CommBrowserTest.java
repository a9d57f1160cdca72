package com.meldatra.tmyl.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.UpdateBean;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.hybrid.CommBrowserActivity;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.mine.SignInActivity;
import com.meldatra.tmyl.view.widget.dialog.UpdateDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The sign-in screen's rule link opens the in-app browser on the web host's page, titled by the page; an update opens outside the app. */
@RunWith(RobolectricTestRunner.class)
public class CommBrowserTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    @Test
    public void ruleLinkLoadsThePageOnTheWebHostAndShowsItsTitle() {
        UserManager.InstanceHolder.getInstance().setUserInfo(StartSupport.login("13800000002"));
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.findViewById(R.id.view_actionbar_righttext).performClick();
        Intent next = Shadows.shadowOf(signIn).getNextStartedActivity();
        CommBrowserActivity browser = Robolectric.buildActivity(CommBrowserActivity.class, next).setup().get();
        WebView web = browser.findViewById(R.id.commbrowser_webview);
        assertEquals("https://api.example:8443/web/v1/pointRule", Shadows.shadowOf(web).getLastLoadedUrl());

        // What the web view reports once the page (the backend's <title>) has loaded.
        Shadows.shadowOf(web).getWebChromeClient().onReceivedTitle(web, "积分规则");
        assertEquals("积分规则", ((TextView) browser.findViewById(R.id.view_actionbar_title)).getText().toString());
    }

    @Test
    public void updateOpensTheDownloadAddressOutsideTheApp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateBean bean = new Gson().fromJson("{\"url\":\"https://api.example:8443/download/tmyl-9.9.9.apk\"}", UpdateBean.class);
        UpdateDialog dialog = new UpdateDialog(activity, bean);
        dialog.show();
        dialog.findViewById(R.id.dialog_update_confirm).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(Uri.parse("https://api.example:8443/download/tmyl-9.9.9.apk"), next.getData());
    }
}
