/*
 * Pairs the user's talent_coins count with a list of TalentRewardVO rewards, both read through
 * getters.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

//奖励领取
public class TalentCoinRewardResponse {
    private int talent_coins;   // 当前用户的才豆
    /**
     * Package-private and uninitialised, unlike the private talent_coins field.
     */
    List<TalentRewardVO> list;

    public int getTalent_coins() {
        return talent_coins;
    }

    public List<TalentRewardVO> getList() {
        return list;
    }
}
