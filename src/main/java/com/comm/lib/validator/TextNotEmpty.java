/*
 * Rule that passes when the TextView's text, trimmed at construction, is not empty, so
 * whitespace-only text fails. expected is always true, so apply returns exactly whether any
 * characters remain.
 */
package com.comm.lib.validator;

import android.text.TextUtils;
import android.widget.TextView;

import com.comm.lib.validate.ValidationRule;

/**
 * TextView不为空校验
 */
public final class TextNotEmpty extends ValidationRule {
    private String text;
    private boolean expected;

    private TextNotEmpty(String text) {
        this.text = text;
        expected = true;
    }

    public static TextNotEmpty of(TextView textView) {
        return new TextNotEmpty(textView.getText().toString().trim());
    }

    @Override
    public final Boolean apply(Boolean expect) throws Exception {
        return expected == !TextUtils.isEmpty(this.text);
    }
}
