package com.comm.lib.theme;

import io.a.d.d_2;

public final class EventBusHelper {

    public static void post(Object event) {
        com.l.a.a_2.rN().Y(event);
    }

    /**
     * tag and eventType pass through unchanged, and onNext receives each event.
     */
    public static <T> void subscribe(Object tag, Class<T> eventType, d_2<T> onNext) {
        com.l.a.b_2.R(eventType).W(tag).cx(com.l.a.c.a_2.bqc).a(onNext);
    }

}
