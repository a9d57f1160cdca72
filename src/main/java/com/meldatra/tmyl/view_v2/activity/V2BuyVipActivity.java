package com.meldatra.tmyl.view_v2.activity;

import com.meldatra.tmyl.view.activity.wallet.BuyVipActivity;

/**
 * 购买会员（V3 页面样式），与 BuyVipActivity 相同。
 */
public class V2BuyVipActivity extends BuyVipActivity {
}
