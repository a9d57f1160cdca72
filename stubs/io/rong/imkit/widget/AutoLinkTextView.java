// Stand-in for RongCloud IMKit 2.x io.rong.imkit.widget.AutoLinkTextView (a TextView that links web addresses).
package io.rong.imkit.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.util.Linkify;
import android.util.AttributeSet;

public class AutoLinkTextView extends AppCompatTextView {
    public AutoLinkTextView(Context context) {
        super(context);
        init();
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoLinkTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setAutoLinkMask(Linkify.WEB_URLS);
    }
}
