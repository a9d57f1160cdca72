/*
 * Wraps each OkHttp call so a network logger sees the request, its body, the response and the
 * response body as it is read. intercept numbers each call from a per-instance counter and reports
 * the request before proceeding. If proceeding throws, it reports the failure. Otherwise it
 * reports the response and, when the logger returns a wrapping stream, swaps in a StreamingBody
 * that reads from it. RequestInfo and ResponseInfo are read-only views over the OkHttp request and
 * response that the logger queries. RequestInfo.body() fills the same LogRecord that intercept
 * later closes and measures. Nothing is reported while logger.isEnabled() is false.
 */
package com.c.a.interceptor;

import com.devtools.core.inspector.network.GzipSinkFactory;
import com.devtools.core.inspector.network.LogBodySink;
import com.devtools.core.inspector.network.LogRecord;
import com.devtools.core.inspector.network.LogResponseBodyHook;
import com.devtools.core.inspector.network.NetworkLogger;
import com.devtools.core.inspector.network.NetworkLoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.InflaterOutputStream;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * This is a intercepter for logging network information.
 */
public final class NetworkLogInterceptor implements Interceptor {

    /**
     * The network logger.
     */
    private final NetworkLogger logger;

    /**
     * Request counter.
     */
    private final AtomicInteger requestCounter;



    {
        // Runs for every new interceptor, so each instance has its own counter starting at 0 and
        // its first call gets id "0".
        logger = NetworkLoggerFactory.getInstance();
        requestCounter = new AtomicInteger(0);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // getAndIncrement is atomic, so concurrent calls through one interceptor each get a
        // distinct id ("0", "1", "2", ...) even if logging is off.
        String requestId = String.valueOf(requestCounter.getAndIncrement());

        Request request = chain.request();
        LogRecord logRecord = null;
        // logRecord stays null when logging is off, so every later use must check it first.
        if (logger.isEnabled()) {
            logRecord = new LogRecord(logger, requestId);
            RequestInfo requestInfo = new RequestInfo(requestId, request, logRecord);
            logger.onRequest(requestInfo);
        }

        Response response;
        try {
            // On IOException the failure is reported under the same id, and the original exception
            // is rethrown unchanged for the caller.
            response = chain.proceed(request);
        } catch (IOException e) {
            if (logger.isEnabled()) {
                logger.onRequestFailed(requestId, e.toString());
            }
            throw e;
        }

        // isEnabled is read again after the call and may differ from the first read, so logRecord
        // can be null here; hence the null check below.
        if (logger.isEnabled()) {
            // In case of the request does not invoke RequestInfo.body()
            if (logRecord != null && logRecord.hasBody()) {
                // The record is closed before bodyStream.size() is read, so the logger gets the
                // decoded size and the count the sink saw before decoding. For example, a deflate
                // body of 200 written bytes that inflates to 1000 is reported as 1000 and 200.
                logRecord.closeBody();
                logRecord.logger.onDataSent(logRecord.mRequestId, logRecord.bodyStream.size(),
                        (int) logRecord.countingSink.byteCount);
            }
            // The connection is kept only so ResponseInfo can report an id for it.
            Connection connection = chain.connection();
            logger.onResponse(new ResponseInfo(requestId, request, response, connection));

            // When the response has no body, both the stream and the content type are passed on as
            // null.
            InputStream responseStream = null;
            MediaType contentType = null;
            ResponseBody body = response.body();
            if (body != null) {
                contentType = body.contentType();
                responseStream = body.byteStream();
            }

            // The content type and the Content-Encoding header go to the logger together with a
            // hook bound to the same logger and id.
            InputStream stream = logger.wrapResponseStream(
                    requestId,
                    contentType == null ? null : contentType.toString(),
                    response.header("Content-Encoding"),
                    responseStream,
                    new LogResponseBodyHook(logger, requestId));

            // A null result leaves the response untouched; otherwise the body is rebuilt so the
            // caller reads through the logger's stream instead of the original source.
            if (stream != null) {
                Response.Builder builder = response.newBuilder();
                builder.body(new StreamingBody(body, stream));
                response = builder.build();
            }
        }

        return response;
    }

    /**
     * Request info.
     */
    static final class RequestInfo implements NetworkLogger.RequestData {
        private final String mRequestId;
        private final Request request;
        /**
         * Shared with intercept: body() stores the sink and buffer here, and intercept reads them
         * after the call returns.
         */
        private LogRecord bodyRecorder;

        public RequestInfo(String requestUuid, Request request, LogRecord bodyRecorder) {
            this.mRequestId = requestUuid;
            this.request = request;
            this.bodyRecorder = bodyRecorder;
        }

        @Override
        public String id() {
            return this.mRequestId;
        }

        @Override
        public String url() {
            return this.request.url().toString();
        }

        @Override
        public String method() {
            return this.request.method();
        }

        /**
         * Copies the body through a chain: an Okio buffer, then LogBodySink, then an optional
         * decoder, then a byte buffer. Only an exact, case-sensitive "gzip" or "deflate" in the
         * first Content-Encoding header picks a decoder; any other value, or none, passes the
         * bytes straight through. Returns null when the request has no body.
         */
        @Override
        public byte[] body() throws IOException {
            RequestBody body = this.request.body();

            if (body == null) {
                return null;
            }

            LogRecord record = this.bodyRecorder;
            String contentEncoding = firstHeaderValue("Content-Encoding");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Decode compressed request bodies so the logged bytes are plain
            OutputStream decodingStream = "gzip".equals(contentEncoding) ? GzipSinkFactory.create(out)
                    : "deflate".equals(contentEncoding) ? new InflaterOutputStream(out) : out;
            // These are stored on the record before writing so intercept can find the sink and
            // buffer later.
            record.countingSink = new LogBodySink(decodingStream);
            record.bodyStream = out;
            BufferedSink sink = Okio.buffer(Okio.sink(record.countingSink));
            try {
                body.writeTo(sink);
            } finally {
                // Closing in finally flushes the Okio buffer into the counting sink even when
                // writeTo throws.
                sink.close();
            }

            LogRecord finishedRecord = this.bodyRecorder;
            // closeBody runs before toByteArray so any decoder can push its remaining output into
            // the buffer first.
            finishedRecord.closeBody();
            return finishedRecord.bodyStream.toByteArray();
        }

        @Override
        public int headerCount() {
            return this.request.headers().size();
        }

        @Override
        public String headerName(int i) {
            return this.request.headers().name(i);
        }

        @Override
        public String headerValue(int i) {
            return this.request.headers().value(i);
        }

        @Override
        public String firstHeaderValue(String s) {
            return this.request.header(s);
        }
    }

    /**
     * Response info.
     */
    static final class ResponseInfo implements NetworkLogger.ResponseData {
        private final String mRequestId;
        private final Request request;
        private final Response response;
        private final Connection connection;

        public ResponseInfo(
                String requestUuid, Request request,
                Response response, Connection connection) {

            this.mRequestId = requestUuid;
            this.request = request;
            this.response = response;
            this.connection = connection;
        }

        @Override
        public String requestId() {
            return this.mRequestId;
        }

        @Override
        public String url() {
            return this.request.url().toString();
        }

        @Override
        public int statusCode() {
            return this.response.code();
        }

        @Override
        public String reasonPhrase() {
            return this.response.message();
        }

        /**
         * The id is whatever hashCode the connection object returns, so it is only as distinct as
         * that hash.
         */
        @Override
        public int connectionId() {
            return this.connection.hashCode();
        }

        @Override
        public boolean fromCache() {
            // True whenever a cache response is set on the response.
            return this.response.cacheResponse() != null;
        }

        @Override
        public int headerCount() {
            return this.response.headers().size();
        }

        @Override
        public String headerName(int i) {
            return this.response.headers().name(i);
        }

        @Override
        public String headerValue(int i) {
            return this.response.headers().value(i);
        }

        @Override
        public String firstHeaderValue(String s) {
            return this.response.header(s);
        }
    }

    /**
     * StreamingBody
     * */
    static final class StreamingBody extends ResponseBody {
        private final ResponseBody wrappedBody;
        private final BufferedSource bufferedSource;

        /**
         * The logger's stream is wrapped once, so every source() call returns the same buffered
         * reader and its position is kept between calls.
         */
        public StreamingBody(ResponseBody responseBody, InputStream i) {
            wrappedBody = responseBody;
            bufferedSource = Okio.buffer(Okio.source(i));
        }

        @Override
        public MediaType contentType() {
            return wrappedBody.contentType();
        }

        @Override
        public long contentLength() {
            // This is the original body's length, which is -1 when unknown.
            return wrappedBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            return bufferedSource;
        }
    }
}
