package com.meldatra.tmyl.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.comm.lib.ui.NumberUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.IncomeWithdrawType;
import com.meldatra.tmyl.bean.emums.WithdrawStateOld;
import com.meldatra.tmyl.bean.request.WithdrawIndexRequest;
import com.meldatra.tmyl.bean.request.WithdrawRecordRequest;
import com.meldatra.tmyl.network.ApiRetrofitFactory;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.wallet.BindWithdrawActivity;
import com.meldatra.tmyl.view.activity.wallet.V2BindWithdrawActivity;
import com.meldatra.tmyl.view.activity.wallet.V2WithDrawActivity;
import com.meldatra.tmyl.view.activity.wallet.WalletActivity;
import com.meldatra.tmyl.view.activity.wallet.WithDrawFinalActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Withdrawing as 小雨 (10001, an anchor): the legacy screens from the wallet and the v2 screens. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    private static final SAPI api() {
        return ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);
    }

    /** Types the amount, taps the button and waits for the toast. */
    private static void submit(Activity screen, int input, int button, String amount, String toast) throws InterruptedException {
        ShadowToast.reset();
        ((EditText) screen.findViewById(input)).setText(amount);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(button).performClick();
        assertTrue(toast, StartSupport.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()), 8000));
    }

    private static long income() {
        WithdrawIndexRequest request = new WithdrawIndexRequest();
        request.setType(IncomeWithdrawType.INCOME_AMOUNT);
        return api().getWithdrawIndex(request).blockingFirst().getData().getAmount();
    }

    @Test
    public void legacyUnboundWayBindsBoundWayWithdrawsByTheRules() throws Exception {
        WalletSupport.login("13800000001");
        WalletSupport.open(WalletActivity.class, null).findViewById(R.id.wallet_withdraw).performClick();
        Activity withdraw = WalletSupport.follow();
        assertTrue(StartSupport.await(() -> WalletSupport.text(withdraw, R.id.withdraw_amount).equals("123.45"), 8000));

        withdraw.findViewById(R.id.withdraw_bankcard).performClick();
        assertEquals(BindWithdrawActivity.class.getName(), StartSupport.nextScreen(withdraw));
        Shadows.shadowOf(StartSupport.app()).getNextStartedActivity();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        withdraw.findViewById(R.id.withdraw_alipay).performClick();
        Activity last = WalletSupport.follow();
        assertEquals(WithDrawFinalActivity.class, last.getClass());
        assertEquals("ALI_PAY", last.getIntent().getStringExtra("type"));
        assertEquals("xiaoyu@example.com", WalletSupport.text(last, R.id.withdrawfinal_account));

        submit(last, R.id.withdrawfinal_amount, R.id.withdrawfinal_confirm, "12.5", "请输入正确的提现金额");
        submit(last, R.id.withdrawfinal_amount, R.id.withdrawfinal_confirm, "500", "提现金额不能大于可提现金额");
        submit(last, R.id.withdrawfinal_amount, R.id.withdrawfinal_confirm, "100", "申请成功");
        assertEquals(2345, income());
        WithdrawRecordRequest records = new WithdrawRecordRequest();
        records.setState(WithdrawStateOld.IN_PROCESS);
        assertEquals("100.00", api().withdrawRecord(records).blockingFirst().getData().getList().get(0).getAmount());
    }

    @Test
    public void v2WithdrawsFromTheIndexByTheRules() throws Exception {
        WalletSupport.login("13800000001");
        Activity withdraw = WalletSupport.open(V2WithDrawActivity.class, new Intent().putExtra("type", "money"));
        assertTrue(StartSupport.await(() -> WalletSupport.text(withdraw, R.id.account).equals("123.45"), 8000));
        withdraw.findViewById(R.id.alipay_quick_withdrawal).performClick();
        assertEquals("xiaoyu@example.com", WalletSupport.text(withdraw, R.id.type_acount));

        submit(withdraw, R.id.inputAcount, R.id.submit_withdrawal_request, "2.5", "请输入正确的提现金额");
        submit(withdraw, R.id.inputAcount, R.id.submit_withdrawal_request, "124", "输入金额不能大于可提现金额");
        submit(withdraw, R.id.inputAcount, R.id.submit_withdrawal_request, "100", "申请成功");
        assertEquals(2345, income());
    }

    @Test
    public void largeIncomeAmountsKeepEveryCent() {
        assertEquals("1234567.89", NumberUtils.formatCents(123456789L));
        assertEquals("10000000.00", NumberUtils.formatCents(1000000000L));
    }

    @Test
    public void v2BindsAnAccountWithTheSmsCode() throws Exception {
        WalletSupport.login("13800000001");
        Activity bind = WalletSupport.open(V2BindWithdrawActivity.class, new Intent().putExtra("type", "BANK"));
        assertEquals("13800000001", WalletSupport.text(bind, R.id.binwithdraw_phone));
        ((EditText) bind.findViewById(R.id.binwithdraw_name)).setText("小雨");
        ((EditText) bind.findViewById(R.id.binwithdraw_account)).setText("6222020200001234562");
        ((EditText) bind.findViewById(R.id.binwithdraw_card)).setText("110101199003077774");
        bind.findViewById(R.id.binwithdraw_send_authcode).performClick();
        assertTrue(StartSupport.await(() -> StartSupport.requests().contains("POST /api/2/user/v1/getSmsCode"), 8000));
        ((EditText) bind.findViewById(R.id.binwithdraw_authcode)).setText("123456");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        bind.findViewById(R.id.binwithdraw_confirm).performClick();
        assertTrue(StartSupport.await(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertTrue(bind.isFinishing());
        WithdrawIndexRequest request = new WithdrawIndexRequest();
        request.setType(IncomeWithdrawType.INCOME_AMOUNT);
        assertEquals("6222020200001234562", api().getWithdrawIndex(request).blockingFirst().getData().getBankAccount());
    }
}
