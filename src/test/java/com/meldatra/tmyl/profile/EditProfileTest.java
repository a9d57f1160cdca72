package com.meldatra.tmyl.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.comm.lib.theme.AppConfig;
import com.google.gson.JsonObject;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.user.ChooseLableActivity;
import com.meldatra.tmyl.view.activity.user.EditUserInfoActivity;
import com.meldatra.tmyl.view.activity.user.SignatureActivity;
import com.yalantis.ucrop.UCropActivity;

import io.rong.imkit.RongIM;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import backend.BackendServer;

/** Edit profile: the saved user's fields, the pickers and screens that change them, and saving through modifyProfile. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @Rule
    public final TestRule start = StartSupport.rule();

    private EditUserInfoActivity open() {
        UserManager.InstanceHolder.getInstance().setUserInfo(StartSupport.login("13800000002"));
        return Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
    }

    private static String text(EditUserInfoActivity edit, int id) {
        return ((TextView) edit.findViewById(id)).getText().toString();
    }

    @Test
    public void fieldsChangeThroughPickersAndScreensAndSaveWithANewAvatar() throws Exception {
        EditUserInfoActivity edit = open();
        assertEquals("阿明", text(edit, R.id.edituserinfo_nickname));
        assertEquals("3张", text(edit, R.id.edituserinfo_album));

        edit.findViewById(R.id.edituserinfo_place_of_abode).performClick();
        List<NumberPicker> wheels = Screens.all(Screens.dialog().getWindow().getDecorView(), NumberPicker.class);
        assertEquals("北京市", wheels.get(1).getDisplayedValues()[wheels.get(1).getValue()]);
        Screens.tap(edit, "OK");
        assertEquals("北京市,北京市", text(edit, R.id.edituserinfo_place_of_abode));

        edit.findViewById(R.id.edituserinfo_birthday).performClick();
        DatePickerDialog date = (DatePickerDialog) Screens.dialog();
        date.updateDate(1995, 4, 20);
        Screens.tap(edit, "OK");
        assertEquals("1995-05-20", text(edit, R.id.edituserinfo_birthday));

        edit.findViewById(R.id.edituserinfo_lable).performClick();
        ChooseLableActivity tags = Screens.follow(edit, ChooseLableActivity.class);
        Screens.tap(tags, "成熟稳重");
        Screens.tap(tags, "事业有成");
        Screens.tap(tags, "完成");
        Screens.back(tags, edit);
        assertEquals("成熟稳重,事业有成", text(edit, R.id.edituserinfo_lable));

        edit.findViewById(R.id.edituserinfo_signature).performClick();
        SignatureActivity signature = Screens.follow(edit, SignatureActivity.class);
        ((EditText) signature.findViewById(R.id.signature_cotent)).setText("周末爱爬山");
        Screens.tap(signature, "完成");
        Screens.back(signature, edit);

        edit.findViewById(R.id.edituserinfo_head).performClick();
        Screens.pick(edit, Screens.picture(edit, "me.jpg"));
        UCropActivity crop = Screens.follow(edit, UCropActivity.class);
        Screens.back(crop, edit);

        ((EditText) edit.findViewById(R.id.edituserinfo_nickname)).setText("阿明同学");
        Screens.tap(edit, "保存");
        assertTrue(StartSupport.await(edit::isFinishing, 20000));

        JsonObject saved = BackendServer.user("10002");
        assertEquals("阿明同学", saved.get("nickname").getAsString());
        assertEquals("北京市", saved.get("city").getAsString());
        assertEquals("1995-05-20", saved.get("birthday").getAsString());
        assertEquals("[0,2]", saved.get("tags").toString());
        assertEquals("周末爱爬山", saved.get("momentSlogan").getAsString());
        assertTrue(saved.get("avatar").getAsString().contains("/standin/user/10002/"));
        assertEquals(1, StartSupport.mediaUploads().size());
        assertEquals("阿明同学", UserManager.InstanceHolder.getInstance().userInfo.getNickname());
        assertEquals("阿明同学", RongIM.getInstance().getCurrentUserInfo().getName());
        assertEquals(saved.get("avatar").getAsString(), RongIM.getInstance().getCurrentUserInfo().getPortraitUri().toString());
    }

    @Test
    public void aCancelledCropLeavesTheAvatarAndTheProfileStillSaves() throws Exception {
        EditUserInfoActivity edit = open();
        String avatar = BackendServer.user("10002").get("avatar").getAsString();
        edit.findViewById(R.id.edituserinfo_head).performClick();
        Screens.pick(edit, Screens.picture(edit, "me.jpg"));
        Intent crop = Shadows.shadowOf(edit).getNextStartedActivity();
        Shadows.shadowOf(edit).receiveResult(crop, Activity.RESULT_CANCELED, null);

        ((EditText) edit.findViewById(R.id.edituserinfo_nickname)).setText("阿明同学");
        Screens.tap(edit, "保存");
        assertTrue(StartSupport.await(edit::isFinishing, 20000));
        JsonObject saved = BackendServer.user("10002");
        assertEquals("阿明同学", saved.get("nickname").getAsString());
        assertEquals(avatar, saved.get("avatar").getAsString());
        assertEquals(0, StartSupport.mediaUploads().size());
    }

    @Test
    public void aVoiceSignatureThatCannotBeReadShowsNoLength() {
        UserInfoBean me = StartSupport.login("13800000002");
        me.setVoiceSignature("https://api.example/standin/none.amr");
        UserManager.InstanceHolder.getInstance().setUserInfo(me);
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        assertEquals("00:00", text(edit, R.id.edittext_voice_signatures));
    }

    @Test
    public void underRegPageV3MarriageEducationAndIncomeShowAndSave() throws Exception {
        BackendServer.setRegPageVersion("v3");
        AppConfig.setRegPageVersion("v3");
        try {
            EditUserInfoActivity edit = open();
            assertEquals("本科", text(edit, R.id.edituserinfo_education));
            assertEquals("4000-6000", text(edit, R.id.edituserinfo_month_income));
            assertTrue(((android.widget.CompoundButton) edit.findViewById(R.id.edituserinfo_marriage_ds)).isChecked());

            edit.findViewById(R.id.edituserinfo_education).performClick();
            Screens.tap(edit, "硕士及以上");
            edit.findViewById(R.id.edituserinfo_month_income).performClick();
            Screens.tap(edit, "6000-10000");
            edit.findViewById(R.id.edituserinfo_marriage_ly).performClick();
            Screens.tap(edit, "保存");
            assertTrue(StartSupport.await(edit::isFinishing, 5000));
            JsonObject saved = BackendServer.user("10002");
            assertEquals("_5", saved.get("education").getAsString());
            assertEquals("_4", saved.get("income").getAsString());
            assertEquals("DIVORCE", saved.get("marriage").getAsString());
            assertEquals("170", saved.get("height").getAsString());
        } finally {
            AppConfig.setRegPageVersion("");
        }
    }
}
