/*
 * Binds a daily check-in reward row showing the day number, the coin and point reward, and a
 * received or unreceived status.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.DailyCheckInLevelVO;

public class SignInAdapter extends BaseQuickAdapter {

    public SignInAdapter() {
        super(R.layout.item_signin);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        DailyCheckInLevelVO item = (DailyCheckInLevelVO) o;
        helper.setText(R.id.item_signin_indexday, mContext.getString(R.string.daynum, item.getDay()));
        helper.setText(R.id.item_signin_coin_point, mContext.getString(R.string.signin_coin_point, item.getCoin(), item.getPoint()));
        // Days already checked in show the received text in red, and all others show unreceived in
        // gray; the text and the color are both driven by the same flag.
        helper.setText(R.id.item_signin_status, mContext.getString(item.isHasCheckIn() ? R.string.received : R.string.unreceived));
        helper.setTextColor(R.id.item_signin_status, mContext.getResources().getColor(item.isHasCheckIn() ? R.color.comm_red : R.color.text_common_gray));
    }
}
