package com.comm.lib.view.widgets;

import android.content.Context;

/**
 * 条目分割线
 */
public class ItemDividerDecoration extends DividerDecoration {

    public ItemDividerDecoration(Context context) {
        super(context, 0);
    }
}
