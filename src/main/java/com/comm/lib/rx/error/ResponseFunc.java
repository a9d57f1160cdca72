package com.comm.lib.rx.error;

import com.comm.lib.model.BaseResponse2;

import io.a.d.e_2;

public final class ResponseFunc<T> implements e_2<BaseResponse2<T>, T> {


    @Override
    public T apply(
            BaseResponse2<T> response) throws Exception {
        // A failure becomes a ServerException with the response status as its code, and ErrorFunc
        // later converts it to an ApiException.
        if (!response.isSuccess()) {
            String errorMsg = response.getMsg() != null ? response.getMsg() : "ErrorData unknow";
            ServerException exception = new ServerException();
            exception.code = response.getStatus();
            exception.message = errorMsg;
            throw exception;
        }
        // Null data yields a bare Object, so downstream never receives null.
        if (response.getData() == null) {
            return (T) new Object();
        } else {
            return response.getData();
        }
    }
}
