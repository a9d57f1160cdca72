/*
 * Draws text with an outline by running TextView's drawing twice per frame. The first pass uses
 * the stroke colour with a wide stroke, and the second draws the text colour on top. The colours
 * come either from constructor arguments or from styled attributes. Both passes set the colour
 * through setTextColorUseReflection, which writes TextView's current colour field and the paint
 * colour directly instead of calling the public setter.
 */
package com.meldatra.tmyl.chatroom.gift;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meldatra.tmyl.R;

import java.lang.reflect.Field;

/**
 * 带描边的 TextView.
 */
@SuppressLint("AppCompatCustomView")
public class StrokeTextView extends TextView {
    TextPaint paint;
    private boolean strokeEnabled = true;
    int textColor;
    int strokeColor;

    public StrokeTextView(Context context, int strokeColor, int textColor) {
        super(context);
        this.paint = getPaint();
        this.textColor = textColor;
        this.strokeColor = strokeColor;
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = getPaint();


        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        //使用defValue表示当没有设置value时的默认值
        textColor = a.getColor(0, 0xFFFFFF);
        strokeColor = a.getColor(1, 0xFFFFFF);
        a.recycle();

    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr, int strokeColor, int textColor) {
        super(context, attrs, defStyleAttr);
        this.paint = getPaint();
        this.textColor = textColor;
        this.strokeColor = strokeColor;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (strokeEnabled) {
            setTextColorUseReflection(strokeColor);
            // A 5 px FILL_AND_STROKE outline widens each glyph, so a rim of the stroke colour
            // shows around the fill drawn in the next pass.
            paint.setStrokeWidth(5); // 描边宽度
            paint.setStyle(Paint.Style.FILL_AND_STROKE); // 描边种类
            super.onDraw(canvas);

            setTextColorUseReflection(textColor);
            // A stroke width of 0 returns the glyphs to their normal size for the second pass,
            // which draws over the outline.
            paint.setStrokeWidth(0); // 描边宽度
            paint.setStyle(Paint.Style.FILL_AND_STROKE); // 描边种类
        }

        // When strokeEnabled is false, this is the only pass, and it uses whatever colour and
        // stroke the paint already holds.
        super.onDraw(canvas);
    }

    private void setTextColorUseReflection(int color)
    {
        Field textColorField;
        try {
            // TextView's onDraw copies mCurTextColor into the paint, so setting only the paint
            // colour would be overwritten by that copy. If the field is not found, the stack trace
            // is printed and only the paint colour is set.
            textColorField = TextView.class.getDeclaredField("mCurTextColor");
            textColorField.setAccessible(true);
            textColorField.set(this, color);
            textColorField.setAccessible(false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Setting the paint colour here keeps the paint matching the requested colour even when
        // the reflection step fails.
        paint.setColor(color);
    }


}
