/*
 * Binds room ranking rows. The top three layout positions get white text and their own
 * backgrounds, and all other rows get deep gray text and a shared background. Each row then shows
 * the avatar, rank, nickname, coins, and an age-and-gender line.
 */
package com.meldatra.tmyl.view.adapter;

import android.support.annotation.ColorRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.RoomRank;
import com.meldatra.tmyl.helper.ImageLoaderUtil;

public class RoomRankingAdapter extends BaseQuickAdapter {

    public RoomRankingAdapter() {
        super(R.layout.item_roomranking);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        RoomRank item = (RoomRank) o;
        // Every branch sets both text color and background, because a recycled row from the top
        // three would otherwise keep that styling when it is bound further down.
        if (helper.getLayoutPosition() == 0){
            setItemTextColor(helper,R.color.color_white);
            helper.setBackgroundRes(R.id.item_roomranking_rl,R.drawable.bg_room_ranking_item1);
        }else if (helper.getLayoutPosition()==1){
            setItemTextColor(helper,R.color.color_white);
            helper.setBackgroundRes(R.id.item_roomranking_rl,R.drawable.bg_room_ranking_item2);

        }else if (helper.getLayoutPosition() == 2){
            setItemTextColor(helper,R.color.color_white);
            helper.setBackgroundRes(R.id.item_roomranking_rl,R.drawable.bg_room_ranking_item3);

        }else {
            setItemTextColor(helper,R.color.text_common_gray_deep);
            helper.setBackgroundRes(R.id.item_roomranking_rl,R.drawable.bg_room_ranking_item4);
        }

        final ImageView imgView = helper.getView(R.id.item_roomranking_head);
        ImageLoaderUtil.displayImage(item.getUser().getAvatar(), imgView);
        helper.setText(R.id.item_roomranking_index, "" + (item.getIndex()));
        helper.setText(R.id.item_roomranking_nickname, item.getUser().getNickname());
        helper.setText(R.id.item_roomranking_coins, "" + item.getCoins());
        // The info line is the age, the 岁 suffix and a space, then the gender value in string
        // form.
        helper.setText(R.id.item_roomranking_info, item.getUser().getAge() + "岁 " + item.getUser().getGender());
    }


    /**
     * Applies one color resource to the index, nickname and info texts; the coins text keeps the
     * color from its layout.
     */
    private void setItemTextColor(BaseViewHolder helper,@ColorRes int colorRes){
        helper.setTextColor(R.id.item_roomranking_index,mContext.getResources().getColor(colorRes));
        helper.setTextColor(R.id.item_roomranking_nickname,mContext.getResources().getColor(colorRes));
        helper.setTextColor(R.id.item_roomranking_info,mContext.getResources().getColor(colorRes));

    }
}
