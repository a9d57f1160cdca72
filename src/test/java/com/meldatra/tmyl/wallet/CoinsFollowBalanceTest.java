package com.meldatra.tmyl.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.home.PersonHomeActivity;
import com.meldatra.tmyl.view.activity.wallet.WalletActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import backend.BackendServer;

/** After a gift is deducted, the wallet and the recharge centre show the balance the backend holds. */
@RunWith(RobolectricTestRunner.class)
public class CoinsFollowBalanceTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    @Test
    public void aGiftsDeductionShowsInTheWalletAndTheRechargeCentre() throws Exception {
        WalletSupport.login("13800000002");
        PersonHomeActivity home = WalletSupport.open(PersonHomeActivity.class, new Intent().putExtra("uid", "10001").putExtra("position", 0));
        assertTrue(StartSupport.await(() -> WalletSupport.text(home, R.id.personhome_nickname).length() > 0, 8000));
        home.findViewById(R.id.personhome_gift).performClick();
        assertTrue(StartSupport.await(() -> WalletSupport.dialog() != null && WalletSupport.find(WalletSupport.dialog(), "玫瑰") != null, 8000));
        WalletSupport.tap(WalletSupport.dialog(), "玫瑰");
        WalletSupport.tap(WalletSupport.dialog(), "送出");
        assertTrue(StartSupport.await(() -> UserManager.InstanceHolder.getInstance().userInfo.getCoins() == 90, 8000));
        assertEquals(90, BackendServer.user("10002").get("coins").getAsInt());

        WalletActivity wallet = WalletSupport.open(WalletActivity.class, null);
        assertTrue(StartSupport.await(() -> WalletSupport.text(wallet, R.id.mywallet_amount).equals("90"), 8000));
        wallet.findViewById(R.id.wallet_recharge).performClick();
        assertTrue(StartSupport.await(() -> Shadows.shadowOf(StartSupport.app()).peekNextStartedActivity() != null, 8000));
        Activity centre = WalletSupport.follow();
        assertEquals("90", WalletSupport.text(centre, R.id.balance));
    }
}
