package com.meldatra.tmyl.view_v2.activity;

import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;

/**
 * 购买金币（V3 页面样式），与 BuyCoinActivity 相同。
 */
public class V2BuyCoinActivity extends BuyCoinActivity {
}
