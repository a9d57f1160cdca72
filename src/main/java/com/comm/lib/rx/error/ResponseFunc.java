/*
 * Unwraps a BaseResponse to its data, throwing a ServerException with the response status and
 * message when isSuccess is false, so ErrorFunc can turn it into an ApiException.
 */
package com.comm.lib.rx.error;

import com.comm.lib.bean.BaseResponse;

import io.reactivex.functions.Function;

public final class ResponseFunc<T> implements Function<BaseResponse<T>, T> {


    @Override
    public T apply(
            BaseResponse<T> response) throws Exception {
        if (!response.isSuccess()) {
            // A null server message becomes a fixed fallback text.
            String errorMsg = response.getMsg() != null ? response.getMsg() : "ErrorData unknow";
            ServerException exception = new ServerException();
            exception.code = response.getStatus();
            exception.message = errorMsg;
            throw exception;
        }
        if (response.getData() == null) {
            return (T) new Object();
        } else {
            return response.getData();
        }
    }
}
