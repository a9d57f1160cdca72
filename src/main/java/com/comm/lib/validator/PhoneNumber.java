/*
 * Rule that accepts only text of exactly 11 digits beginning with 1, read trimmed from a TextView;
 * a null view or blank text throws RuntimeException in of, before any rule exists.
 */
package com.comm.lib.validator;

import android.text.TextUtils;
import android.widget.TextView;

import com.comm.lib.ResourceIds;
import com.comm.lib.app.AppContext;
import com.comm.lib.validate.ValidationRule;

import java.util.regex.Pattern;

/**
 * 手机号码验证
 */
public final class PhoneNumber extends ValidationRule {
    /**
     * Anchored at both ends, so find acts as a full match: 1 followed by ten digits passes, 1
     * followed by nine fails, a leading 2 fails.
     */
    private final String phoneRegex = "^(1)\\d{10}$";  // ^匹配输入的开始位置; \d表示数字,即0-9; $匹配输入的结尾位置

    private String phone;

    private PhoneNumber(String phone) {
        this.phone = phone;
    }

    public static PhoneNumber of(TextView phoneView) {
        if (phoneView == null) {
            throw new RuntimeException("TextView can not null!");
        }

        String text = phoneView.getText().toString().trim();
        if (TextUtils.isEmpty(text))
            throw new RuntimeException(AppContext.application.getString(ResourceIds.string.error_phone_empty));

        return new PhoneNumber(phoneView.getText().toString().trim());
    }


    @Override
    public final Boolean apply(Boolean expect) throws Exception {
        // The pattern is compiled again on every call.
        return Pattern.compile(phoneRegex).matcher(this.phone).find();
    }
}
