package com.comm.lib.view.widgets;

import android.content.Context;

/**
 * 记录列表分割线
 */
public class ListDividerDecoration extends DividerDecoration {

    public ListDividerDecoration(Context context) {
        super(context, 15);
    }
}
