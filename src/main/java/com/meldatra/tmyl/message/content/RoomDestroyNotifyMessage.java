/*
 * Signals a room's destruction with no data of its own: encode returns an empty array, and both
 * constructors and writeToParcel do nothing, so the message tag alone carries the meaning.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "SM:RDNtfyMsg", flag = MessageTag.NONE)
public class RoomDestroyNotifyMessage extends MessageContent {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, so the Parcel constructor must read nothing to stay in step.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }

    public static final Creator<RoomDestroyNotifyMessage> CREATOR = new Creator<RoomDestroyNotifyMessage>() {
        @Override
        public final RoomDestroyNotifyMessage createFromParcel(Parcel in) {
            return new RoomDestroyNotifyMessage(in);
        }

        @Override
        public final RoomDestroyNotifyMessage[] newArray(int size) {
            return new RoomDestroyNotifyMessage[size];
        }
    };

    public RoomDestroyNotifyMessage(byte[] data) {
    }

    public RoomDestroyNotifyMessage(Parcel in) {
    }

    @Override
    public byte[] encode() {
        // An empty array rather than null.
        return new byte[0];
    }
}
