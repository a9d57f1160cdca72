// Stand-in for RxBus2 (MFlisar) com.michaelflisar.rxbus2.rx.RxDisposableManager: disposables grouped by the object
// they are bound to, disposed together with unsubscribe(bound).
package com.michaelflisar.rxbus2.rx;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxDisposableManager {
    private static final Map<Object, CompositeDisposable> bound = new HashMap<>();

    public static synchronized void addDisposable(Object boundObject, Disposable disposable) {
        CompositeDisposable c = bound.get(boundObject);
        if (c == null) {
            c = new CompositeDisposable();
            bound.put(boundObject, c);
        }
        c.add(disposable);
    }

    public static synchronized void unsubscribe(Object boundObject) {
        CompositeDisposable c = bound.remove(boundObject);
        if (c != null) {
            c.dispose();
        }
    }
}
