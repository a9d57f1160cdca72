package com.comm.lib.validate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.comm.lib.app.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RxValidationTest {

    private final List<Boolean> successes = new ArrayList<>();

    @Test
    public void passingCheckCallsOnSuccessWithTrue() {
        RxValidation.runValidation(() -> { }, successes::add);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, successes.size());
        assertEquals(Boolean.TRUE, successes.get(0));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void throwingCheckToastsItsMessageAndSkipsOnSuccess() {
        RxValidation.runValidation(() -> {
            throw new ValidationException("phone is wrong");
        }, successes::add);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, successes.size());
        assertEquals("phone is wrong", ShadowToast.getTextOfLatestToast());
    }
}
