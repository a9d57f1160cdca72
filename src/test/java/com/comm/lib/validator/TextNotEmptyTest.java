package com.comm.lib.validator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.comm.lib.app.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TextNotEmptyTest {

    private static TextView viewWith(String text) {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setText(text);
        return view;
    }

    @Test
    public void textPasses() throws Exception {
        assertTrue(TextNotEmpty.of(viewWith(" a ")).apply(Boolean.TRUE));
    }

    @Test
    public void whitespaceOnlyCountsAsEmpty() throws Exception {
        assertFalse(TextNotEmpty.of(viewWith("  \t ")).apply(Boolean.TRUE));
    }
}
