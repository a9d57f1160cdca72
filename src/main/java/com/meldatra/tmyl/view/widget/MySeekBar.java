/*
 * Seek bar that draws a label under the track for each value passed to setData, at that value's
 * fraction of the progress range. Labels are recomputed on every onDraw. setData only stores the
 * array and unit, so new labels appear at the next redraw.
 */
package com.meldatra.tmyl.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

import com.comm.lib.ui.ScreenUtils;

public class MySeekBar extends AppCompatSeekBar {
    Rect bounds;
    Canvas canvas;
    Paint paint = new Paint();
    /**
     * Must be non-null whenever values is set, because onDraw calls unit.equals on it.
     */
    String unit;
    long[] values;

    public MySeekBar(Context context) {
        super(context);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        if (this.values != null) {
            for (int i = 0; i < this.values.length; i++) {
                long value = this.values[i];
                String text;
                this.bounds = new Rect();
                int height = getMeasuredHeight();
                int width = getMeasuredWidth();
                int paddingLeft = getPaddingLeft();
                // Position within the track width minus both side paddings, so getMax() must be
                // non-zero. With width 600, padding 30, max 3600 and value 1800, x is
                // 1800*540/3600 = 270, and the label is centered at 300.
                int x = ((Integer.parseInt(String.valueOf(value)) * (width - paddingLeft * 2)) / getMax()) ;
                // "元" values are in cents, other values in seconds
                if (this.unit.equals("元")) {
                    text = (value / 100) + this.unit;
                } else {
                    // Integer division drops the remainder: 1800 becomes "30" followed by the
                    // unit, and 90 becomes "1".
                    text = (value / 60) + this.unit;
                }
                float centerY = height / 2.0f;
                this.bounds.setEmpty();
                this.paint.setColor(-1);
                this.paint.setTextSize(ScreenUtils.dp2px(getContext(), 12.0f));
                this.paint.getTextBounds(text, 0, text.length(), this.bounds);
                // The first label is shifted 13 dp right and the last 13 dp left so the edge
                // labels stay near the track ends. Every label sits 20 dp below the vertical
                // center plus half the text height.
                if (i == 0) {
                    this.canvas.drawText(text, (float) ((x + paddingLeft) - (this.bounds.width() / 2) + ScreenUtils.dp2px(getContext(), 13.0F)), (centerY + ((float) (this.bounds.height() / 2))) + ScreenUtils.dp2px(getContext(), 20.0F), this.paint);
                } else if (i == this.values.length - 1) {
                    this.canvas.drawText(text, (float) (((x + paddingLeft) - (this.bounds.width() / 2)) - ScreenUtils.dp2px(getContext(), 13.0F)), (centerY + ((float) (this.bounds.height() / 2))) + ScreenUtils.dp2px(getContext(), 20.0F), this.paint);
                } else {
                    this.canvas.drawText(text, (float) ((x + paddingLeft) - (this.bounds.width() / 2)), (centerY + ((float) (this.bounds.height() / 2))) + ScreenUtils.dp2px(getContext(), 20.0F), this.paint);
                }
            }
        }
    }

    public final void setData(long[] values, String unit) {
        this.values = values;
        this.unit = unit;
    }
}
