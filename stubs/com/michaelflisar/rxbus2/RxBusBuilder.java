// Stand-in for RxBus2 (MFlisar) com.michaelflisar.rxbus2.RxBusBuilder: subscribes to one event class on the bus,
// optionally bound to an object (see RxDisposableManager) and on the main thread (RxBusMode.Main).
package com.michaelflisar.rxbus2;

import com.michaelflisar.rxbus2.rx.RxBusMode;
import com.michaelflisar.rxbus2.rx.RxDisposableManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RxBusBuilder<T> {
    private final Class<T> eventClass;
    private Object bound;
    private RxBusMode mode;

    private RxBusBuilder(Class<T> eventClass) {
        this.eventClass = eventClass;
    }

    public static <T> RxBusBuilder<T> create(Class<T> eventClass) {
        return new RxBusBuilder<>(eventClass);
    }

    public RxBusBuilder<T> withBound(Object boundObject) {
        this.bound = boundObject;
        return this;
    }

    public RxBusBuilder<T> withMode(RxBusMode mode) {
        this.mode = mode;
        return this;
    }

    public Observable<T> build() {
        Observable<T> o = RxBus.get().observe(eventClass);
        if (mode == RxBusMode.Main) {
            o = o.observeOn(AndroidSchedulers.mainThread());
        } else if (mode == RxBusMode.Background) {
            o = o.observeOn(Schedulers.io());
        }
        return o;
    }

    public Disposable subscribe(Consumer<T> onNext) {
        Disposable d = build().subscribe(onNext);
        if (bound != null) {
            RxDisposableManager.addDisposable(bound, d);
        }
        return d;
    }
}
