/*
 * Range rule built from the trimmed number in a TextView. The constructor fixes the mode at 3, so
 * apply checks min <= value <= max. Text that Double.parseDouble rejects, empty text included,
 * throws NumberFormatException in ofRange.
 */
package com.comm.lib.validator;

import android.widget.TextView;

import com.comm.lib.validate.ValidationRule;

/**
 * 数字范围校验
 */
public final class NumberRange extends ValidationRule {

    private double value;
    private double min;
    private double max;
    private int flag;    //0-左开右开 1-左开右闭 2-左闭右开 3-左闭右闭

    private NumberRange(double value, double min, double max) {
        this.value = value;
        this.max = max;
        this.min = min;
        this.flag = 0x03;
    }

    public static NumberRange ofRange(TextView numberView, double min, double max) {
        Double value = Double.parseDouble(numberView.getText().toString().trim());

        return new NumberRange(value, min, max);
    }

    @Override
    public final Boolean apply(Boolean expect) throws Exception {
        // Example in mode 3 with min 1 and max 10: value 10 gives TRUE and 10.5 gives FALSE; NaN
        // fails every comparison and gives FALSE.
        switch (flag) {
            case 0: //0-左开右开
                return !(value > min) || !(value < max) ? Boolean.FALSE : Boolean.TRUE;
            case 1: //1-左开右闭
                return !(value > min) || !(value <= max) ? Boolean.FALSE : Boolean.TRUE;
            case 2: //2-左闭右开
                return !(value >= min) || !(value < max) ? Boolean.FALSE : Boolean.TRUE;
            case 3: //3-左闭右闭
                return !(value >= min) || !(value <= max) ? Boolean.FALSE : Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
