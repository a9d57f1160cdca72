package com.comm.lib.view.widgets;

import android.widget.TextView;

/**
 * 获取验证码按钮的60秒倒计时
 */
public class AuthCodeCountDown extends CountDownHelper {

    public AuthCodeCountDown(TextView view) {
        super(view);
    }
}
