/*
 * Lists past search keywords; each item must be a String, because convert casts it and uses it as
 * the row's text.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;

public class SearchUserHistoryAdapter extends BaseQuickAdapter {

    public SearchUserHistoryAdapter() {
        super(R.layout.item_searchuserhistory);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        helper.setText(R.id.item_suh_key, (String) item);
    }
}
