package com.comm.lib.rx.error;

import io.a.n;

public abstract class BaseObserver<T> implements n<T> {

    @Override
    public final void onComplete() {
    }

    /**
     * Any non-ApiException reaches onFailure wrapped with code 1000 and a null message field.
     */
    @Override
    public final void onError(Throwable throwable) {
        throwable.printStackTrace();
        if (throwable instanceof ApiException) {
            onFailure((ApiException) throwable);
        } else {
            onFailure(new ApiException(throwable, 1000));
        }
    }

    public abstract void onFailure(ApiException apiException);
}
