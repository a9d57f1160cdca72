// Stand-in for RongCloud's bundled greenrobot-style io.rong.eventbus.EventBus: subscribers' public onEvent*(Event)
// methods are found by reflection; post() calls onEvent/onEventPostThread at once and onEventMainThread on the main looper.
package io.rong.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();
    private Handler mainHandler;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public boolean isRegistered(Object subscriber) {
        return subscribers.contains(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final Object event) {
        if (event == null) {
            return;
        }
        for (final Object s : subscribers) {
            for (final Method m : s.getClass().getMethods()) {
                if (!m.getName().startsWith("onEvent") || Modifier.isStatic(m.getModifiers())
                        || m.getParameterTypes().length != 1 || !m.getParameterTypes()[0].isInstance(event)) {
                    continue;
                }
                if (m.getName().equals("onEventMainThread") && Looper.myLooper() != Looper.getMainLooper()) {
                    if (mainHandler == null) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            invoke(m, s, event);
                        }
                    });
                } else {
                    invoke(m, s, event);
                }
            }
        }
    }

    private static void invoke(Method m, Object s, Object event) {
        try {
            m.invoke(s, event);
        } catch (Exception e) {
            throw new RuntimeException("EventBus: " + m + " failed", e);
        }
    }
}
