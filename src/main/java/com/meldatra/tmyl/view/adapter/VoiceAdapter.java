/*
 * Binds a call record row with the caller's avatar, nickname, online-state badge, time, call
 * length, jewel change, and a call-type button whose taps go to the adapter's child-click
 * listener.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.bean.response.AudioRecordVO;
import com.meldatra.tmyl.helper.ImageLoaderUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class VoiceAdapter extends BaseQuickAdapter {

    public VoiceAdapter() {
        super(R.layout.item_voice);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        AudioRecordVO item = (AudioRecordVO) o;
        final CircleImageView imgView = helper.getView(R.id.item_voice_head);
        ImageLoaderUtil.displayImage(item.getUser().getAvatar(), imgView);
        helper.setText(R.id.item_voice_nickname, item.getUser().getNickname());
        helper.setText(R.id.item_voice_status, item.getUser().getOnlineState().getDesc());
        helper.setBackgroundRes(R.id.item_voice_status, item.getUser().getOnlineState().getResId2());
        helper.setText(R.id.item_voice_time, item.getTime());
        helper.setText(R.id.item_voice_timedur, item.getChatTime());
        // Positive counts get a plus sign and green text, while zero or negative counts are red
        // with no added sign; 5 shows as +5 and -3 as -3, each followed by the jewel unit.
        if (item.getCount() > 0) {
            helper.setText(R.id.item_voice_coin, "+" + item.getCount() + mContext.getString(R.string.jewel));
            helper.setTextColor(R.id.item_voice_coin, mContext.getResources().getColor(R.color.comm_green));
        } else {
            helper.setText(R.id.item_voice_coin, item.getCount() + mContext.getString(R.string.jewel));
            helper.setTextColor(R.id.item_voice_coin, mContext.getResources().getColor(R.color.comm_red));
        }
        // Only VOICE_CALL shows the voice icon, and any other call type shows the video icon.
        helper.setImageResource(R.id.item_voice_call, item.getCallType() == CallType.VOICE_CALL ? R.drawable.ic_voice_colorprimary : R.drawable.ic_video_colorprimary);
        // Registering the call icon as a child click lets the adapter's item-child click listener
        // receive taps on it along with the row position.
        helper.addOnClickListener(R.id.item_voice_call);
    }
}
