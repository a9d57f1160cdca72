package com.comm.lib.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.widget.TextView;

import com.comm.lib.ResourceIds;
import com.comm.lib.app.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PhoneNumberTest {

    private static TextView viewWith(String text) {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setText(text);
        return view;
    }

    @Test
    public void elevenDigitsStartingWith1Pass() throws Exception {
        assertTrue(PhoneNumber.of(viewWith(" 13800138000 ")).apply(Boolean.TRUE));
    }

    @Test
    public void wrongLengthOrLeadingDigitFails() throws Exception {
        assertFalse(PhoneNumber.of(viewWith("1380013800")).apply(Boolean.TRUE));
        assertFalse(PhoneNumber.of(viewWith("138001380001")).apply(Boolean.TRUE));
        assertFalse(PhoneNumber.of(viewWith("23800138000")).apply(Boolean.TRUE));
        assertFalse(PhoneNumber.of(viewWith("1380013800a")).apply(Boolean.TRUE));
    }

    @Test
    public void blankInputThrowsWithThePhoneEmptyText() {
        try {
            PhoneNumber.of(viewWith("   "));
            fail("blank phone accepted");
        } catch (RuntimeException e) {
            assertEquals(RuntimeEnvironment.getApplication().getString(ResourceIds.string.error_phone_empty), e.getMessage());
        }
    }

    @Test(expected = RuntimeException.class)
    public void missingViewThrows() {
        PhoneNumber.of(null);
    }
}
