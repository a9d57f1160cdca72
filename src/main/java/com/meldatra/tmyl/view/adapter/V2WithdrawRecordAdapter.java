/*
 * Typed adapter with layout resource 0 whose convert leaves every row untouched; its protected
 * constructor limits creation to this package or subclasses.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class V2WithdrawRecordAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    protected V2WithdrawRecordAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {

    }
}
