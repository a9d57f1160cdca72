package com.comm.lib.rx.error;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {

    /**
     * Forwards to onStart, then onRequestStart; subclasses override whichever name they use.
     */
    @Override
    public void onSubscribe(Disposable d) {
        onStart(d);
    }

    public void onStart(Disposable d) {
        onRequestStart(d);
    }

    public void onRequestStart(Disposable d) {
    }

    /**
     * Forwards the value to onSuccess.
     */
    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
    }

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

    /**
     * Forwards to onFail, then onFault; subclasses override whichever name they use.
     */
    public void onFailure(ApiException apiException) {
        onFail(apiException);
    }

    public void onFail(ApiException apiException) {
        onFault(apiException);
    }

    public void onFault(ApiException apiException) {
    }
}
