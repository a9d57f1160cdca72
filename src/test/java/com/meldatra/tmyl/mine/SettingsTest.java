package com.meldatra.tmyl.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.comm.lib.theme.AppConfig;
import com.comm.lib.theme.PrefsHelper;
import com.kyleduo.switchbutton.SwitchButton;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.OrderType;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;
import com.meldatra.tmyl.helper.ImManager;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.mine.AboutUsActivity;
import com.meldatra.tmyl.view.activity.mine.BlackListActivity;
import com.meldatra.tmyl.view.activity.mine.FeedbackActivity;
import com.meldatra.tmyl.view.activity.mine.PrivacySettingActivity;
import com.meldatra.tmyl.view.activity.mine.SettingActivity;
import com.meldatra.tmyl.view.activity.user.LoginActivity;
import com.meldatra.tmyl.view.activity.wallet.AppPayListTestActivity;
import com.meldatra.tmyl.view.widget.dialog.LinkAssistantdialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

/** Settings as 阿明 (10002, a normal user) or 小雨 (10001, an anchor) sets them; feedback and the hidden pay-channel test. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    private SettingActivity setting;

    private void openSettings(String mobile) {
        Mine.login(mobile);
        setting = Mine.open(SettingActivity.class);
    }

    private String tap(int id) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        setting.findViewById(id).performClick();
        Intent next = Shadows.shadowOf(setting).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void switchesRowsAndCacheCleaningToZero() throws Exception {
        try (FileOutputStream junk = new FileOutputStream(new File(StartSupport.app().getCacheDir(), "junk.bin"))) {
            junk.write(new byte[20 * 1024]);
        }
        openSettings("13800000002");
        assertTrue(StartSupport.await(() -> Mine.text(setting, R.id.setting_clean_cache).equals("20.00KB"), 5000));

        ((SwitchButton) setting.findViewById(R.id.setting_gift_noti)).setChecked(false);
        ((SwitchButton) setting.findViewById(R.id.setting_msg_sound_noti)).setChecked(false);
        assertFalse(PrefsHelper.SingletonHolder.getInstance().getBoolean("noti_gift", true));
        assertFalse(PrefsHelper.SingletonHolder.getInstance().getBoolean("rc.notification", true));
        assertFalse(ImManager.getInstance().notificationEnabled);
        assertEquals(AboutUsActivity.class.getName(), tap(R.id.setting_aboutus));
        assertEquals(BlackListActivity.class.getName(), tap(R.id.setting_blockusers));
        assertEquals(PrivacySettingActivity.class.getName(), tap(R.id.setting_privacy));

        tap(R.id.setting_clean_cache);
        Mine.confirm();
        assertTrue(StartSupport.await(() -> Mine.text(setting, R.id.setting_clean_cache).equals("0KB"), 5000));
        assertFalse(new File(StartSupport.app().getCacheDir(), "junk.bin").exists());
    }

    @Test
    public void linkAssistantAndFollowRadarBothSaveTheFollowSwitchesWithTheUser() throws Exception {
        openSettings("13800000002");
        tap(R.id.setting_link_assistant);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((LinkAssistantdialog) setting.getSupportFragmentManager().findFragmentByTag("link_assistant")).getView();
        assertEquals("上线提醒", ((android.widget.TextView) dialog.findViewById(R.id.linkassistant_setting_titl1)).getText().toString());
        boolean remind = UserManager.InstanceHolder.getInstance().userInfo.getMsgSwitchVO().isFollow_remind();
        ((SwitchButton) dialog.findViewById(R.id.linkassistant_setting_switch1)).setChecked(!remind);
        assertTrue(StartSupport.await(() -> UserManager.InstanceHolder.getInstance().userInfo.getMsgSwitchVO().isFollow_remind() != remind, 5000));
        assertEquals(!remind, BackendServer.user("10002").getAsJsonObject("msgSwitchVO").get("follow_remind").getAsBoolean());
        dialog.findViewById(R.id.linkassistant_setting_confirm).performClick();

        tap(R.id.setting_follow_radar);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        dialog = ((LinkAssistantdialog) setting.getSupportFragmentManager().findFragmentByTag("link_assistant")).getView();
        assertEquals("上线提醒", ((android.widget.TextView) dialog.findViewById(R.id.linkassistant_setting_titl1)).getText().toString());
        ((SwitchButton) dialog.findViewById(R.id.linkassistant_setting_switch2)).setChecked(true);
        assertTrue(StartSupport.await(() -> UserManager.InstanceHolder.getInstance().userInfo.getMsgSwitchVO().isFollow_stealth(), 5000));
        assertTrue(BackendServer.user("10002").getAsJsonObject("msgSwitchVO").get("follow_stealth").getAsBoolean());
    }

    @Test
    public void logoutShowsForAnchorsOrTheV3RegistrationAndLeadsToLogin() throws Exception {
        openSettings("13800000002");
        assertEquals(View.GONE, setting.findViewById(R.id.setting_logout).getVisibility());
        AppConfig.setRegPageVersion("v3");
        try {
            assertEquals(View.VISIBLE, Mine.open(SettingActivity.class).findViewById(R.id.setting_logout).getVisibility());
        } finally {
            AppConfig.setRegPageVersion("v1");
        }
        openSettings("13800000001");
        assertEquals(View.VISIBLE, setting.findViewById(R.id.setting_logout).getVisibility());

        tap(R.id.setting_logout);
        Mine.confirm();
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertNull(UserManager.InstanceHolder.getInstance().userInfo);
    }

    @Test
    public void eightTitleTapsOpenTheChannelChoiceAndTheKeyThenThePayListAndATestPayIsNotPaid() throws Exception {
        openSettings("13800000002");
        View title = setting.findViewById(R.id.view_actionbar_title);
        for (int i = 0; i < 7; i++) {
            title.performClick();
        }
        assertNull(ShadowDialog.getLatestDialog());
        title.performClick();
        View appInfo = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_eggs_appinfo);
        assertEquals("dev", ((android.widget.TextView) appInfo).getText().toString());
        for (int i = 0; i < 8; i++) {
            appInfo.performClick();
        }
        MaterialDialog channels = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, channels.getItems().size());
        channels.setSelectedIndex(1);
        Mine.confirm();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getInputEditText().setText("paytest");
        Mine.confirm();
        assertTrue(StartSupport.await(() -> Shadows.shadowOf(setting).peekNextStartedActivity() != null, 5000));
        Intent payList = Shadows.shadowOf(setting).getNextStartedActivity();
        assertEquals(OrderType.ALIPAY, ((AppPayListRequest) payList.getSerializableExtra("payRequest")).getOrderType());
        assertEquals("ali-mch-2001", ((AppPayListResponse) payList.getSerializableExtra("data")).getList().get(0).getId());

        AppPayListTestActivity test = Mine.open(AppPayListTestActivity.class, payList);
        assertEquals(2, Mine.rows(test, R.id.apppaylisttest_recyclerview));
        ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((android.support.v7.widget.RecyclerView) test.findViewById(R.id.apppaylisttest_recyclerview))
                .getAdapter()).setOnItemClick(null, 0);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getInputEditText().setText("0.5");
        Mine.confirm();
        assertTrue(StartSupport.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertTrue(StartSupport.requests().contains("POST /api/2/pay/testAliPay"));
    }

    @Test
    public void feedbackNeedsTextThenSubmitsAndItsEightTapsAskThePassword() throws Exception {
        Mine.login("13800000002");
        FeedbackActivity feedback = Mine.open(FeedbackActivity.class);
        feedback.findViewById(R.id.feedback_submit).performClick();
        assertTrue(StartSupport.await(() -> "请输入反馈内容".equals(ShadowToast.getTextOfLatestToast()), 3000));

        View title = feedback.findViewById(R.id.view_actionbar_title);
        for (int i = 0; i < 8; i++) {
            title.performClick();
        }
        MaterialDialog password = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("密码", password.getTitleView().getText().toString());
        password.getInputEditText().setText("paytest");
        Mine.confirm();
        assertTrue(StartSupport.await(() -> Shadows.shadowOf(feedback).peekNextStartedActivity() != null, 5000));
        assertEquals(AppPayListTestActivity.class.getName(), StartSupport.nextScreen(feedback));
        assertEquals(OrderType.WEIXIN_APP, ((AppPayListRequest) Shadows.shadowOf(feedback).getNextStartedActivity().getSerializableExtra("payRequest")).getOrderType());

        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((android.widget.EditText) feedback.findViewById(R.id.feedback_content)).setText("语音通话偶尔没有声音");
        feedback.findViewById(R.id.feedback_submit).performClick();
        assertTrue(StartSupport.await(feedback::isFinishing, 5000));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
