/*
 * Thin wrapper over RxBus: post sends any event object, and subscribe delivers events of one type
 * on the main thread, with the subscription bound to the given tag.
 */
package com.comm.lib.theme;

import com.michaelflisar.rxbus2.RxBus;
import com.michaelflisar.rxbus2.RxBusBuilder;
import com.michaelflisar.rxbus2.rx.RxBusMode;

import io.reactivex.functions.Consumer;

public final class EventBusHelper {

    public static void post(Object event) {
        RxBus.get().send(event);
    }

    public static <T> void subscribe(Object tag, Class<T> eventType, Consumer<T> onNext) {
        RxBusBuilder.create(eventType).withBound(tag).withMode(RxBusMode.Main).subscribe(onNext);
    }

}
