// Stand-in for part of the Baidu location SDK (com.baidu.location.engine.LocationDispatcher; vendor SDK, not available): hands results to the
// registered clients and answers their requests.
package com.baidu.location.engine;

import android.os.Message;
import android.os.Messenger;

import com.baidu.location.BDLocation;

import java.util.ArrayList;
import java.util.List;

public final class LocationDispatcher {
    private static final LocationDispatcher instance = new LocationDispatcher();
    private final List<Messenger> clients = new ArrayList<>();
    private BDLocation lastLocation;

    public static LocationDispatcher getInstance() {
        return instance;
    }

    public synchronized void dispatchLocation(BDLocation location) {
        lastLocation = location;
        for (Messenger client : new ArrayList<>(clients)) {
            send(client, location);
        }
    }

    /**
     * Registers the requesting client and sends it the last location, if any.
     */
    public synchronized void replyRequest(Message request) {
        if (request.replyTo == null) {
            return;
        }
        if (!clients.contains(request.replyTo)) {
            clients.add(request.replyTo);
        }
        if (lastLocation != null) {
            send(request.replyTo, lastLocation);
        }
    }

    private void send(Messenger client, BDLocation location) {
        try {
            Message message = Message.obtain(null, BaseLocationHandler.MSG_RESULT, location);
            client.send(message);
        } catch (Exception e) {
            clients.remove(client);
        }
    }
}
