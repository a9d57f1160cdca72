/*
 * Holds the settings shared by map animations: whether to animate, how long in milliseconds (1000
 * by default) and which callback to notify. Subclasses read these fields inside apply.
 */
package com.tencent.mapsdk.animation;

import com.tencent.mapsdk.render.MapRenderer;
import com.tencent.tencentmap.mapsdk.map.AnimationCallback;

/**
 * 地图动画功能抽象类。 定义地图动画的属性和一些公有方法， 子类有： CameraAnimation, ZoomAnimation
 */
public abstract class MapAnimation {

    protected boolean animated = true;
    protected long duration = 1000;
    protected AnimationCallback listener = null;


    /**
     * 将动画应用到地图。
     * @param mapView 地图视图对象。
     */
    public abstract void apply(MapRenderer mapView);

    /**
     * 是否需要等待地图视图初始化完成。
     */
    public boolean needsAnimation() {
        // Returning true makes MapCanvasView.runAnimation queue the animation until the first
        // draw, instead of applying it at once.
        return true;
    }

    /**
     * 清除动画效果，随后的动画或设置都将瞬间生效。
     */
    public final void disableAnimation() {
        animated = false;
    }

    /**
     * 清除动画持续的时间。
     */
    public final void clearDuration() {
        duration = 0;
    }

    /**
     * 清除回调接口。
     */
    public final void clearListener() {
        listener = null;
    }

}
