package com.comm.lib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {

    @Test
    public void aToastFromAThreadWithoutALooperShowsOnTheMainThreadAndTheThreadGoesOn() throws Exception {
        Thread worker = new Thread(() -> ToastUtils.showToast(RuntimeEnvironment.getApplication(), "上传失败"));
        worker.setDaemon(true);
        worker.start();
        worker.join(3000);
        assertFalse(worker.isAlive());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
    }
}
