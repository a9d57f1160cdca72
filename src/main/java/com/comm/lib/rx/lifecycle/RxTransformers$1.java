/*
 * Transformer that subscribes on the io scheduler and delivers items on the Android main thread;
 * the order of the observeOn and subscribeOn calls does not change this.
 */
package com.comm.lib.rx.lifecycle;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RxTransformers$1 implements ObservableTransformer {
    @Override
    public ObservableSource apply(final Observable upstream) {
        return upstream.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }
}
