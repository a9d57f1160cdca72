// Stand-in for SVGAPlayer-Android 2.x com.opensource.svgaplayer.SVGAParser. Decoding a whole SVGA movie (zip + protobuf)
// needs the library's Wire models, which are not available: parse(URL) loads an SVGA 2 file (a deflated MovieEntity)
// and reads only its params (fps and frame count), so the movie plays for its length without sprites. Anything else
// (and parse by asset name) reports onError(). Callbacks come on the main looper.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.zip.InflaterInputStream;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public void parse(final URL url, final ParseCompletion callback) {
        new Thread(() -> {
            try (InputStream in = new InflaterInputStream(url.openStream())) {
                ByteArrayOutputStream movie = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    movie.write(buffer, 0, n);
                }
                // MovieEntity field 2 is MovieParams, whose fields 3 and 4 are fps and frames.
                ByteBuffer params = field(ByteBuffer.wrap(movie.toByteArray()), 2);
                ByteBuffer fps = field(params.duplicate(), 3), frames = field(params.duplicate(), 4);
                final SVGAVideoEntity entity = new SVGAVideoEntity((int) varint(fps), (int) varint(frames));
                handler.post(() -> callback.onComplete(entity));
            } catch (Exception e) {
                fail(callback);
            }
        }).start();
    }

    public void parse(String assetsName, final ParseCompletion callback) {
        fail(callback);
    }

    /** The bytes of field number n of a protobuf message (a varint field's value is left at its start). */
    private static ByteBuffer field(ByteBuffer b, int n) {
        while (b.hasRemaining()) {
            long key = varint(b);
            int type = (int) (key & 7);
            if (key >>> 3 == n && type == 2) {
                int length = (int) varint(b);
                ByteBuffer value = b.slice();
                value.limit(length);
                return value;
            } else if (key >>> 3 == n) {
                return b;
            }
            if (type == 0) {
                varint(b);
            } else {
                int skip = type == 5 ? 4 : type == 1 ? 8 : (int) varint(b);
                b.position(b.position() + skip);
            }
        }
        throw new IllegalArgumentException("no field " + n);
    }

    private static long varint(ByteBuffer b) {
        long value = 0;
        for (int shift = 0; ; shift += 7) {
            byte x = b.get();
            value |= (long) (x & 0x7f) << shift;
            if (x >= 0) {
                return value;
            }
        }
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
