// Stand-in for the app's image compressor (a Luban-style library, published name unknown; callers name it
// com.photo.compress.ImageCompressor): each image is decoded with a sample size that keeps its longer side at or under
// 1280 px and re-encoded as JPEG (quality 80) into the cache directory, on a background thread; the listener gets the
// new paths on the main thread. Unreadable images are skipped.
package com.photo.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageCompressor {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    public interface CompressListener {
        void onCompressed(CompressResult result);
    }

    public static class CompressResult {
        public List<String> compressedPaths = new ArrayList<>();
    }

    public static class ImageCompressorBuilder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        public boolean loggingEnabled;
        public CompressListener compressListener;

        ImageCompressorBuilder(Context context) {
            this.context = context;
        }

        public ImageCompressorBuilder load(List<String> list) {
            if (list != null) {
                paths.addAll(list);
            }
            return this;
        }

        public ImageCompressorBuilder load(String path) {
            return load(Collections.singletonList(path));
        }

        public ImageCompressor build() {
            return new ImageCompressor(this);
        }
    }

    public final class Launcher {
        public void launch() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final CompressResult result = compressAll();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (builder.compressListener != null) {
                                builder.compressListener.onCompressed(result);
                            }
                        }
                    });
                }
            }, "ImageCompressor").start();
        }
    }

    private final ImageCompressorBuilder builder;

    private ImageCompressor(ImageCompressorBuilder builder) {
        this.builder = builder;
    }

    public static ImageCompressorBuilder with(Context context) {
        return new ImageCompressorBuilder(context);
    }

    public Launcher prepare() {
        return new Launcher();
    }

    CompressResult compressAll() {
        CompressResult result = new CompressResult();
        File dir = builder.context.getCacheDir();
        int i = 0;
        for (String path : builder.paths) {
            String out = compress(path, new File(dir, "compressed_" + System.currentTimeMillis() + "_" + (i++) + ".jpg"));
            if (out != null) {
                result.compressedPaths.add(out);
            }
        }
        return result;
    }

    private String compress(String path, File target) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        if (longer <= 0) {
            if (builder.loggingEnabled) {
                Log.w("ImageCompressor", "not an image: " + path);
            }
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        while (longer / opts.inSampleSize > MAX_SIDE) {
            opts.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) {
            return null;
        }
        try (FileOutputStream os = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } catch (IOException e) {
            if (builder.loggingEnabled) {
                Log.w("ImageCompressor", "write failed: " + target, e);
            }
            return null;
        } finally {
            bitmap.recycle();
        }
        if (builder.loggingEnabled) {
            Log.d("ImageCompressor", path + " -> " + target + " (" + target.length() + " bytes)");
        }
        return target.getAbsolutePath();
    }
}
