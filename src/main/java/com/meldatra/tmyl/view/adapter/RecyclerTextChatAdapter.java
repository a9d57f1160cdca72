/*
 * Binds a two-column text row, with the title on the left and the value on the right, and sets the
 * first row in bold.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.TableDataVO;

public class RecyclerTextChatAdapter extends BaseQuickAdapter {
    public RecyclerTextChatAdapter() {
        super(R.layout.item_top_talentprice_text_chat);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        TableDataVO item = (TableDataVO) o;
        TextView left = helper.getView(R.id.LeftText);
        TextView right = helper.getView(R.id.RightText);
        // Position 0 serves as the header row. The else branch resets the text to normal weight,
        // because a recycled view that was bold would otherwise stay bold.
        if (helper.getAdapterPosition() == 0) {
            left.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            right.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            left.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            right.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        left.setText(item.getTitle());
        right.setText(item.getValue());
    }
}
