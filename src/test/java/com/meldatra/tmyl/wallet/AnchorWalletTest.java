package com.meldatra.tmyl.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.mine.TalentAuthActivity;
import com.meldatra.tmyl.view.activity.wallet.WalletAnchorActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The anchor wallet: the rows the server flags, the talent entry and the detail tabs. */
@RunWith(RobolectricTestRunner.class)
public class AnchorWalletTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    private static WalletAnchorActivity wallet(String mobile) throws InterruptedException {
        WalletSupport.login(mobile);
        WalletAnchorActivity wallet = WalletSupport.open(WalletAnchorActivity.class, null);
        assertTrue(StartSupport.await(() -> WalletSupport.text(wallet, R.id.wallet_amount2).equals("100"), 8000));
        return wallet;
    }

    private static int shown(Activity wallet, int id) {
        return wallet.findViewById(id).getVisibility();
    }

    @Test
    public void rowsFollowTheServersFlags() throws Exception {
        WalletAnchorActivity anchor = wallet("13800000001");
        assertEquals(View.VISIBLE, shown(anchor, R.id.wallet_ll1));
        assertEquals(View.VISIBLE, shown(anchor, R.id.wallet_ll3));
        assertEquals("123.45", WalletSupport.text(anchor, R.id.wallet_amount1));
        assertEquals("800", WalletSupport.text(anchor, R.id.wallet_amount3));
        anchor.findViewById(R.id.wallet_talent).performClick();
        assertEquals(TalentAuthActivity.class.getName(), StartSupport.nextScreen(anchor));

        WalletAnchorActivity normal = wallet("13800000002");
        assertEquals(View.GONE, shown(normal, R.id.wallet_ll1));
        assertEquals(View.VISIBLE, shown(normal, R.id.wallet_ll2));
        assertEquals(View.GONE, shown(normal, R.id.wallet_ll3));
        assertEquals(View.GONE, ((View) normal.findViewById(R.id.wallet_talent).getParent()).getVisibility());
    }

    @Test
    public void detailTabsPageIncomeDetail() throws Exception {
        wallet("13800000001").findViewById(R.id.wallet_detail1).performClick();
        Activity detail = WalletSupport.follow();
        TabLayout tabs = (TabLayout) detail.findViewById(R.id.commwalletdetail_tablelayout);
        assertEquals(2, tabs.getTabCount());
        assertTrue(StartSupport.await(() -> WalletSupport.find(detail.getWindow().getDecorView(), "视频通话收益") != null, 8000));
        assertTrue(StartSupport.await(() -> WalletSupport.find(detail.getWindow().getDecorView(), "提现到支付宝") != null, 8000));
        assertTrue(StartSupport.requests().contains("POST /api/2/userWallet/v1/incomeDetail"));
    }
}
