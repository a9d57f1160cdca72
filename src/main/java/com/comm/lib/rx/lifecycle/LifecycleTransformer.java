package com.comm.lib.rx.lifecycle;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.rx.error.ErrorFunc;
import com.comm.lib.rx.error.ResponseFunc;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Schedulers plus response and error handling, for callers without a lifecycle provider.
 */
public final class LifecycleTransformer<T> implements ObservableTransformer<BaseResponse<T>, T> {
    @Override
    public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
        return upstream.
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                map(new ResponseFunc<T>()).
                onErrorResumeNext(new ErrorFunc<T>());
    }
}
