package com.meldatra.tmyl.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.comm.lib.theme.EventBusHelper;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.rxbus.PaySuccessEvent;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.wallet.WalletActivity;
import com.meldatra.tmyl.view.widget.dialog.FirstChargeDialog;
import com.meldatra.tmyl.view.widget.dialog.RechargeCenterDiamondDialog;
import com.tencent.mm.WeChatApp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The recharge centre from the wallet: the order the backend makes and each way its pay answer is dispatched. */
@RunWith(RobolectricTestRunner.class)
public class PayDispatchTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    @After
    public void defaultPaths() {
        System.clearProperty("backend.wxpay");
        System.clearProperty("backend.alipay");
    }

    /** The recharge centre (or first charge) that the wallet's recharge button opens for the user. */
    private static Activity rechargeCentre(String mobile) throws Exception {
        StartSupport.installPayApps();
        WalletSupport.login(mobile);
        WalletSupport.open(WalletActivity.class, null).findViewById(R.id.wallet_recharge).performClick();
        assertTrue(StartSupport.await(() -> Shadows.shadowOf(StartSupport.app()).peekNextStartedActivity() != null, 8000));
        return WalletSupport.follow();
    }

    /** Taps pay (after choosing Alipay when asked) and waits for the order. */
    private static void pay(Activity centre, boolean alipay) throws InterruptedException {
        if (alipay) centre.findViewById(R.id.ali_pay).performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        centre.findViewById(R.id.pay).performClick();
        String order = "POST /api/2/pay/" + (alipay ? "alipay" : "wxpay");
        assertTrue(StartSupport.await(() -> StartSupport.requests().contains(order), 8000));
    }

    /** The next screen started outside the app (the WeChat app, the pay plugin, the installer), else null. */
    private static Intent outside() throws InterruptedException {
        List<Intent> seen = new ArrayList<>();
        StartSupport.await(() -> {
            Intent next = Shadows.shadowOf(StartSupport.app()).getNextStartedActivity();
            if (next != null && (next.getComponent() == null || !next.getComponent().getPackageName().equals(StartSupport.app().getPackageName()))) seen.add(next);
            return !seen.isEmpty();
        }, 5000);
        return seen.isEmpty() ? null : seen.get(0);
    }

    /** WeChat's answer reaches the app's entry screen. */
    private static void replyFromWeChat(Activity centre, com.tencent.mm.opensdk.modelbase.BaseResp resp) throws Exception {
        Intent reply = WeChatApp.reply(centre, resp);
        WalletSupport.open(Class.forName(reply.getComponent().getClassName()).asSubclass(Activity.class), reply);
    }

    @Test
    public void firstChargeBeforeTheFirstRechargeElseTheRechargeCentre() throws Exception {
        assertEquals(FirstChargeDialog.class, rechargeCentre("13800000003").getClass());
        assertEquals(RechargeCenterDiamondDialog.class, rechargeCentre("13800000002").getClass());
    }

    @Test
    public void weChatPayGoesToWeChatWhoseNotPaidShowsTheFailure() throws Exception {
        Activity centre = rechargeCentre("13800000002");
        pay(centre, false);
        Intent toWeChat = outside();
        assertNotNull(toWeChat);
        assertEquals(WeChatApp.PACKAGE, toWeChat.getComponent().getPackageName());
        replyFromWeChat(centre, WeChatApp.notPaid(5));
        assertTrue(StartSupport.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void alipayNotPaidShowsTheFailure() throws Exception {
        pay(rechargeCentre("13800000002"), true);
        assertTrue(StartSupport.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void aibeiNotPaidShowsTheHintDialog() throws Exception {
        System.setProperty("backend.alipay", "ALIPAY_AIBEI");
        pay(rechargeCentre("13800000002"), true);
        assertTrue(StartSupport.await(() -> WalletSupport.dialog() != null && WalletSupport.dialog().findViewById(R.id.dialog_aibeipay_confirm) != null, 5000));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void umsMiniProgramAnswersThroughTheWeChatEntry() throws Exception {
        System.setProperty("backend.wxpay", "WX_MINIAPP3");
        Activity centre = rechargeCentre("13800000002");
        pay(centre, false);
        StartSupport.await(() -> false, 1000); // the order's answer opens the mini program
        replyFromWeChat(centre, WeChatApp.notPaid(19));
        assertTrue(StartSupport.await(() -> "订单支付失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void missingPluginIsDownloadedAndInstalled() throws Exception {
        System.setProperty("backend.wxpay", "PLUGIN");
        pay(rechargeCentre("13800000002"), false);
        assertTrue(StartSupport.await(() -> WalletSupport.dialog() != null && WalletSupport.find(WalletSupport.dialog(), "支付需要先安装支付插件") != null, 5000));
        WalletSupport.tap(WalletSupport.dialog(), "安装");
        Intent install = outside();
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(StartSupport.requests().contains("GET /standin/plugin/payplugin.apk"));
    }

    @Test
    public void installedPluginIsHandedThePayment() throws Exception {
        System.setProperty("backend.wxpay", "PLUGIN");
        Activity centre = rechargeCentre("13800000002");
        PackageInfo plugin = new PackageInfo();
        plugin.packageName = "com.standin.payplugin";
        plugin.versionCode = 2;
        Shadows.shadowOf(StartSupport.app().getPackageManager()).installPackage(plugin);
        pay(centre, false);
        Intent toPlugin = outside();
        assertNotNull(toPlugin);
        assertEquals("com.standin.payplugin.PayActivity", toPlugin.getComponent().getClassName());
        assertEquals("com.meldatra.tmyl.wxapi.PluginPayEntryActivity", toPlugin.getStringExtra("dest_classname"));
    }

    @Test
    public void paidPostsPaySuccessAndTheCoinsFollow() throws Exception {
        StartSupport.saveUserAndRestart(StartSupport.login("13800000002"));
        assertTrue(StartSupport.await(() -> "10002".equals(io.rong.imlib.RongIMClient.getInstance().getCurrentUserId()), 8000));
        List<PaySuccessEvent> events = new ArrayList<>();
        EventBusHelper.subscribe(this, PaySuccessEvent.class, events::add);
        Activity centre = rechargeCentre("13800000002");
        pay(centre, false);
        Intent toWeChat = outside();
        // The WeChat app pays the order (300 coins): its pay service tells the backend, then WeChat tells the app.
        assertTrue(backend.PayOrders.markPaid(toWeChat.getStringExtra("_wxapi_payreq_prepayid")));
        PayResp paid = new PayResp();
        paid.errCode = 0;
        replyFromWeChat(centre, paid);
        assertTrue(StartSupport.await(() -> events.size() == 1, 5000));
        assertTrue(StartSupport.await(() -> UserManager.InstanceHolder.getInstance().userInfo.getCoins() == 400, 5000));
        assertEquals(400, BackendServer.user("10002").get("coins").getAsInt());
    }
}
