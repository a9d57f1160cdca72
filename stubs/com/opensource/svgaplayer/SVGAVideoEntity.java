// Stand-in for SVGAPlayer-Android 2.x com.opensource.svgaplayer.SVGAVideoEntity (a parsed animation: size, fps and
// frame count; no sprites, since the stand-in cannot decode SVGA files).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final int fps;
    private final int frames;

    public SVGAVideoEntity(int fps, int frames) {
        this.fps = fps;
        this.frames = frames;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }
}
