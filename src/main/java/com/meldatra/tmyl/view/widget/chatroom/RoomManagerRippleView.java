/*
 * Draws two filled circles centred in the view whose radii pulse out and back together. The inner
 * circle reaches halfway between startRadius and maxRadius, and the outer one reaches maxRadius.
 * An AnimatorSet changes each Circle's radius through setRadius, while onDraw only paints the
 * current radii and requests another frame. The set restarts on every end while looping holds,
 * until an end lands more than idleTimeout ms after startTime. Callers set startTime and then
 * start the public animatorSet.
 */
package com.meldatra.tmyl.view.widget.chatroom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Keep;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.meldatra.tmyl.R;

import java.util.ArrayList;
import java.util.List;

public class RoomManagerRippleView extends View {
    private List<Circle> circles;
    private int startRadius;
    private int maxRadius;
    private long duration;
    private int firstColor;
    private int secondColor;
    private Context context;
    public AnimatorSet animatorSet;
    private float viewWidth;
    private float viewHeight;
    public long startTime;
    /**
     * A value of zero or less disables the timeout, leaving looping as the only stop.
     */
    public long idleTimeout = 3000;
    public boolean looping = true;

    public RoomManagerRippleView(Context context) {
        this(context, null);
    }

    public RoomManagerRippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomManagerRippleView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.RoomManagerRippleView);
        // Attributes are read by index. Duration defaults to 1000 ms and both radii default to 0.
        this.firstColor = a.getColor(1, Color.BLUE);
        this.secondColor = a.getColor(3, Color.argb(60, 0, 0, 255));
        this.duration = a.getInt(0, 1000);
        this.startRadius = (int) a.getDimension(4, 0f);
        this.maxRadius = (int) a.getDimension(2, 0f);
        a.recycle();
        this.context = getContext();

        circles = new ArrayList<>();

        // For example, startRadius 20 and maxRadius 100 give an inner limit of 60.
        int middleRadius = (maxRadius - startRadius) / 2 + startRadius;

        Paint firstPaint = new Paint();
        firstPaint.setColor(firstColor);
        firstPaint.setStyle(Paint.Style.FILL);
        firstPaint.setAntiAlias(true);
        // Added first so it is painted first, and the outer circle is drawn over it.
        Circle firstCircle = new Circle(startRadius, middleRadius, firstPaint);
        circles.add(firstCircle);
        Paint secondPaint = new Paint();
        secondPaint.setColor(secondColor);
        secondPaint.setStyle(Paint.Style.FILL);
        secondPaint.setAntiAlias(true);
        Circle secondCircle = new Circle(startRadius, maxRadius, secondPaint);
        circles.add(secondCircle);

        this.setBackgroundColor(Color.TRANSPARENT);

        // The property name radius is resolved by reflection to Circle's getRadius and setRadius,
        // which is why those methods carry @Keep.
        ObjectAnimator firstAnimatorRadius = ObjectAnimator.ofInt(firstCircle, "radius", firstCircle.startRadius, firstCircle.maxRadius);
        firstAnimatorRadius.setInterpolator(new DecelerateInterpolator(6.0f));
        // Each leg of the inner pulse takes three quarters of duration and decelerates harder:
        // with 1000 ms it peaks at 750 ms and is back at 1500 ms.
        firstAnimatorRadius.setDuration((int) (duration * 0.75));
        // One repeat in REVERSE mode plays out and then back once. The set ends when the slower
        // outer circle returns, after twice duration.
        firstAnimatorRadius.setRepeatCount(1);
        firstAnimatorRadius.setRepeatMode(ValueAnimator.REVERSE);
        ObjectAnimator secondAnimatorRadius = ObjectAnimator.ofInt(secondCircle, "radius", secondCircle.startRadius, secondCircle.maxRadius);
        secondAnimatorRadius.setInterpolator(new DecelerateInterpolator(1.0f));

        secondAnimatorRadius.setDuration(duration);
        secondAnimatorRadius.setRepeatCount(1);
        secondAnimatorRadius.setRepeatMode(ValueAnimator.REVERSE);

        this.animatorSet = new AnimatorSet();
        animatorSet.playTogether(firstAnimatorRadius, secondAnimatorRadius);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long nowTime = System.currentTimeMillis();
                // startTime is 0 unless a caller sets it, and in that case the first end already
                // counts as timed out.
                if (idleTimeout > 0 && nowTime - startTime > idleTimeout) {
                    // 闲置超时
                    looping = false;
                } else if (looping) {
                    RoomManagerRippleView.this.animatorSet.start();
                }
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        for (int i = 0; i < circles.size(); i++) {
            Circle circle = circles.get(i);
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, circle.radius, circle.paint);
        }
        // setRadius does not invalidate, so this continuous redraw is what shows the animated
        // radii.
        invalidate();
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    public class Circle {
        int startRadius;
        int maxRadius;
        int radius;
        Paint paint;

        Circle(int startRadius, int maxRadius, Paint paint) {
            this.startRadius = startRadius;
            this.maxRadius = maxRadius;
            this.radius = startRadius;
            this.paint = paint;
        }

        @Keep
        public int getRadius() {
            return radius;
        }

        @Keep
        public void setRadius(int radius) {
            this.radius = radius;
        }
    }
}
