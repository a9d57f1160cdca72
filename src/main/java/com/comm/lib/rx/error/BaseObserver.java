/*
 * Observer base that ignores completion and routes every error to onFailure as an ApiException,
 * wrapping any other throwable with code 1000.
 */
package com.comm.lib.rx.error;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable throwable) {
        throwable.printStackTrace();
        if (throwable instanceof ApiException) {
            onFailure((ApiException) throwable);
        } else {
            // The wrapper keeps the cause but its message field stays null.
            onFailure(new ApiException(throwable, 1000));
        }
    }

    public abstract void onFailure(ApiException apiException);
}
