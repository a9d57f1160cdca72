/*
 * Transformer that both subscribes and delivers on the io scheduler, so neither upstream work nor
 * downstream handling runs on the main thread.
 */
package com.comm.lib.rx.lifecycle;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RxTransformers$3 implements ObservableTransformer {
    @Override
    public ObservableSource apply(final Observable upstream) {
                return upstream.observeOn(Schedulers.io()).subscribeOn(Schedulers.io());
    }
}
