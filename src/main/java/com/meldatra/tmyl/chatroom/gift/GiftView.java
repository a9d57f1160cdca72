/*
 * A LinearLayout that holds a view count, at least 1 and 1 by default, and a public GiftAnimator
 * reference. The shown code only stores these values.
 */
package com.meldatra.tmyl.chatroom.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class GiftView extends LinearLayout {
    public int viewCount = 1;
    public GiftAnimator animator;

    public GiftView(Context context) {
        this(context, null);
    }

    public GiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置 view 的数量, 默认设置为 1.
     *
     * @param viewCount view的数量
     */
    public void setViewCount(int viewCount) {
        // Zero or a negative count throws IllegalArgumentException and leaves the current value
        // unchanged.
        if (viewCount > 0) {
            this.viewCount = viewCount;
        } else {
            throw new IllegalArgumentException("viewCount 不能小于1");
        }
    }
}
