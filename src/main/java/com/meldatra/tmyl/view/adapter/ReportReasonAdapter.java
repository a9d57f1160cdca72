/*
 * Lists report reasons as checkboxes, each labelled with the reason's value and checked according
 * to the bean's selected flag.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.ReportReasonBean;

import java.util.List;

public class ReportReasonAdapter extends BaseQuickAdapter {

    public ReportReasonAdapter(List data) {
        super(R.layout.item_reportreason, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        ReportReasonBean item = (ReportReasonBean) o;
        helper.setText(R.id.item_reportreason_cb, item.getReportReason().getValue());
        // The checked state is set from the bean on every bind, so a recycled checkbox never keeps
        // another row's tick.
        helper.setChecked(R.id.item_reportreason_cb, item.isSelected());
    }
}
