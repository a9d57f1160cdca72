/*
 * Downloads a URL into a given file and reports start, progress, finish and failure to a
 * DownloadListener. download enqueues a Retrofit call on a service that the private constructor
 * builds once. When a response with a body arrives, a new thread copies the body into the file in
 * 1024-byte chunks. onStart, onProgress and onFinish are called on that thread, while stream and
 * file errors are posted to the main handler. The singleton is reached through
 * InstanceHolder.getInstance, and each download replaces the shared call and downloadThread
 * fields.
 */
package com.meldatra.tmyl.helper;

import com.comm.lib.ui.ThreadUtils;
import com.meldatra.tmyl.api.FileDownloadService;
import com.meldatra.tmyl.api.HttpClientFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import com.orhanobut.logger.Logger;

public final class FileDownloader {

    /**
     * Static, yet assigned by the constructor, which runs once when InstanceHolder creates its
     * instance.
     */
    private static FileDownloadService downloadService;
    /**
     * Hold the latest download's call and worker thread; a second download overwrites both, so
     * only the newest can be reached here.
     */
    public Thread downloadThread;
    public Call<ResponseBody> call;

    /**
     * Holder idiom: the instance is created on first use of InstanceHolder, under the JVM's
     * thread-safe class initialization.
     */
    public static final class InstanceHolder {
        private static final FileDownloader instance = new FileDownloader();

        public static FileDownloader getInstance() {
            return instance;
        }
    }

    /**
     * Builds the service against a fixed base URL with the client from HttpClientFactory; an
     * exception while building is logged through Logger rather than thrown.
     */
    private FileDownloader() {
        try {
            downloadService = new Retrofit.Builder().client(new HttpClientFactory().createClient())
                    .baseUrl("https://server.example:8443")
                    .build()
                    .create(FileDownloadService.class);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    public void download(String url, final File target, final DownloadListener listener) {
        call = downloadService.download(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // A response without a body, such as a non-success status in Retrofit, goes
                // straight to onFailure and starts no thread.
                if (response.body() == null) {
                    listener.onFailure();
                    return;
                }
                downloadThread = new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        File file = target;
                        DownloadListener listener1 = listener;
                        InputStream is = null;
                        byte[] buf = new byte[1024];
                        int len = 0;
                        FileOutputStream fos = null;
                        // onStart is called before the stream is opened, so it runs even when
                        // opening then fails.
                        listener1.onStart();
                        try {
                            is = response.body().byteStream();
                            // contentLength is -1 when the server sends no length; total then
                            // decides how completion is reported below.
                            long total = response.body().contentLength();
                            if (!file.exists()) {
                                // The parent directory must exist; otherwise this throws an
                                // IOException that lands in the failure path.
                                file.createNewFile();
                            }
                            // Opening the stream truncates any existing content of the file.
                            fos = new FileOutputStream(file);
                            long sum = 0;
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                sum += len;
                                // Percent done by integer division, e.g. total 2048: the first
                                // 1024-byte read gives sum 1024 and progress 50, the second gives
                                // 100, which triggers onFinish inside the loop.
                                int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                                listener1.onProgress(sum, progress);
                                //下载完成
                                if (progress == 100) {
                                    listener1.onFinish(file.getAbsolutePath());
                                }
                            }
                            // With no known length progress stays 0, so completion is reported
                            // once the stream ends.
                            if (total <= 0) {
                                listener1.onFinish(file.getAbsolutePath());
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            ThreadUtils.getMainHandler().post(listener1::onFailure);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // The listeners touch views, so the failure is told on the main thread.
                            ThreadUtils.getMainHandler().post(listener1::onFailure);
                        } finally {
                            // Each stream is closed in its own try, so a failure closing the file
                            // still lets the body stream close.
                            try {
                                if (fos != null)
                                    fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                if (is != null)
                                    is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                };
                // The response callback returns at once; the copy proceeds on this thread.
                downloadThread.start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or transport errors from Retrofit reach the listener here, without
                // starting a thread.
                listener.onFailure();
            }
        });
    }

    public interface DownloadListener {
        /**
         * size is the number of bytes written so far; progress runs from 0 to 100, or stays 0
         * throughout when the length is unknown.
         */
        void onProgress(long size, int progress);

        void onStart();

        void onFinish(String path);//下载成功回调，返回文件路径

        void onFailure();
    }
}
