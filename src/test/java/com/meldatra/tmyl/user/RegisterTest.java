package com.meldatra.tmyl.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.home.MainActivity;
import com.meldatra.tmyl.view.activity.user.LoginActivity;
import com.meldatra.tmyl.view.activity.user.PerfectInfoActivity;
import com.meldatra.tmyl.view.activity.user.RegisterOnekeyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

/** One-key register and perfect info: the form, its rules, the avatar upload and saveReg. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Rule
    public final TestRule start = StartSupport.rule();

    /** Builds the screen the activity started; when that screen finishes with a result, hands it back. */
    private static Activity runNext(Activity below) {
        Intent next = Shadows.shadowOf(below).getNextStartedActivity();
        Activity started;
        try {
            started = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        if (started.isFinishing()) {
            Shadows.shadowOf(below).receiveResult(next, Shadows.shadowOf(started).getResultCode(), Shadows.shadowOf(started).getResultIntent());
        }
        return started;
    }

    /** The user picks a picture in the album (EasyPhotos), which is cropped (uCrop). */
    private static void pickAvatar(Activity screen) throws Exception {
        screen.findViewById(R.id.registeronekey_avatar_tv).performClick();
        Activity album = runNext(screen);
        File picture = new File(screen.getCacheDir(), "picture.png");
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(album).receiveResult(Shadows.shadowOf(album).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Shadows.shadowOf(screen).receiveResult(album.getIntent(), Shadows.shadowOf(album).getResultCode(), Shadows.shadowOf(album).getResultIntent());
        runNext(screen);
    }

    /** Birthday and area through their pickers (today, and the first province and city of province.json). */
    private static void pickBirthdayAndArea(Activity screen) throws Exception {
        TextView birthday = screen.findViewById(R.id.registeronekey_birthday);
        birthday.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(StartSupport.await(() -> birthday.length() > 0, 3000));
        screen.findViewById(R.id.registeronekey_area).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        byText(picker.getWindow().getDecorView(), screen.getString(android.R.string.ok)).performClick();
    }

    private static View byText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void oneKeyRegisterUploadsTheAvatarAndSavesTheProfile() throws Exception {
        RegisterOnekeyActivity screen = Robolectric.buildActivity(RegisterOnekeyActivity.class).setup().get();
        screen.findViewById(R.id.registeronekey_save).performClick();
        assertTrue(StartSupport.await(() -> "请上传头像".equals(ShadowToast.getTextOfLatestToast()), 3000));

        pickAvatar(screen);
        screen.findViewById(R.id.registeronekey_male).performClick();
        assertTrue(StartSupport.await(() -> ((EditText) screen.findViewById(R.id.registeronekey_nickname)).length() > 0, 5000));
        pickBirthdayAndArea(screen);
        assertEquals("北京市,北京市", ((TextView) screen.findViewById(R.id.registeronekey_area)).getText().toString());
        screen.findViewById(R.id.registeronekey_save).performClick();

        assertTrue(StartSupport.await(() -> MainActivity.class.getName().equals(StartSupport.nextScreen(screen)), 8000));
        String nickname = ((EditText) screen.findViewById(R.id.registeronekey_nickname)).getText().toString();
        assertEquals(nickname, UserManager.InstanceHolder.getInstance().userInfo.getNickname());
        String key = StartSupport.mediaUploads().get(0);
        assertTrue(key, key.startsWith("/standin/user/regAvatar/"));
        // After saveReg the app uploads the avatar again and names it in updateAvatar: the URL is still an uploaded file.
        String id = UserManager.InstanceHolder.getInstance().userInfo.getId();
        assertTrue(StartSupport.await(() -> StartSupport.requests().contains("POST /api/2/user/v1/updateAvatar")
                && StartSupport.mediaUploads().stream().anyMatch(BackendServer.user(id).get("avatar").getAsString()::endsWith), 8000));
    }

    @Test
    public void weChatPerfectInfoIsPrefilledAndItsAccountLogsInNextTime() throws Exception {
        LoginActivity login = WeChatLoginTest.replied("newbie");
        assertEquals(PerfectInfoActivity.class.getName(), WeChatLoginTest.nextScreen(login));
        PerfectInfoActivity screen = (PerfectInfoActivity) runNext(login);
        assertEquals("微信newbie", ((EditText) screen.findViewById(R.id.registeronekey_nickname)).getText().toString());
        assertTrue(((RadioButton) screen.findViewById(R.id.registeronekey_female)).isChecked());

        pickBirthdayAndArea(screen);
        screen.findViewById(R.id.registeronekey_save).performClick();

        // A new woman is offered the anchor page, on top of the main screen.
        assertTrue(StartSupport.await(() -> screen.isFinishing() && UserManager.InstanceHolder.getInstance().hasUserInfo(), 8000));
        String id = UserManager.InstanceHolder.getInstance().userInfo.getId();
        UserManager.InstanceHolder.getInstance().logout();
        WeChatLoginTest.replied("newbie");
        assertTrue(StartSupport.await(() -> UserManager.InstanceHolder.getInstance().hasUserInfo(), 5000));
        assertEquals(id, UserManager.InstanceHolder.getInstance().userInfo.getId());
    }
}
