package com.meldatra.tmyl.earn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.start.StartSupport;
import com.meldatra.tmyl.view.activity.mine.V2AnchorAuthAcitivity;
import com.meldatra.tmyl.view.fragment.AnchorAuthStep2Fragment;
import com.meldatra.tmyl.view.fragment.AnchorAuthStep3V3Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

/** The anchor verification wizard: where it starts, the phone step, the photo step and the video step. */
@RunWith(RobolectricTestRunner.class)
public class AnchorAuthTest {
    @Rule
    public final TestRule start = StartSupport.rule();

    private V2AnchorAuthAcitivity wizard;

    private void open(String mobile, Class<?> step) throws Exception {
        wizard = EarnSupport.open(mobile, V2AnchorAuthAcitivity.class).get();
        assertTrue(StartSupport.await(() -> step.isInstance(wizard.getSupportFragmentManager().findFragmentById(R.id.anchorauth_frame)), 5000));
    }

    private boolean toast(String text) throws InterruptedException {
        return StartSupport.await(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    private static Intent picked(File file) {
        return new Intent().setData(Uri.fromFile(file));
    }

    private File picture(String name) throws Exception {
        File file = new File(wizard.getCacheDir(), name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void thePhoneStepLeadsToThePhotos() throws Exception {
        open("13800000007", com.meldatra.tmyl.view.fragment.AnchorAuthStep1Fragment.class);
        ((EditText) wizard.findViewById(R.id.anchorauthstep1_phone)).setText("13800000007");
        ((EditText) wizard.findViewById(R.id.anchorauthstep1_authcode)).setText(BackendServer.SMS_CODE);

        wizard.findViewById(R.id.anchorauthstep1_next).performClick();

        assertTrue(StartSupport.await(() -> wizard.getSupportFragmentManager().findFragmentById(R.id.anchorauth_frame) instanceof AnchorAuthStep2Fragment, 5000));
    }

    @Test
    public void fewerThanTwoPhotosAreRefusedAndTwoAreCroppedCompressedAndUploaded() throws Exception {
        open("13800000003", AnchorAuthStep2Fragment.class);
        RecyclerView photos = (RecyclerView) wizard.findViewById(R.id.anchorauthstep2_recyclerview);
        for (String name : new String[]{"a.png", "b.png"}) {
            wizard.findViewById(R.id.anchorauthstep2_next).performClick();
            assertTrue(toast("请上传相册照片"));
            int count = photos.getAdapter().getItemCount();
            photos.getChildAt(count - 1).performClick();
            EarnSupport.runStarted(wizard, picked(picture(name)));
            EarnSupport.runStarted(wizard, null);
            assertTrue(StartSupport.await(() -> photos.getAdapter().getItemCount() == count + 1, 5000));
        }

        wizard.findViewById(R.id.anchorauthstep2_next).performClick();

        assertTrue(StartSupport.await(() -> wizard.getSupportFragmentManager().findFragmentById(R.id.anchorauth_frame) instanceof AnchorAuthStep3V3Fragment, 8000));
        assertEquals(2, StartSupport.uploads().size());
        assertEquals(2, BackendServer.user("10003").getAsJsonArray("anchorPhotos").size());
    }

    private File video(String name, long millis) throws Exception {
        File video = new File(wizard.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[1024]);
        }
        ShadowMediaMetadataRetriever.addMetadata(Uri.fromFile(video).toString(), android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        return video;
    }

    @Test
    public void aVideoOver65SecondsIsRefusedAndAShorterOneIsUploadedAndFinishesTheWizard() throws Exception {
        open("13800000009", AnchorAuthStep3V3Fragment.class);
        wizard.findViewById(R.id.anchorauthstep3_choose).performClick();
        EarnSupport.runStarted(wizard, picked(video("long.mp4", 70_000)));
        assertTrue(toast("视频时长不能超过65秒"));
        StartSupport.await(() -> false, 200);
        wizard.findViewById(R.id.anchorauthstep3_next).performClick();
        assertTrue(toast("请选择一个视频"));

        StartSupport.await(() -> false, 200);
        wizard.findViewById(R.id.anchorauthstep3_choose).performClick();
        EarnSupport.runStarted(wizard, picked(video("short.mp4", 30_000)));
        StartSupport.await(() -> false, 1000);
        wizard.findViewById(R.id.anchorauthstep3_next).performClick();

        assertTrue(StartSupport.await(wizard::isFinishing, 8000));
        assertTrue(BackendServer.user("10009").get("anchorVideo").getAsString().endsWith(".mp4"));
    }
}
