/*
 * Resolves cache and files directories, using external storage when it is mounted and usable and
 * internal storage otherwise, and builds paths and placeholder files inside them.
 * getCacheDirectory feeds getCacheFilePath and getUpdateApkFile, while getFilesFilePath makes the
 * same choice for the files directory. Other helpers empty a directory tree, name photo files and
 * create a temporary PNG.
 */
package com.comm.lib.ui;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public final class FileUtils {

    private static String TAG = FileUtils.class.getSimpleName();
    private static String defaultCharset = "UTF-8";
    private static String fallbackCharset = "UTF-8";

    /**
     * This empties the given directory but keeps the directory itself; a plain file or an
     * unreadable directory gives null from listFiles and returns at once.
     */
    public static void deleteRecursively(File file) {
        File[] childFiles = file.listFiles();
        if (childFiles == null) {
            return;
        }

        for (File childFile : childFiles) {
            if (childFile.isDirectory()) {
                // Children are emptied first because File.delete fails on a non-empty directory.
                deleteRecursively(childFile);
                try {
                    childFile.delete();
                } catch (Exception e) {
                }
            } else {
                if (childFile.exists()) {
                    // For a regular file this call returns at once, since listFiles gives null, so
                    // only the delete does any work.
                    deleteRecursively(childFile);
                    try {
                        childFile.delete();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    public static File getCacheDirectory(Context context) {
        String tag = "getCacheDir";

        File cacheDirectory = null;
        Log.i(tag, "cache sdcard state: " + Environment.getExternalStorageState());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            File externalCacheDir = context.getExternalCacheDir();

            // The directory counts as usable only if it is non-null and either exists or mkdirs
            // creates it; otherwise the internal cache directory is used.
            boolean accessable = (externalCacheDir != null && (externalCacheDir.exists() || externalCacheDir.mkdirs()));
            if (accessable) {
                Log.i(tag, "cache dir: " + externalCacheDir.getAbsolutePath());
                cacheDirectory = externalCacheDir;
            }
        }

        if (cacheDirectory == null) {
            cacheDirectory = context.getCacheDir();
            Log.i(tag, "cache dir: " + cacheDirectory.getAbsolutePath());
        }

        return cacheDirectory;
    }


    public static String getCacheFilePath(Context context, String fileName) {
        // This only joins the strings and does not create the file.
        return getCacheDirectory(context).getAbsolutePath() + File.separator + fileName;
    }


    /**
     * Returns the path of the given file name inside the external files directory,
     * or inside the internal files directory if external storage is not usable.
     *
     * @param context  the context used to resolve the directories
     * @param fileName the name of the file
     * @return the absolute file path
     */
    public static String getFilesFilePath(Context context, String fileName) {
        StringBuilder filePath = new StringBuilder();
        String tag = "getCacheDir";
        File cacheDirectory;
        Log.i(tag, "cache sdcard state: " + Environment.getExternalStorageState());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            File externalCacheDir = context.getExternalFilesDir(null);

            // This applies the same usability test as getCacheDirectory to the root of the
            // external files directory.
            boolean accessable = (externalCacheDir != null && (externalCacheDir.exists() || externalCacheDir.mkdirs()));
            if (accessable) {
                Log.i(tag, "cache dir: " + externalCacheDir.getAbsolutePath());
                cacheDirectory = externalCacheDir;
            } else {
                cacheDirectory = context.getFilesDir();
                Log.i(tag, "cache dir: " + cacheDirectory.getAbsolutePath());
            }
        } else {
            cacheDirectory = context.getFilesDir();
            Log.i(tag, "cache dir: " + cacheDirectory.getAbsolutePath());
        }
        filePath.append(cacheDirectory.getAbsolutePath()).append(File.separator).append(fileName);
        return filePath.toString();
    }

    public static String generatePhotoFileName() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // Names follow the form JPEG_<yyyyMMdd_HHmmss>_<first 7 UUID chars>.jpg, so two photos in
        // the same second still differ.
        return String.format("JPEG_%s_%s.jpg", timeStamp, UUID.randomUUID().toString().substring(0, 7));
    }

    public static File getTempPngFile() {
        // Every call gets the same fixed file in the external storage root. It is created empty
        // only if missing, and the File is returned even if creation fails.
        File file = new File(Environment.getExternalStorageDirectory() + "/",
                "tmp" + ".png");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public static File getUpdateApkFile(Context context) {
        File file = new File(getCacheDirectory(context) + "/download",
                "update" + "_tmp" + ".apk");
        if (!file.getParentFile().exists()) {
            // A single mkdir is enough because getCacheDirectory has already made sure the parent
            // cache directory exists.
            file.getParentFile().mkdir();
        }
        // An existing file is returned as it is, so any earlier content stays until the caller
        // overwrites it.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * 取得外部SD卡路径.未自动做存在验证
     */

    public static String getExternalCachePath(Context context) {
        String cachePath = null;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File file = context.getExternalCacheDir();
            cachePath = file.getPath();
        } else {
            // Null means external storage is not mounted.
            cachePath = null;
        }
        return cachePath;
    }


}
