package com.meldatra.tmyl.earn;

import static com.meldatra.tmyl.earn.EarnSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.mine.ChatChargingSettingsActivity;
import com.meldatra.tmyl.view.activity.mine.UpdatePriceActivity;
import com.meldatra.tmyl.view.activity.mine.UpdateVideoPriceActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Chat charging: the prices and switches, the voice and video price screens and their range rule. */
@RunWith(RobolectricTestRunner.class)
public class PricesTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    @Test
    public void chargingShowsPricesSavesTheVoiceSwitchAndRefusesTheMessagePrice() throws Exception {
        ChatChargingSettingsActivity charging = EarnSupport.open("13800000002", ChatChargingSettingsActivity.class).get();
        assertTrue(StartSupport.await(() -> text(charging, R.id.setting_voice_txt).equals("0钻/分钟"), 5000));

        charging.findViewById(R.id.setting_voice).performClick();
        assertTrue(StartSupport.await(() -> !BackendServer.user("10002").get("voiceSwitch").getAsBoolean(), 5000));
        charging.findViewById(R.id.btn_msg_price).performClick();

        assertEquals("暂不支持修改私信价格", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void voicePriceOutOfRangeShowsTheRangeAndAPriceInRangeSavesAndCloses() throws Exception {
        UpdatePriceActivity price = EarnSupport.open("13800000001", UpdatePriceActivity.class).get();
        assertTrue(StartSupport.await(() -> price.findViewById(R.id.updateprice_secretprice).isShown(), 5000));
        ((EditText) price.findViewById(R.id.updateprice_price)).setText("101");
        ((EditText) price.findViewById(R.id.updateprice_secretprice)).setText("200");

        price.findViewById(R.id.view_actionbar_righttext).performClick();
        assertTrue(StartSupport.await(() -> "价格需在10到100之间".equals(ShadowToast.getTextOfLatestToast()), 3000));
        ((EditText) price.findViewById(R.id.updateprice_price)).setText("60");
        price.findViewById(R.id.view_actionbar_righttext).performClick();

        assertTrue(StartSupport.await(price::isFinishing, 5000));
        assertEquals(60, BackendServer.user("10001").get("voicePrice").getAsInt());
        assertEquals(200, BackendServer.user("10001").get("lockedVoicePrice").getAsInt());
    }

    @Test
    public void videoPriceUsesTheVideoScopeAndUpdate() throws Exception {
        UpdateVideoPriceActivity price = EarnSupport.open("13800000002", UpdateVideoPriceActivity.class).get();
        assertTrue(StartSupport.await(() -> "视频价格20-200".contentEquals(((EditText) price.findViewById(R.id.updateprice_price)).getHint()), 5000));
        assertFalse(price.findViewById(R.id.updateprice_secretprice).isShown());
        ((EditText) price.findViewById(R.id.updateprice_price)).setText("120");

        price.findViewById(R.id.view_actionbar_righttext).performClick();

        assertTrue(StartSupport.await(price::isFinishing, 5000));
        assertEquals(120, BackendServer.user("10002").get("videoPrice").getAsInt());
    }
}
