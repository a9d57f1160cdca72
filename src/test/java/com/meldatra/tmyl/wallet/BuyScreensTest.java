package com.meldatra.tmyl.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;
import com.meldatra.tmyl.view.activity.wallet.BuyVipActivity;
import com.meldatra.tmyl.view.activity.wallet.BuyVipV2Activity;
import com.meldatra.tmyl.view.activity.wallet.WalletActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The buy coin and buy VIP screens that the wallet opens on charge version v1 (子涵, 10005) and v2 (阿明, 10002). */
@RunWith(RobolectricTestRunner.class)
public class BuyScreensTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    @After
    public void defaultPaths() {
        System.clearProperty("backend.wxpay");
    }

    private static Activity fromWallet(String mobile, int entry, int products) throws Exception {
        StartSupport.installPayApps();
        WalletSupport.login(mobile);
        WalletSupport.open(WalletActivity.class, null).findViewById(entry).performClick();
        Activity buy = WalletSupport.follow();
        RecyclerView list = (RecyclerView) buy.findViewById(R.id.buyproduct_recyclerview);
        assertTrue(StartSupport.await(() -> list.getAdapter().getItemCount() == products, 8000));
        return buy;
    }

    private static void toastAfter(Activity buy, int payButton, String toast) throws InterruptedException {
        buy.findViewById(payButton).performClick();
        assertTrue(toast, StartSupport.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()), 8000));
    }

    @Test
    public void coinsOnChargeVersionV1PayByAlipay() throws Exception {
        Activity buy = fromWallet("13800000005", R.id.wallet_recharge, 6);
        assertEquals(BuyCoinActivity.class, buy.getClass());
        WalletSupport.tap(buy.getWindow().getDecorView(), "680钻");
        toastAfter(buy, R.id.buyproduct_alipay, "支付失败");
        assertTrue(StartSupport.requests().contains("POST /api/2/pay/alipay"));
    }

    @Test
    public void vipLevelsFromEachVersionPayByWeChat() throws Exception {
        Activity v1 = fromWallet("13800000005", R.id.wallet_vip_recharge, 3);
        assertEquals(BuyVipActivity.class, v1.getClass());
        assertNotNull(WalletSupport.find(v1.getWindow().getDecorView(), "3个月会员"));
        toastAfter(v1, R.id.buyproduct_wxpay, "正在打开微信支付");

        Activity v2 = fromWallet("13800000002", R.id.wallet_vip_recharge, 3);
        assertEquals(BuyVipV2Activity.class, v2.getClass());
        assertTrue(StartSupport.requests().contains("POST /api/2/pay/listVips/V2"));
    }

    @Test
    public void outdatedPluginAsksForTheUpdate() throws Exception {
        System.setProperty("backend.wxpay", "PLUGIN");
        PackageInfo plugin = new PackageInfo();
        plugin.packageName = "com.standin.payplugin";
        plugin.versionCode = 1;
        Shadows.shadowOf(StartSupport.app().getPackageManager()).installPackage(plugin);
        Activity buy = fromWallet("13800000002", R.id.wallet_vip_recharge, 3);
        buy.findViewById(R.id.buyproduct_wxpay).performClick();
        assertTrue(StartSupport.await(() -> WalletSupport.dialog() != null && WalletSupport.find(WalletSupport.dialog(), "支付插件版本过低，请更新") != null, 8000));
    }
}
