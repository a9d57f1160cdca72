package com.comm.lib.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.widget.TextView;

import com.comm.lib.ResourceIds;
import com.comm.lib.app.BaseApplication;
import com.comm.lib.validate.ValidationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NumberRangeTest {

    private static NumberRange range(String text) {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setText(text);
        return NumberRange.ofRange(view, 1, 10);
    }

    @Test
    public void bothEndsAreInside() throws Exception {
        assertTrue(range("1").apply(Boolean.TRUE));
        assertTrue(range(" 10 ").apply(Boolean.TRUE));
    }

    @Test
    public void valuesPastEitherEndAreOutside() throws Exception {
        assertFalse(range("0.99").apply(Boolean.TRUE));
        assertFalse(range("10.01").apply(Boolean.TRUE));
    }

    @Test(expected = NumberFormatException.class)
    public void nonNumericTextThrowsWhenBuilt() {
        range("abc");
    }

    @Test
    public void throwIfInvalidMsgThrowsTheGivenMessageOnlyWhenOutside() throws Exception {
        range("5").throwIfInvalidMsg("out of range");
        try {
            range("11").throwIfInvalidMsg("out of range");
            fail("11 accepted in [1,10]");
        } catch (ValidationException e) {
            assertEquals("out of range", e.getMessage());
        }
    }

    @Test
    public void throwIfInvalidResThrowsTheResourceText() throws Exception {
        try {
            range("0").throwIfInvalidRes(ResourceIds.string.error_phone_empty);
            fail("0 accepted in [1,10]");
        } catch (ValidationException e) {
            assertEquals(RuntimeEnvironment.getApplication().getString(ResourceIds.string.error_phone_empty), e.getMessage());
        }
    }
}
