// Stand-in for SVGAPlayer-Android 2.x com.opensource.svgaplayer.SVGAParser. Decoding SVGA (zip + protobuf) needs the
// library's Wire models, which are not available, so every parse reports onError() on the main looper.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public void parse(URL url, final ParseCompletion callback) {
        fail(callback);
    }

    public void parse(String assetsName, final ParseCompletion callback) {
        fail(callback);
    }

    private void fail(final ParseCompletion callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError();
            }
        });
    }
}
