package com.meldatra.tmyl.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Plain file download by absolute URL; the body is streamed, not buffered.
 */
public interface FileDownloadService {

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);
}
