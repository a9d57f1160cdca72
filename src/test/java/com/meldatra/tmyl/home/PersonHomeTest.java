package com.meldatra.tmyl.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.network.ApiRetrofitFactory;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.home.PersonHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** Person home as 阿明 (10002) sees another user's page, opened from the fate list's first row. */
@RunWith(RobolectricTestRunner.class)
public class PersonHomeTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    private PersonHomeActivity home;

    private void open(String uid) throws Exception {
        UserManager.InstanceHolder.getInstance().setUserInfo(StartSupport.login("13800000002"));
        Intent intent = new Intent().putExtra("uid", uid).putExtra("position", 0);
        home = Robolectric.buildActivity(PersonHomeActivity.class, intent).setup().get();
        assertTrue(StartSupport.await(() -> text(R.id.personhome_nickname).length() > 0, 8000));
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** Taps the view showing the label, or its nearest clickable parent, in the dialog on top. */
    private static boolean tapText(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            while (!view.isClickable()) view = (View) view.getParent();
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tapText(((ViewGroup) view).getChildAt(i), label)) return true;
        }
        return false;
    }

    @Test
    public void showsTheUsersDetailAlbumAndVoiceSignature() throws Exception {
        open("10001");

        assertEquals("小雨", text(R.id.personhome_nickname));
        assertTrue(text(R.id.personhome_info).endsWith("深圳市"));
        assertEquals(3, ((ViewGroup) home.findViewById(R.id.personhome_photos)).getChildCount());
        assertEquals("播放语音签名", text(R.id.personhome_voice));
    }

    @Test
    public void followThenUnfollow() throws Exception {
        open("10005");
        SAPI api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);

        home.findViewById(R.id.personhome_follow).performClick();
        assertTrue(StartSupport.await(() -> text(R.id.personhome_follow).equals("已关注"), 8000));
        assertTrue(api.getUserDetail("10005").blockingFirst().getData().isFollow());

        home.findViewById(R.id.personhome_follow).performClick();
        assertTrue(StartSupport.await(() -> text(R.id.personhome_follow).equals("关注"), 8000));
        assertFalse(api.getUserDetail("10005").blockingFirst().getData().isFollow());
    }

    @Test
    public void giftWithTooFewCoinsOpensTheRechargeEntry() throws Exception {
        open("10001");
        int coins = BackendServer.user("10002").get("coins").getAsInt();

        home.findViewById(R.id.personhome_gift).performClick();
        assertTrue(StartSupport.await(() -> ShadowDialog.getLatestDialog() != null, 8000));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(tapText(dialog, "跑车"));
        assertTrue(tapText(dialog, "送出"));

        assertTrue(StartSupport.await(() -> StartSupport.requests().contains("POST /api/2/other/v2/coins"), 8000));
        assertFalse(StartSupport.requests().contains("POST /api/2/gift/v1/sendGift"));
        assertEquals(coins, BackendServer.user("10002").get("coins").getAsInt());
        assertEquals(coins, UserManager.InstanceHolder.getInstance().userInfo.getCoins());
    }
}
