/*
 * Draws a pulsing ripple as a stack of centered circle views, each growing from scale 1 to
 * maxScale while fading out, restarting forever. Size, stroke, color, count, period, scale and
 * fill or stroke style are read from the RippleBackground styleable at inflation. init builds the
 * child views and one AnimatorSet whose animators are staggered by duration / rippleCount. The
 * one-argument constructor skips init, so a view built that way has no children and no animator.
 * stopRipple ends the set only while rippleRunning is true.
 */
package com.meldatra.tmyl.view.widget.floating;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.meldatra.tmyl.R;

import java.util.ArrayList;

public class SpreadView extends RelativeLayout {

    /**
     * AnimatorSet
     */
    public AnimatorSet rippleAnimator;
    /**
     * 圆圈半径
     */
    private float rippleRadius;
    /**
     * 画笔的宽度
     */
    private float strokeWidth;
    /**
     * 动画周期
     */
    private int duration;
    /**
     * 中间圆圈的颜色
     */
    private int rippleColor;
    /**
     * 动画延迟
     */
    private int delayInterval;
    /**
     * 中间圆圈的数量
     */
    private int rippleCount;
    /**
     * 最大放大倍数
     */
    private float maxScale;
    /**
     * 画笔样式，实心或者空心
     */
    private int rippleStyle;
    /**
     * RelativeLayout布局参数
     */
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * 画笔
     */
    private Paint paint;
    /**
     * 动画
     */
    private ArrayList<Animator> animators;
    /**
     * 单个圆圈集合
     */
    public ArrayList<RippleView> rippleViews = new ArrayList<>();

    /**
     * Guards stopRipple, so end() is called only when this flag is true.
     */
    public boolean rippleRunning = false;

    public SpreadView(Context context) {
        super(context);
    }

    public SpreadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SpreadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Skips the setup in the layout editor, leaving no children or animator there.
        if (isInEditMode()) return;

        // The styleable values below are required input, so code-only construction with null attrs
        // fails here.
        if (null == attrs) {
            throw new IllegalArgumentException("Attributes should be provided to this view,");
        }

        // Values are read by styleable index rather than by name, so these indices must match the
        // order of the RippleBackground attributes.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleBackground);
        rippleColor = typedArray.getColor(0, getResources().getColor(R.color.deep_red));
        rippleRadius = typedArray.getDimension(5, 60);
        strokeWidth = typedArray.getDimension(2, 2);
        duration = typedArray.getInt(1, 3000);
        rippleCount = typedArray.getInt(3, 6);
        maxScale = typedArray.getFloat(4, 6);
        rippleStyle = typedArray.getInt(6, 0);
        //回收 typedArray
        typedArray.recycle();

        // The stagger between circles, e.g. 3000 / 6 = 500 ms. rippleCount must be positive,
        // because 0 makes this integer division throw ArithmeticException.
        delayInterval = duration / rippleCount;

        paint = new Paint();
        paint.setAntiAlias(true);
        // The fill style sets the radius to 0, so every circle box is only 2 * strokeWidth wide
        // and all of its visible size comes from scaling.
        if (rippleStyle == 0) {//如果是实心，圆圈半径重置为0
            rippleRadius = 0;
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setColor(rippleColor);

        // Square box sized to the radius plus stroke, e.g. (60 + 2) * 2 = 124 px for the stroke
        // style, or (0 + 2) * 2 = 4 px for the fill style. getDimension returns pixels, so the
        // defaults 60 and 2 are pixels too.
        layoutParams = new RelativeLayout.LayoutParams((int) ((rippleRadius + strokeWidth) * 2), (int) ((rippleRadius + strokeWidth) * 2));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rippleAnimator = new AnimatorSet();
        rippleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        animators = new ArrayList<>();

        int i;
        // Each circle gets three animators (scale X, scale Y, alpha) with the same start delay i *
        // delayInterval, e.g. 0, 500, ... 2500 ms for six circles.
        for (i = 0; i < rippleCount; i++) {
            RippleView rippleView = new RippleView(getContext());
            addView(rippleView, layoutParams);
            rippleViews.add(rippleView);

            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleX", 1.0f, maxScale);
            scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleXAnimator.setStartDelay(i * delayInterval);
            scaleXAnimator.setDuration(duration);
            animators.add(scaleXAnimator);

            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleY", 1.0f, maxScale);
            scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleYAnimator.setStartDelay(i * delayInterval);
            scaleYAnimator.setDuration(duration);
            animators.add(scaleYAnimator);

            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rippleView, "Alpha", 1.0f, 0f);
            alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
            alphaAnimator.setStartDelay(i * delayInterval);
            alphaAnimator.setDuration(duration);
            animators.add(alphaAnimator);

        }

        // Starting all the animators together still gives a wave, because each one waits out its
        // own start delay before its first cycle.
        rippleAnimator.playTogether(animators);

    }


    /**
     * 停止动画
     */
    public final void stopRipple() {

        // Ending the set stops the repeating animators, and clearing the flag keeps later calls
        // from ending it again.
        if (rippleRunning) {
            rippleAnimator.end();
            rippleRunning = false;
        }
    }

    /**
     * A single circle that draws with the outer view's paint, strokeWidth and rippleStyle, so it
     * exists only as part of a SpreadView.
     */
    public final class RippleView extends View {

        public RippleView(Context context) {
            super(context);
            // It is created invisible, so it draws nothing until its visibility is changed.
            setVisibility(View.INVISIBLE);
        }

        @Override
        protected final void onDraw(Canvas canvas) {
            // The radius is half the smaller side less strokeWidth, which is rippleRadius. For
            // the filled style the circle fills the box.
            float radius = Math.min(getWidth(), getHeight()) / 2;
            // The smaller side is halved with integer division before widening, e.g. a 124 px box
            // gives a center and radius of 62, and the stroke circle is drawn at 60.
            canvas.drawCircle(radius, radius, rippleStyle == 0 ? radius : radius - strokeWidth, paint);
        }
    }
}
