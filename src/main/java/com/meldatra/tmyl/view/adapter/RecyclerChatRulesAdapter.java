/*
 * Renders each pricing-rule section as a titled card that holds its own nested list of rows. The
 * title is compared with three localized rule titles to choose the header background. Each bind
 * builds a new RecyclerTextChatAdapter for the section's table data.
 */
package com.meldatra.tmyl.view.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.HomeTableDataVO;
import com.meldatra.tmyl.bean.response.TableDataVO;

import java.util.ArrayList;
import java.util.List;

public class RecyclerChatRulesAdapter extends BaseQuickAdapter {
    public RecyclerChatRulesAdapter() {
        super(R.layout.item_chart_ryles);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        HomeTableDataVO item = (HomeTableDataVO) o;
        TextView textView = helper.getView(R.id.title);
        List<TableDataVO> lst = new ArrayList<>();
        // Matching is by exact text against the current locale's strings, and a title equal to
        // none of the three leaves the background as it was.
        if (item.getTitle().equals(mContext.getString(R.string.text_chat_price_rules))) {
            textView.setBackgroundResource(R.drawable.bg_item_chart_ryles1);
        } else if (item.getTitle().equals(mContext.getString(R.string.voice_chat_pricing_rules))) {
            textView.setBackgroundResource(R.drawable.bg_item_chart_ryles2);
        } else if (item.getTitle().equals(mContext.getString(R.string.video_chat_price_rules))) {
            textView.setBackgroundResource(R.drawable.bg_item_chart_ryles3);
        }
        textView.setText(item.getTitle());
        RecyclerView ryList = helper.getView(R.id.itemList);
        // A new layout manager and adapter on each bind stop a recycled card from showing the
        // previous section's rows; replaceData then loads this section's entries.
        ryList.setLayoutManager(new LinearLayoutManager(mContext));
        RecyclerTextChatAdapter adapter = new RecyclerTextChatAdapter();
        ryList.setAdapter(adapter);
        adapter.replaceData(item.getTableDataVO());
    }
}
