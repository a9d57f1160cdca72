/*
 * Draws circles that grow from startOffset toward half the view's smaller side, redrawing every
 * frame. Callers set startTime and running to start it. onDraw then moves each wave out by speed
 * pixels, drops waves past maxRadius, and spawns a new wave whenever the newest one is density
 * pixels out. onMeasure sets maxRadius, so measuring must come before drawing.
 */
package com.meldatra.tmyl.view.widget.chatroom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.comm.lib.ui.ScreenUtils;
import com.meldatra.tmyl.R;

import java.util.ArrayList;
import java.util.List;

public class MicSeatRippleView extends View {
    /**
     * New waves are appended at startOffset and all grow at the same rate, so the last entry is
     * always the smallest.
     */
    public List<Wave> waves;
    private Paint paint;
    // 波纹开始位置控制初始大小
    public int startOffset;
    // 波纹颜色
    private int color;
    // 相邻波纹的间距
    private int density;
    // 波纹是否有填满
    private boolean filled;
    // 透明度改变
    private boolean fade;
    /**
     * Once duration ms have passed since startTime, onDraw clears running and stops spawning,
     * while waves already out keep growing until dropped. A duration of zero or less never times
     * out.
     */
    public boolean running = false;
    public long startTime;
    // Duration ms
    public long duration = 3000;
    private Context mContext;
    private float speed;
    private float width;
    private float height;
    private float maxRadius;

    public MicSeatRippleView(Context context) {
        this(context, null);
    }

    public MicSeatRippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicSeatRippleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read by index. The defaults are blue, speed 1, density 10 dp, outline
        // only, no fade and offset 0.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.MicSeatRippleView);
        this.color = a.getColor(0, Color
                .BLUE);
        this.speed = a.getFloat(4, 1.0f);
        this.density = a.getInt(1, 10);
        this.filled = a.getBoolean(3, false);
        this.fade = a.getBoolean(2, false);
        this.startOffset = (int) a.getDimension(5, 0f);
        a.recycle();
        mContext = getContext();
        paint = new Paint();
        paint.setColor(this.color);
        paint.setStrokeWidth(ScreenUtils.dp2px(mContext, 1.0F));
        if (this.filled) {
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        waves = new ArrayList<>();
        // Converted from dp to pixels so it can be compared with radii.
        this.density = ScreenUtils.dp2px(mContext, density);
        this.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        for (int i = 0; i < waves.size(); i++) {
            Wave wave = waves.get(i);
            if (wave.radius > maxRadius) {
                // Stepping i back keeps the following wave from being skipped after the removal.
                waves.remove(i--);
                continue;
            }
            paint.setAlpha(wave.alpha);
            canvas.drawCircle(width / 2, height / 2, wave.radius - paint.getStrokeWidth(), paint);
            if (fade) {
                // Alpha falls linearly with distance and applies from the next frame: with
                // startOffset 0 and maxRadius 100, a radius of 50 gives 127.
                wave.alpha = (int) (255 - (wave.radius - startOffset) / (maxRadius - startOffset) * 255);
            }
            wave.radius += speed;
        }
        if (running) {
            long nowTime = System.currentTimeMillis();
            if (duration > 0 && nowTime - startTime > duration) {
                running = false;
            } else {
                if (waves.size() > 0) {
                    Wave lastWave = waves.get(waves.size() - 1);
                    // A wave spawns only when the newest wave is exactly density pixels out; with
                    // speed 1 and density 20 px, that is every 20 frames.
                    if (lastWave.radius - startOffset == density) {
                        waves.add(new Wave(startOffset));
                    }
                } else {
                    waves.add(new Wave(startOffset));
                }
            }
        }
        // Requests the next frame unconditionally, which is what drives the animation.
        invalidate();
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        // For example, a 200 by 150 view gives a maxRadius of 75.
        maxRadius = Math.min(width, height) / 2;
        setMeasuredDimension((int) width, (int) height);
    }

    public final class Wave {
        float radius;
        int alpha;

        public Wave(int radius) {
            this.radius = radius;
            this.alpha = 255;
        }
    }

}
