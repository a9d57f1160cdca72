package com.meldatra.tmyl.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.PayRequest;
import com.meldatra.tmyl.network.ApiRetrofitFactory;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.wallet.BuyVipV2Activity;
import com.meldatra.tmyl.view.activity.wallet.WalletActivity;
import com.meldatra.tmyl.view.widget.dialog.RechargeCenterDiamondDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** The wallet (legacy): balance, withdraw maximum, the entries per role, reloading, and the VIP button. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    private static WalletActivity wallet(String mobile, String coins) throws InterruptedException {
        WalletSupport.login(mobile);
        WalletActivity wallet = WalletSupport.open(WalletActivity.class, null);
        assertTrue(StartSupport.await(() -> WalletSupport.text(wallet, R.id.mywallet_amount).equals(coins), 8000));
        return wallet;
    }

    private static boolean shows(WalletActivity wallet, int id) {
        return wallet.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Pays an order of the product for the logged-in user, as the pay service would tell the backend. */
    private static void paid(String productId) {
        PayRequest order = new PayRequest();
        order.setPid(productId);
        SAPI api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
        String wx = api.wxpay(order).blockingFirst().getData().getInfo();
        assertTrue(backend.PayOrders.markPaid(new com.google.gson.JsonParser().parse(wx).getAsJsonObject().get("prepayid").getAsString()));
    }

    @Test
    public void entriesFollowTheRole() throws Exception {
        WalletActivity normal = wallet("13800000002", "100");
        assertEquals(View.GONE, normal.findViewById(R.id.wallet_withdraw).getVisibility());
        assertEquals(View.GONE, normal.findViewById(R.id.wallet_income_detail).getVisibility());
        assertEquals(View.GONE, normal.findViewById(R.id.wallet_withdraw_max_amount).getVisibility());
        assertEquals(View.GONE, normal.findViewById(R.id.wallet_coin_exchange).getVisibility());

        WalletActivity talent = wallet("13800000003", "100");
        assertTrue(shows(talent, R.id.wallet_coin_exchange));
        assertEquals(View.GONE, talent.findViewById(R.id.wallet_withdraw).getVisibility());

        WalletActivity anchor = wallet("13800000001", "100");
        assertTrue(shows(anchor, R.id.wallet_withdraw) && shows(anchor, R.id.wallet_withdraw_detail) && shows(anchor, R.id.wallet_income_detail));
        assertEquals(View.GONE, anchor.findViewById(R.id.wallet_coin_exchange).getVisibility());
        assertEquals("最多可提现123.45元", WalletSupport.text(anchor, R.id.wallet_withdraw_max_amount));
    }

    @Test
    public void reloadsOnResumeAndOnPull() throws Exception {
        WalletSupport.login("13800000002");
        ActivityController<WalletActivity> controller = Robolectric.buildActivity(WalletActivity.class).setup();
        WalletActivity wallet = controller.get();
        assertTrue(StartSupport.await(() -> WalletSupport.text(wallet, R.id.mywallet_amount).equals("100"), 8000));

        paid("c1");
        controller.pause().resume();
        assertTrue(StartSupport.await(() -> WalletSupport.text(wallet, R.id.mywallet_amount).equals("160"), 8000));

        paid("c2");
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(wallet.findViewById(R.id.wallet_refresh))).onRefresh();
        assertTrue(StartSupport.await(() -> WalletSupport.text(wallet, R.id.mywallet_amount).equals("460"), 8000));
    }

    @Test
    public void vipButtonBuysVipOrConfirmsThenRecharges() throws Exception {
        wallet("13800000002", "100").findViewById(R.id.wallet_vip_recharge).performClick();
        assertEquals(BuyVipV2Activity.class, WalletSupport.follow().getClass());

        paid("v1");
        WalletActivity vip = wallet("13800000002", "100");
        vip.findViewById(R.id.wallet_vip_recharge).performClick();
        assertNotNull(WalletSupport.find(WalletSupport.dialog(), "你已经是会员了"));
        WalletSupport.tap(WalletSupport.dialog(), "确定");
        assertTrue(StartSupport.await(() -> StartSupport.requests().contains("POST /api/2/other/v2/coins"), 8000));
        assertTrue(StartSupport.await(() -> org.robolectric.Shadows.shadowOf(StartSupport.app()).peekNextStartedActivity() != null, 5000));
        assertEquals(RechargeCenterDiamondDialog.class, WalletSupport.follow().getClass());
    }
}
