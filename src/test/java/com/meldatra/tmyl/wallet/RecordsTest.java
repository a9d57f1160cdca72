package com.meldatra.tmyl.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.ConsumeType;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.wallet.CoinRecordActivity;
import com.meldatra.tmyl.view.activity.wallet.IncomeExpendActivity;
import com.meldatra.tmyl.view.activity.wallet.RechargeRecordActivity;
import com.meldatra.tmyl.view.activity.wallet.WalletActivity;
import com.meldatra.tmyl.view.activity.wallet.WithdrawRecordActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The record screens: each pages from the backend, and an empty list shows the empty state. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    private static int rows(Activity screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    /** The wallet's entry, followed to the screen it opens. */
    private static Activity fromWallet(String mobile, int entry) throws Exception {
        WalletSupport.login(mobile);
        WalletSupport.open(WalletActivity.class, null).findViewById(entry).performClick();
        return WalletSupport.follow();
    }

    @Test
    public void rechargeRecordsShowTheTotalAndPage() throws Exception {
        Activity records = fromWallet("13800000002", R.id.wallet_recharge_detail);
        assertTrue(StartSupport.await(() -> rows(records, R.id.recharge_record_recyclerview) == 10, 8000));
        assertEquals("416", WalletSupport.text(records, R.id.rechargerecord_amount));
        ((SmartRefreshLayout) records.findViewById(R.id.recharge_record_refresh)).autoLoadMore();
        assertTrue(StartSupport.await(() -> rows(records, R.id.recharge_record_recyclerview) == 12, 8000));
    }

    @Test
    public void anEmptyListShowsTheEmptyState() throws Exception {
        Activity records = fromWallet("13800000003", R.id.wallet_recharge_detail);
        assertTrue(StartSupport.await(() -> WalletSupport.find(records.getWindow().getDecorView(), "暂无数据") != null, 8000));
        assertEquals(0, rows(records, R.id.recharge_record_recyclerview));
    }

    @Test
    public void coinIncomeAndExpenseByType() throws Exception {
        Activity expend = fromWallet("13800000002", R.id.wallet_expend_detail);
        assertTrue(StartSupport.await(() -> rows(expend, R.id.incomeexpend_recyclerview) == 6, 8000));
        assertEquals("支出明细", WalletSupport.text(expend, R.id.view_actionbar_title));
        assertEquals("2080", WalletSupport.text(expend, R.id.incomeexpend_coin));
        assertNotNull(WalletSupport.find(expend.getWindow().getDecorView(), "-680"));

        WalletSupport.login("13800000001");
        Activity income = WalletSupport.open(IncomeExpendActivity.class, new Intent().putExtra("type", ConsumeType.INCOME.name()));
        assertTrue(StartSupport.await(() -> rows(income, R.id.incomeexpend_recyclerview) == 6, 8000));
        assertNotNull(WalletSupport.find(income.getWindow().getDecorView(), "+680"));
    }

    @Test
    public void talentCoinRecords() throws Exception {
        WalletSupport.login("13800000001");
        Activity records = WalletSupport.open(CoinRecordActivity.class, new Intent().putExtra("type", ConsumeType.INCOME));
        assertTrue(StartSupport.await(() -> rows(records, R.id.coinrecord_recyclerview) == 6, 8000));
        assertEquals("600", WalletSupport.text(records, R.id.coinrecord_coin));
        assertNotNull(WalletSupport.find(records.getWindow().getDecorView(), "收到礼物"));
    }

    @Test
    public void withdrawRecordsPageByState() throws Exception {
        Activity records = fromWallet("13800000001", R.id.wallet_withdraw_detail);
        assertEquals(WithdrawRecordActivity.class, records.getClass());
        TabLayout tabs = (TabLayout) records.findViewById(R.id.withdrawrecord_tablelayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("处理中", tabs.getTabAt(1).getText().toString());
        assertTrue(StartSupport.await(() -> WalletSupport.find(records.getWindow().getDecorView(), "提现失败") != null, 8000));

        WalletSupport.login("13800000003");
        Activity none = WalletSupport.open(WithdrawRecordActivity.class, null);
        assertTrue(StartSupport.await(() -> WalletSupport.find(none.getWindow().getDecorView(), "暂无数据") != null, 8000));
    }
}
