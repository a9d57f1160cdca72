/*
 * Transformer for BaseResponse streams: io subscription and main-thread delivery, then
 * ResponseFunc unwraps the data and ErrorFunc maps failures to ApiException. The map comes after
 * observeOn, so unwrapping runs on the main thread.
 */
package com.comm.lib.rx.lifecycle;

import com.comm.lib.rx.error.ErrorFunc;
import com.comm.lib.rx.error.ResponseFunc;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RxTransformers$5 implements ObservableTransformer {
    @Override
    public ObservableSource apply(final Observable upstream) {
        return upstream.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).map(new ResponseFunc()).onErrorResumeNext(new ErrorFunc());
    }
}
