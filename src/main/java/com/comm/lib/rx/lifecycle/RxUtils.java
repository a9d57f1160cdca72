package com.comm.lib.rx.lifecycle;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.rx.error.ErrorFunc;
import com.comm.lib.rx.error.ResponseFunc;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RxUtils {

    /**
     * Request on io, response unwrapped and delivered on the main thread.
     */
    public static final class IoMainObservableTransformer<T> implements ObservableTransformer<BaseResponse<T>, T> {
        @Override
        public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
            return upstream.
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribeOn(Schedulers.io()).
                    map(new ResponseFunc<T>()).
                    onErrorResumeNext(new ErrorFunc<T>());
        }
    }
}
