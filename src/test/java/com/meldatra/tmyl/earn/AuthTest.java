package com.meldatra.tmyl.earn;

import static com.meldatra.tmyl.earn.EarnSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.home.MainActivity;
import com.meldatra.tmyl.view.activity.mine.FemaleTalentPriceSettingActivity;
import com.meldatra.tmyl.view.activity.mine.RealnameAuthActivity;
import com.meldatra.tmyl.view.activity.mine.TalentAuthActivity;
import com.meldatra.tmyl.view.activity.mine.TalentPriceSettingActivity;
import com.meldatra.tmyl.view.activity.other.FaceAuthH5Activity;
import com.meldatra.tmyl.view.activity.user.MyAlbumActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Talent auth (its conditions and the route by gender) and real-name auth with the face check. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    private static String openTalentIncome(String mobile) throws Exception {
        TalentAuthActivity auth = EarnSupport.open(mobile, TalentAuthActivity.class).get();
        auth.findViewById(R.id.talentauth_open).performClick();
        assertTrue(StartSupport.await(auth::isFinishing, 5000));
        return StartSupport.nextScreen(auth);
    }

    @Test
    public void conditionsOpenRealNameAuthAndTheAlbumAndAManGetsTheTalentPrices() throws Exception {
        TalentAuthActivity auth = EarnSupport.open("13800000002", TalentAuthActivity.class).get();
        auth.findViewById(R.id.talentauth_auth).performClick();
        assertEquals(RealnameAuthActivity.class.getName(), Shadows.shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
        StartSupport.await(() -> false, 200);
        auth.findViewById(R.id.img_auth).performClick();
        assertEquals(MyAlbumActivity.class.getName(), StartSupport.nextScreen(auth));

        assertEquals(TalentPriceSettingActivity.class.getName(), openTalentIncome("13800000002"));
        assertTrue(BackendServer.user("10002").get("enableTalentIncome").getAsBoolean());
        TalentPriceSettingActivity prices = Robolectric.buildActivity(TalentPriceSettingActivity.class).setup().get();
        assertTrue(StartSupport.await(() -> text(prices, R.id.tps_current_audio_price).equals("当前语音价格：0钻/分钟"), 5000));
    }

    @Test
    public void aWomanGetsTheFemalePricesWithBarsRulesAndSwitches() throws Exception {
        assertEquals(FemaleTalentPriceSettingActivity.class.getName(), openTalentIncome("13800000003"));
        FemaleTalentPriceSettingActivity prices = Robolectric.buildActivity(FemaleTalentPriceSettingActivity.class).setup().get();
        RecyclerView rules = (RecyclerView) prices.findViewById(R.id.recyclerChatRules);
        assertTrue(StartSupport.await(() -> rules.getAdapter() != null && rules.getAdapter().getItemCount() == 3, 5000));
        android.widget.SeekBar week = (android.widget.SeekBar) prices.findViewById(R.id.seeBar1);
        assertEquals(50000, week.getMax());
        assertEquals(26000, week.getProgress());

        prices.findViewById(R.id.mineanchor_video_answer).performClick();

        assertTrue(StartSupport.await(() -> !BackendServer.user("10003").get("videoSwitch").getAsBoolean(), 5000));
    }

    private static RealnameAuthActivity fillRealName(ActivityController<RealnameAuthActivity> controller) {
        RealnameAuthActivity auth = controller.get();
        ((EditText) auth.findViewById(R.id.idcardauth_name)).setText("张伟");
        ((EditText) auth.findViewById(R.id.idcardauth_number)).setText("44030519900101123X");
        auth.findViewById(R.id.idcardauth_confirm).performClick();
        return auth;
    }

    @Test
    public void withoutAlipayTheFaceCheckDoesNotStart() throws Exception {
        fillRealName(EarnSupport.open("13800000002", RealnameAuthActivity.class));

        assertTrue(StartSupport.await(() -> "请先安装支付宝".equals(ShadowToast.getTextOfLatestToast()), 3000));
    }

    @Test
    public void theFacePageOpensAndBackInTheAppTheResultIsQueriedAndTheMainScreenOpens() throws Exception {
        PackageInfo alipay = new PackageInfo();
        alipay.applicationInfo = new android.content.pm.ApplicationInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        Shadows.shadowOf(StartSupport.app().getPackageManager()).installPackage(alipay);
        ActivityController<RealnameAuthActivity> controller = EarnSupport.open("13800000002", RealnameAuthActivity.class);
        RealnameAuthActivity auth = fillRealName(controller);
        assertTrue(StartSupport.await(() -> Shadows.shadowOf(auth).peekNextStartedActivity() != null, 5000));
        Intent page = Shadows.shadowOf(auth).getNextStartedActivity();
        assertEquals(FaceAuthH5Activity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("certifyId=cert-10002-"));

        // The page hands over to Alipay: the app goes to the background (the page closes itself) and comes back.
        controller.pause().stop();
        Robolectric.buildActivity(FaceAuthH5Activity.class, page).setup().pause().stop();
        StartSupport.await(() -> false, 800);
        controller.restart().resume();

        assertTrue(StartSupport.await(() -> MainActivity.class.getName().equals(StartSupport.nextScreen(auth)), 5000));
        assertTrue(UserManager.InstanceHolder.getInstance().userInfo.isFaceVerify());
    }
}
