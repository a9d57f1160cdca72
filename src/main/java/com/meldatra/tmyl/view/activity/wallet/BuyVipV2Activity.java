package com.meldatra.tmyl.view.activity.wallet;

/**
 * 购买会员（V2 计费版本），与 BuyVipActivity 相同。
 */
public class BuyVipV2Activity extends BuyVipActivity {
}
