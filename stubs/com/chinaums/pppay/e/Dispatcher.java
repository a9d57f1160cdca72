// Stand-in for the ChinaUMS pay plugin's event dispatcher in com.chinaums.pppay.e (vendor SDK part not in source):
// hands each dispatched event to every subscribed callback, in subscription order.
package com.chinaums.pppay.e;

import java.util.ArrayList;
import java.util.List;

public final class Dispatcher {

    public interface Callback {
        void onEvent(Object event);
    }

    private final List<Callback> callbacks = new ArrayList<>();

    public void subscribe(Callback callback) {
        callbacks.add(callback);
    }

    public void dispatch(Object event) {
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onEvent(event);
        }
    }
}
