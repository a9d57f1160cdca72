package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.DailyCheckInLevelVO;

/**
 * Daily check-in days: the day label and its reward, checked days marked.
 */
public class CheckInAdapter extends BaseQuickAdapter {

    public CheckInAdapter() {
        super(R.layout.item_checkin);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        DailyCheckInLevelVO item = (DailyCheckInLevelVO) o;
        helper.setText(R.id.item_checkin_day, mContext.getString(R.string.daynum, item.getDay()));
        helper.setText(R.id.item_checkin_reward, mContext.getString(R.string.signin_coin_point, item.getCoin(), item.getPoint()));
        helper.getView(R.id.item_checkin_day).setSelected(item.isHasCheckIn());
    }
}
