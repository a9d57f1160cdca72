/*
 * Transformer that subscribes and delivers on the Android main thread, so upstream work runs there
 * too.
 */
package com.comm.lib.rx.lifecycle;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RxTransformers$4 implements ObservableTransformer {
    @Override
    public ObservableSource apply(final Observable upstream) {
        return upstream.observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread());
    }
}
