package com.comm.lib.view.widgets;

import android.content.Context;

/**
 * 搜索列表分割线
 */
public class ListItemDecoration extends DividerDecoration {

    public ListItemDecoration(Context context) {
        super(context, 15);
    }
}
