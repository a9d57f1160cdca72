/*
 * Binds a rich-list ranking row with rank number, avatar, nickname, coin total and differ coins,
 * shortening both coin figures and wrapping them in red markup. The rank type given to the
 * constructor picks the monthly or total label.
 */
package com.meldatra.tmyl.view.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.ui.NumberUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RankType;
import com.meldatra.tmyl.bean.response.RankingUser;
import com.meldatra.tmyl.helper.ImageLoaderUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class RichRinkingSubAdapter extends BaseQuickAdapter {

    private RankType rankType;

    public RichRinkingSubAdapter(RankType rankType) {
        super(R.layout.item_ranking_anchor);
        this.rankType = rankType;
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        RankingUser item = (RankingUser) o;
        helper.setText(R.id.item_ranking_anchor_rankingnum, item.getIndex());

        //------头像
        CircleImageView headView =  helper.getView(R.id.item_ranking_anchor_head);
        ImageLoaderUtil.displayImage(item.getUser().getAvatar(), headView);
        //------昵称
        helper.setText(R.id.item_ranking_anchor_nickname, item.getUser().getNickname());


        // Html.fromHtml turns the red-font markup from NumberUtils into styled text; MONTH uses
        // the monthly label and every other type uses the total label.
        helper.setText(R.id.item_ranking_anchor_income,
                Html.fromHtml(mContext.getString(rankType == RankType.MONTH ? R.string.rinking_monthconsume : R.string.rinking_totalconsume,
                NumberUtils.wrapInRedFont(formatCoins(item.getCoins())))));
        helper.setText(R.id.item_ranking_anchor_gap,
                Html.fromHtml(mContext.getString(R.string.rinking_gap, NumberUtils.wrapInRedFont(formatCoins(item.getDifferCoins())))));

        // The follow button is always hidden in this list.
        helper.setGone(R.id.item_ranking_anchor_follow, false);
    }

    private static String formatCoins(long coins) {
        // Values below 10000 print as they are, and larger ones are divided by 10000 and shown
        // with one decimal and a W suffix, so 123456 becomes 12.3W.
        if (coins < 10000) {
            return String.valueOf(coins);
        }
        return String.format("%.1fW", (coins / 10000f));
    }
}
