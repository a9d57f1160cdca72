package com.meldatra.tmyl.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.mine.TalentAuthActivity;
import com.meldatra.tmyl.view.activity.wallet.ExchangeCoinActivity;
import com.meldatra.tmyl.view.activity.wallet.WalletActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Exchanging talent coins for coins from the wallet's exchange button. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeCoinTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    private static Activity exchange(String mobile) throws Exception {
        WalletSupport.login(mobile);
        WalletSupport.open(WalletActivity.class, null).findViewById(R.id.wallet_coin_exchange).performClick();
        return WalletSupport.follow();
    }

    @Test
    public void exchangeTakesTalentCoinsOffReloadsAndShowsTheHint() throws Exception {
        Activity exchange = exchange("13800000003");
        assertEquals(ExchangeCoinActivity.class, exchange.getClass());
        assertTrue(StartSupport.await(() -> WalletSupport.text(exchange, R.id.exchangecoin_coin).equals("300"), 8000));
        assertNotNull(WalletSupport.find(exchange.getWindow().getDecorView(), "120钻"));

        WalletSupport.tap(exchange.getWindow().getDecorView(), "120钻");
        assertTrue(StartSupport.await(() -> "魅力值不足，无法兑换".equals(ShadowToast.getTextOfLatestToast()), 8000));

        WalletSupport.tap(exchange.getWindow().getDecorView(), "10钻");
        assertTrue(StartSupport.await(() -> WalletSupport.text(exchange, R.id.exchangecoin_coin).equals("200"), 8000));
        assertNotNull(WalletSupport.find(WalletSupport.dialog(), "兑换成功，获得10钻"));
        assertEquals(110, BackendServer.user("10003").get("coins").getAsInt());
    }

    @Test
    public void withTalentIncomeOffTalentAuthOpens() throws Exception {
        assertEquals(TalentAuthActivity.class, exchange("13800000005").getClass());
        assertEquals("请先开通达人认证", ShadowToast.getTextOfLatestToast());
    }
}
