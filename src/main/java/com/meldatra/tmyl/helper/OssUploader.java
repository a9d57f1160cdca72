/*
 * Uploads one file to object storage with temporary STS credentials taken from the given token.
 * Each call builds a fresh client from the token's endpoint, and the file goes asynchronously into
 * the token's bucket with fileName as its object key. The callback receives the success or
 * failure.
 */
package com.meldatra.tmyl.helper;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.meldatra.tmyl.bean.other.STSGetter;
import com.meldatra.tmyl.bean.response.OssToken;

import java.io.File;

public final class OssUploader {
    public static void upload(Context context, OssToken token, File file, String fileName, OSSCompletedCallback callback) {
        // 初始化OSS Client
        final ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次

        // 使用STS方式初始化OSSClient
        OSSClient ossClient = new OSSClient(context, token.getEndpoint(), new STSGetter(token), conf);

        // 构造上传请求。
        PutObjectRequest put = new PutObjectRequest(token.getBucket(), fileName, file.getAbsolutePath());

        // 异步上传。
        ossClient.asyncPutObject(put, callback);
    }

}
