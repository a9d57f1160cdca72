package com.meldatra.tmyl.view_v2.activity;

import com.meldatra.tmyl.view.activity.user.LoginPhoneActivity;

/**
 * 手机号登录（V3 注册页样式）：流程与 LoginPhoneActivity 相同，标题栏配色由 AppConfig.isRegPageV3() 决定。
 */
public class V2LoginPhoneActivity extends LoginPhoneActivity {
}
