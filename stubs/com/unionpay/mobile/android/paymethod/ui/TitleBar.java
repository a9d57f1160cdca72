// Stand-in for the UnionPay payment plugin's tab title bar (vendor SDK, not available):
// a title and one tab per flag bit that is set, labelled from labels.
package com.unionpay.mobile.android.paymethod.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class TitleBar extends LinearLayout {

    /**
     * Marker for listeners of tab switches.
     */
    public interface TabCallback {
    }

    public Drawable background;
    public HashMap<Integer, String> labels;
    public HashMap<Integer, Drawable> icons;
    public String titleText;
    private int flags;

    public TitleBar(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void initTabs() {
        removeAllViews();
        if (background != null) {
            setBackgroundDrawable(background);
        }
        TextView title = new TextView(getContext());
        title.setText(titleText);
        title.setGravity(Gravity.CENTER);
        addView(title);
        LinearLayout tabs = new LinearLayout(getContext());
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        if (labels != null) {
            for (Map.Entry<Integer, String> entry : new TreeMap<>(labels).entrySet()) {
                if ((flags & entry.getKey()) == 0) {
                    continue;
                }
                TextView tab = new TextView(getContext());
                tab.setText(entry.getValue());
                tab.setGravity(Gravity.CENTER);
                if (icons != null && icons.get(entry.getKey()) != null) {
                    tab.setBackgroundDrawable(icons.get(entry.getKey()));
                }
                tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
        addView(tabs);
    }
}
