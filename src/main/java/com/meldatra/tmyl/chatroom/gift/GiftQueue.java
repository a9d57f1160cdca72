/*
 * Holds pending gift messages grouped by sender id. enqueue appends a message to its sender's
 * list. poll takes from the first sender's list until that list is empty, so all of one sender's
 * gifts play before the next sender's. Both methods are synchronized on the queue instance.
 */
package com.meldatra.tmyl.chatroom.gift;

import com.meldatra.tmyl.message.content.RoomGIftMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GiftQueue {
    /**
     * LinkedHashMap keeps senders in the order they first arrived. A key is dropped once its list
     * empties, so a sender who sends again later moves to the back.
     */
    Map<String, List<RoomGIftMessage>> pendingBySender = new LinkedHashMap<>();

    public final synchronized RoomGIftMessage poll() {
        RoomGIftMessage result = null;
        if (pendingBySender.size() > 0) {
            List<RoomGIftMessage> list  = null;
            Iterator<String> iterator =  pendingBySender.keySet().iterator();
            if (iterator.hasNext()){
                String key = iterator.next();
                list = pendingBySender.get(key);
            }

            if (list == null) {
                return null;
            }

            if (list.size() > 0)  result = list.remove(0);
            // The entry is removed by the polled message's sender id, which is the same key
            // enqueue filed the message under.
            if (list.size() == 0) pendingBySender.remove(result.getSenderId());
        }

        return result;
    }

    public final synchronized void enqueue(RoomGIftMessage model) {
        String senderId = model.getSenderId();
        List<RoomGIftMessage> queueOfSender = pendingBySender.get(senderId);
        if (queueOfSender == null) {
            List<RoomGIftMessage> value = new ArrayList<>();
            value.add(model);
            pendingBySender.put(model.getSenderId(), value);
        } else {
            queueOfSender.add(model);
        }
    }
}
