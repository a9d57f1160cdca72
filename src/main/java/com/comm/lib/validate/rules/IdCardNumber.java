package com.comm.lib.validate.rules;

import android.widget.TextView;

import com.comm.lib.validate.ValidationRule;

import java.util.regex.Pattern;

/**
 * 18位身份证号码校验（含末位校验码）
 */
public final class IdCardNumber extends ValidationRule {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private final String number;

    private IdCardNumber(String number) {
        this.number = number;
    }

    public static IdCardNumber of(TextView textView) {
        return new IdCardNumber(textView.getText().toString().trim().toUpperCase());
    }

    @Override
    public final Boolean apply(Boolean expect) throws Exception {
        if (!Pattern.compile("^\\d{17}[\\dX]$").matcher(number).matches()) {
            return Boolean.FALSE;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11] == number.charAt(17);
    }
}
