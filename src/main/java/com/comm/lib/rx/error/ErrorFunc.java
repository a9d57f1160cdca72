/*
 * Maps any stream error to an ApiException with a code and a user-facing Chinese message, for use
 * with onErrorResumeNext. An ApiException passes through untouched. Each recognized type gets a
 * fixed code: 1001 for parse errors, 1002 for connect errors, 1003 for HTTP errors or an unknown
 * host, 1005 for SSL errors, 1006 for timeouts and 1000 for anything else. Server errors keep
 * their own code. The result is always re-emitted as an error, never as an item.
 */
package com.comm.lib.rx.error;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import io.reactivex.Observable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Function;

import retrofit2.HttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

public final class ErrorFunc<T> implements Function<Throwable, Observable<T>> {

    @Override
    public Observable<T> apply(Throwable throwable) throws Exception {
        if (!(throwable instanceof ApiException)) {
            if (throwable instanceof HttpException) { //HTTP错误
                HttpException httpException = (HttpException) throwable;
                ApiException apiException = new ApiException(throwable, 1003);
                // Case order does not matter in a switch: 404 gives a request-interface-error
                // text, 401 and 408 a check-your-network text, 504 a request-timeout text, and any
                // other status, e.g. 500, the internal-server-error text.
                switch (httpException.code()) {
                    case 404:
                        apiException.message = "请求接口错误";
                        break;
                    default:
                        apiException.message = "服务器内部错误";
                        break;
                    case 401:
                    case 408:
                        apiException.message = "网络连接错误,请检查网络";
                        break;
                    case 504:
                        apiException.message = "请求超时";
                }
                throwable = apiException;
            } else if (throwable instanceof UnknownHostException) {
                ApiException apiException = new ApiException(throwable, 1003);
                apiException.message = "网络连接错误,请检查网络";
                throwable = apiException;
            } else if (throwable instanceof ServerException) {
                ServerException serverException = (ServerException) throwable;
                ApiException apiException = new ApiException(serverException, 1007);
                // The 1007 passed to the constructor is overwritten by the server's own status,
                // e.g. a ServerException with code 5 yields an ApiException with code 5.
                apiException.code = serverException.code;
                apiException.message = serverException.message;
                throwable = apiException;
            } else if (throwable instanceof JsonParseException ||
                    throwable instanceof JSONException ||
                    throwable instanceof ParseException) {
                // Gson, org.json and Android parse failures all share code 1001 and a parse-error
                // text.
                ApiException apiException = new ApiException(throwable, 1001);
                apiException.message = "解析错误";
                throwable = apiException;
            } else if (throwable instanceof ConnectException) {
                ApiException apiException = new ApiException(throwable, 1002);
                apiException.message = "连接失败";
                throwable = apiException;
            } else if (throwable instanceof SSLHandshakeException) {
                ApiException apiException = new ApiException(throwable, 1005);
                apiException.message = "证书验证失败";
                throwable = apiException;
            } else if (throwable instanceof ConnectTimeoutException) {
                ApiException apiException = new ApiException(throwable, 1006);
                apiException.message = "连接超时";
                throwable = apiException;
            } else if (throwable instanceof java.net.SocketTimeoutException) {
                ApiException apiException = new ApiException(throwable, 1006);
                apiException.message = "连接超时";
                throwable = apiException;
            } else if (throwable instanceof CompositeException) {
                // 组合异常：取出其中的ApiException
                CompositeException exception = (CompositeException) throwable;
                // 逐个异常解析
                for (Throwable t : exception.getExceptions()) {
                    // The first ApiException found inside the composite is emitted as-is, and any
                    // later ones are ignored.
                    if (t instanceof ApiException) {
                        ApiException apiException = (ApiException) t;
                        return Observable.error(apiException);
                    }
                }

                // With no ApiException among the parts, the whole composite is wrapped as an
                // unknown error with code 1000.
                ApiException apiException = new ApiException(throwable, 1000);
                apiException.message = "未知错误";
                throwable = apiException;
            } else {
                ApiException apiException = new ApiException(throwable, 1000);
                apiException.message = "未知错误";
                throwable = apiException;
            }
        }
        // Reached with either the original ApiException or the one built above.
        return Observable.error(throwable);
    }
}
