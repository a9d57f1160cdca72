/*
 * Eleven menu entries, each pairing a drawable resource id with a Chinese title read through
 * getImg and getTitle.
 */
package com.meldatra.tmyl.bean.emums;

import com.meldatra.tmyl.R;

public enum MenuMine {
    VIP(R.drawable.ic_mine_menu_1, "会员中心"),
    TASK(R.drawable.ic_mine_menu_2, "任务中心"),
    /**
     * Icon numbers do not follow declaration order: AUTH sits third but uses ic_mine_menu_10, and
     * CHATFEE uses 11, so the drawable cannot be derived from the ordinal.
     */
    AUTH(R.drawable.ic_mine_menu_10, "实名认证"),
    EXPAND(R.drawable.ic_mine_menu_3, "推广赚钱"),
    DYNAMIC(R.drawable.ic_mine_menu_4, "我的动态"),
    ANCHOR(R.drawable.ic_mine_menu_5, "认证"),
    WALLET(R.drawable.ic_mine_menu_6, "我的钱包"),
    CHATFEE(R.drawable.ic_mine_menu_11, "聊天收费设置"),
    RANKING(R.drawable.ic_mine_menu_7, "排行榜"),
    FEEDBACK(R.drawable.ic_mine_menu_8, "反馈"),
    SETTING(R.drawable.ic_mine_menu_9, "设置");

    private int img;
    private String title;

    MenuMine(int img, String title) {
        this.img = img;
        this.title = title;
    }

    public final int getImg() {
        return img;
    }

    public final String getTitle() {
        return title;
    }
}
