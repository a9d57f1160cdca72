/*
 * Zip combiner for two BaseResponses: when both succeed it returns a two-element list of their
 * data in argument order, otherwise it throws a ServerException.
 */
package com.comm.lib.rx.error;

import com.comm.lib.bean.BaseResponse;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

public final class ResultZipFunc implements BiFunction<BaseResponse, BaseResponse, List<Object>> {

    @Override
    public List<Object> apply(BaseResponse response, BaseResponse response2) throws Exception {
        boolean isSuccess = response.isSuccess();
        boolean isSuccess2 = response2.isSuccess();
        if (isSuccess && isSuccess2) {
            List<Object> objects = new ArrayList<>();
            objects.add(response.getData());
            objects.add(response2.getData());
            return objects;
        } else {
            // The first failed response supplies the message, since if the first succeeded the
            // second must have failed; a null message becomes the fallback text.
            String msg = isSuccess ? (response2.getMsg() != null ? response2.getMsg() : "ErrorData unknow") : (response.getMsg() != null ? response.getMsg() : "ErrorData unknow");
            ServerException exception = new ServerException();
            exception.message = msg;
            throw exception;
        }
    }
}
