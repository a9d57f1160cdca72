/*
 * Makes each tab in a TabLayout only as wide as its content by clearing its minimum width and its
 * left and right padding, then gives every tab 40 px margins on both sides and asks for a new
 * layout. Nothing changes unless the TabLayout's first child is a ViewGroup that holds the tab
 * views.
 */
package com.comm.lib.ui;

import android.os.Build;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

/**
 * TabLayout管理类
 */
public final class TabLayoutUtils {

    /**
     * 去掉每个Tab的最小宽度和左右内边距，并设置左右外边距
     *
     * @param tabs    Tab
     */
    public static void setTabMargins(TabLayout tabs) {
        final int tabsCount;
        View tabView;
        View tabStrip = tabs.getChildAt(0);
        if (tabStrip instanceof ViewGroup) {
            ViewGroup slidingTabStrip = (ViewGroup) tabStrip;
            tabsCount = slidingTabStrip.getChildCount();
            for (int i = 0; i < tabsCount; i++) {
                tabView = slidingTabStrip.getChildAt(i);
                tabView.setMinimumWidth(0);
                tabView.setPadding(0, tabView.getPaddingTop(), 0, tabView.getPaddingBottom());
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        // On API 17 and later, start and end margins are set so they follow the
                        // layout direction; older versions only have left and right margins.
                        layoutParams.setMarginStart(40);
                        layoutParams.setMarginEnd(40);
                    } else {
                        layoutParams.leftMargin = 40;
                        layoutParams.rightMargin = 40;
                    }
                }
            }
            // Needed so the changed padding and margins are measured again; setting layout param
            // fields alone does not relayout.
            tabs.requestLayout();
        }
    }
}
