/*
 * Defines menu entries, each pairing a drawable resource id with a title. The COIN and POINT
 * titles hold a %d placeholder that a number fills through String.format, while the other titles
 * are plain text.
 */
package com.meldatra.tmyl.bean.emums;

import com.meldatra.tmyl.R;

public enum V2MenuMine {
    COIN(R.drawable.ic_mine_menu_1_v2,"钻石：%d"),
    POINT(R.drawable.ic_mine_menu_2_v2,"积分：%d"),
    VIP(R.drawable.ic_mine_menu_3_v2,"会员中心"),
    TASK(R.drawable.ic_mine_menu_4_v2,"任务中心"),
    DYNAMIC(R.drawable.ic_mine_menu_5_v2,"我的动态"),
    WALLET(R.drawable.ic_mine_menu_6_v2,"我的钱包"),
    RANKING(R.drawable.ic_mine_menu_7_v2,"排行榜"),
    FEEDBACK(R.drawable.ic_mine_menu_8_v2,"反馈"),
    SETTING(R.drawable.ic_mine_menu_9_v2,"设置"),
    /**
     * ANCHOR reuses the same drawable as SETTING, so both entries show one icon.
     */
    ANCHOR(R.drawable.ic_mine_menu_9_v2, "成为主播"),
    AUTH(R.drawable.ic_mine_menu_10_v2,"我的认证");
    private int img;
    private String title;

    V2MenuMine(int img, String title) {
        this.img = img;
        this.title = title;
    }

    public final int getImg() {
        return this.img;
    }

    public final String getTitle() {
        return this.title;
    }
}
