package com.meldatra.tmyl.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.home.MainActivity;
import com.meldatra.tmyl.view.activity.home.PersonHomeActivity;
import com.meldatra.tmyl.view.activity.mine.ChatChargingSettingsActivity;
import com.meldatra.tmyl.view.activity.mine.FeedbackActivity;
import com.meldatra.tmyl.view.activity.mine.MyIntegralActivity;
import com.meldatra.tmyl.view.activity.mine.RealnameAuthActivity;
import com.meldatra.tmyl.view.activity.mine.SettingActivity;
import com.meldatra.tmyl.view.activity.mine.TaskCenterV2Activity;
import com.meldatra.tmyl.view.activity.mine.V2AnchorAuthAcitivity;
import com.meldatra.tmyl.view.activity.user.EditUserInfoActivity;
import com.meldatra.tmyl.view.activity.wallet.BuyVipV2Activity;
import com.meldatra.tmyl.view.activity.wallet.WalletActivity;
import com.meldatra.tmyl.view.activity.wallet.WalletAnchorActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import backend.StoreAccess;

/** The mine tab of the main screen: the profile the backend gives, and the menus the presenter builds for the user. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    private MainActivity main;
    private BaseQuickAdapter<?, ?> menus;

    private List<String> openMine(String mobile) throws Exception {
        Mine.login(mobile);
        main = Mine.open(MainActivity.class);
        main.findViewById(R.id.main_tab_mine).performClick();
        menus = (BaseQuickAdapter<?, ?>) ((RecyclerView) main.findViewById(R.id.mine_menu_recyclerview)).getAdapter();
        assertTrue(StartSupport.await(() -> menus.getItemCount() > 0, 8000));
        List<String> names = new ArrayList<>();
        for (Object menu : menus.getData()) {
            names.add(((Enum<?>) menu).name());
        }
        return names;
    }

    /** The screen the menu item at that position starts. */
    private String tapMenu(int position) {
        menus.getOnItemClickListener().onItemClick(menus, null, position);
        next = Shadows.shadowOf(main).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    private android.content.Intent next;

    @Test
    public void showsTheProfileAndTheHeaderOpensEditProfile() throws Exception {
        assertEquals(Arrays.asList("TASK", "DYNAMIC", "FEEDBACK", "SETTING", "AUTH"), openMine("13800000002"));

        assertEquals("阿明", Mine.text(main, R.id.mine_nickname));
        assertEquals("ID：10002", Mine.text(main, R.id.mine_id));
        assertEquals("会员：未开通", Mine.text(main, R.id.mine_vip));
        assertEquals("钻石：100", Mine.text(main, R.id.mine_coins));
        assertEquals("积分：" + BackendServer.user("10002").get("point").getAsInt(), Mine.text(main, R.id.mine_points));
        main.findViewById(R.id.mine_header).performClick();
        assertEquals(EditUserInfoActivity.class.getName(), StartSupport.nextScreen(main));
    }

    @Test
    public void menusByGenderAndRole() throws Exception {
        assertEquals(Arrays.asList("COIN", "POINT", "VIP", "DYNAMIC", "WALLET", "FEEDBACK", "SETTING", "ANCHOR", "AUTH"), openMine("13800000003"));
        assertEquals("钻石：100", ((RecyclerView) main.findViewById(R.id.mine_menu_recyclerview)).findViewHolderForAdapterPosition(0)
                .itemView.<android.widget.TextView>findViewById(R.id.item_mine_menu_title).getText().toString());
        assertEquals(Arrays.asList("VIP", "TASK", "DYNAMIC", "ANCHOR", "CHATFEE", "WALLET", "FEEDBACK", "SETTING"), openMine("13800000001"));
        StoreAccess.set("10005", "role", "ANCHOR");
        assertEquals(Arrays.asList("AUTH", "DYNAMIC", "CHATFEE", "FEEDBACK", "SETTING"), openMine("13800000005"));
    }

    @Test
    public void eachMenuOpensItsScreen() throws Exception {
        openMine("13800000001");
        List<String> anchor = Arrays.asList(BuyVipV2Activity.class.getName(), TaskCenterV2Activity.class.getName(), PersonHomeActivity.class.getName(),
                V2AnchorAuthAcitivity.class.getName(), ChatChargingSettingsActivity.class.getName(), WalletAnchorActivity.class.getName(),
                FeedbackActivity.class.getName(), SettingActivity.class.getName());
        for (int i = 0; i < anchor.size(); i++) {
            assertEquals(anchor.get(i), tapMenu(i));
            assertEquals(i == 2 ? "10001" : null, next.getStringExtra("uid"));
        }
        openMine("13800000003");
        assertEquals(MyIntegralActivity.class.getName(), tapMenu(1));
        assertEquals(WalletActivity.class.getName(), tapMenu(4));
        assertEquals(RealnameAuthActivity.class.getName(), tapMenu(8));
    }
}
