/*
 * Sets up XLog to print to logcat and to dated files, formats info lines, and sends a log
 * directory to OSS. init must run first: until it sets sIsInitialized, info and error print
 * nothing. zipAndUploadLog zips the log directory on an io thread and fetches an OSS token,
 * retrying up to three times with a delay. It then uploads the zip under the user's id and
 * afterwards deletes the zip, plus the logs themselves on success.
 */
package com.meldatra.tmyl.helper;

import android.annotation.SuppressLint;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.comm.lib.app.AppContext;
import com.comm.lib.app.AppManager;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.CommonUtils;
import com.comm.lib.ui.FileUtils;
import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy;
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.model.OssTokenModel;
import com.meldatra.tmyl.util.ZipUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipOutputStream;

public final class LogUtils {

    /**
     * Set only by init; gates info and error.
     */
    public static boolean sIsInitialized;

    /**
     * Written by callers; format prints it as is, so an unset id shows as null.
     */
    public static String logUserId;

    @SuppressLint("CheckResult")
    public static void zipAndUploadLog(String logPath) {
        // logPath is treated as the log directory; the zip is created beside it, in its parent, so
        // the archive is not inside the directory being zipped.
        File parent = new File(logPath);
        // Zip name from the current time, pattern yyyy-MM-dd-HH-mm-ss plus .zip; the same name is
        // reused in the OSS key.
        String zipFileName = CommonUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd-HH-mm-ss") + ".zip";
        String zipFilePath = parent.getParent() + File.separator + zipFileName;
        File zipFile = new File(zipFilePath);

        Observable.create((ObservableEmitter<Boolean> emitter) -> {
            // Clears any file inside the log directory whose name contains .zip before archiving.
            for (File temp : parent.listFiles()) {
                if (temp.isFile() && temp.getName().contains(".zip")) {
                    temp.delete();
                }
            }
            ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(zipFilePath));
            try {
                File file = new File(logPath);
                Log.d("ZIP", "---->" + file.getParent() + "===" + file.getAbsolutePath());
                // ZipUtils gets the directory's parent path, its name and the stream to write to;
                // finish then completes the archive before close.
                ZipUtils.addToZip(file.getParent() + File.separator, file.getName(), zipOutputStream);
                zipOutputStream.finish();
            } finally {
                zipOutputStream.close();
            }
            // Emits only after the stream is closed, so the upload step starts with a finished
            // zip.
            emitter.onNext(true);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).doOnError((Throwable error) -> {
            // Zipping errors are only printed; the empty error consumer at the end keeps them from
            // reaching RxJava's global handler.
            error.printStackTrace();
        }).subscribe((Boolean success) -> {
            // Runs on the io thread that emitted success, as no observeOn is set; a token error
            // also ends in an empty consumer after doOnError.
            new OssTokenModel().getOssToken()
                    .compose(RxTransformers.bindLifecycle(null))
                    .retryWhen((Observable<Throwable> attempts) -> {
                        return attempts.flatMap(new Function<Throwable, ObservableSource<?>>() {
                            // These counters live in this one Function, so they count across all
                            // retries of this upload: failures 1 to 3 each wait 1000 ms and then
                            // resubscribe, and the fourth passes the error on.
                            private int maxRetryCount = 3;
                            private int retryDelayMillis = 1000;
                            private int retryCount = 0;

                            @Override
                            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                if (++retryCount <= maxRetryCount) {
                                    Logger.e("log manager getOssToken error, it will try after " + retryDelayMillis +
                                            " millisecond, retry count " + retryCount);
                                    // Emits after the delay, which makes the request be retried.
                                    return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
                                }
                                // Max retries hit. Just pass the error along.
                                return Observable.error(throwable);
                            }
                        });
                    }).doOnError((Throwable throwable) -> {
                        // After the last retry fails, only the zip is removed; the log directory
                        // is left as is.
                        if (zipFile.exists()) {
                            zipFile.delete();
                        }
                        throwable.printStackTrace();
                    })
                    .subscribe((OssToken ossToken) -> {
                        // Object key log/<user id>/<zip name>, with the id taken from
                        // UserManager's current userInfo.
                        String ossKey = "log/".concat(String.valueOf(UserManager.InstanceHolder.getInstance().userInfo.getId()) + "/" + zipFileName);
                        OssUploader.upload(AppManager.getInstance().currentActivity(), ossToken, zipFile, ossKey,
                                new OSSCompletedCallback() {
                                    @Override
                                    public void onSuccess(OSSRequest request, OSSResult result) {
                                        // Only after a successful upload are the logs removed, the
                                        // whole directory recursively, and then the zip.
                                        FileUtils.deleteRecursively(new File(logPath));
                                        if (zipFile.exists()) {
                                            zipFile.delete();
                                        }
                                    }

                                    @Override
                                    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                                        // Failure removes only the zip; service errors are logged,
                                        // client errors are not.
                                        if (zipFile.exists()) {
                                            zipFile.delete();
                                        }
                                        if (serviceException != null) {
                                            Logger.e(serviceException.getMessage());
                                        }
                                    }
                                });
                    }, (Throwable throwable) -> {
                    });
        }, (Throwable error) -> {
        });
    }

    /**
     * Initializes log with the parent directory path of log files.
     *
     * @param dir specifies the parent directory path of log files.
     */
    public static void init(String dir) {
        // Logs at all levels to both logcat and files in dir; files are named by date, backed up
        // when one reaches 10 * 1024 * 1024 = 10,485,760 bytes, and removed once last modified
        // more than 24 h (86,400,000 ms) ago.
        XLog.init(
                new LogConfiguration.Builder()
                        .logLevel(LogLevel.ALL)     // Logs below this level won't be printed
                        .build(),
                new AndroidPrinter(),
                new FilePrinter
                        .Builder(dir)
                        .fileNameGenerator(new DateFileNameGenerator())
                        .backupStrategy(new FileSizeBackupStrategy(10 * 1024 * 1024))
                        .cleanStrategy(new FileLastModifiedCleanStrategy(24 * 60 * 60 * 1000))
                        .build()
        );

        // Set before the header is written so the info call just after is not dropped.
        sIsInitialized = true;
        XLog.i(buildHeader());
        info("xlog init success");
    }

    /**
     * Prints info.
     *
     * @param message text to print.
     */
    public static void info(String message) {
        if (sIsInitialized) {
            XLog.i(format("INFO", message));
        }
    }

    /**
     * Prints error info.
     *
     * @param message   text to print.
     * @param throwable to print.
     */
    public static void error(String message, Throwable throwable) {
        if (sIsInitialized) {
            // Unlike info, passes the message to XLog without format's prefix, user id, time or
            // thread.
            XLog.e(message, throwable);
        }
    }

    /**
     * Builds prefix | logUserId | yyyy-MM-dd HH:mm:ss | thread id | message, e.g. format("INFO",
     * "ready") with logUserId "42" on thread 7 gives INFO | 42 | <time> | 7 | ready.
     */
    public static String format(String prefix, String message) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(prefix).append(" | " + logUserId);
        buffer.append(" | " + CommonUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        buffer.append(" | " + Thread.currentThread().getId());
        buffer.append(" | " + message);
        return buffer.toString();
    }

    private static String buildHeader() {
        // Fixed build fields plus the channel from AppChannelUtil, read at each call; init writes
        // this once at the top of the log.
        String header = "targetSDK：26\n"
                + "channel：" + AppChannelUtil.getChannel(AppContext.application) + "\n"
                + "publish_time：202010221219\n"
                + "Version_name：4.3.3\n"
                + "Version_code：433\n"
                + "package_name：com.mxehvn\n"
                + "log：false\n"
                + "server_address：https://server.example:8443\n\n";
        return header;
    }
}
