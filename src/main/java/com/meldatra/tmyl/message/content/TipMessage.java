/*
 * Carries a single text tip and is flagged ISCOUNTED, unlike the NONE-flagged messages. The text
 * arrives and leaves as JSON through Gson under the key "text", and crosses a Parcel as one
 * string.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

@MessageTag(flag = MessageTag.ISCOUNTED, value = "app:TipMsg")
public class TipMessage extends MessageContent {

    private String text;

    /**
     * The payload is mapped onto a temporary TipMessage by Gson. Only its text is kept.
     */
    public TipMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.e(e.getMessage());
        }
        Gson parser = new Gson();
        // Gson builds the temporary without running a constructor, and only its text is kept; a
        // payload without "text" gives null.
        this.text = parser.fromJson(jsonStr, TipMessage.class).getText();
    }

    public TipMessage(Parcel in) {
        this.text = ParcelUtils.readFromParcel(in);
    }

    @Override
    public byte[] encode() {
        Gson parser = new Gson();
        String jsonStr = parser.toJson(this);
        try {
            return jsonStr.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 encoding fails.
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, this.text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TipMessage> CREATOR = new Creator<TipMessage>() {
        @Override
        public final TipMessage createFromParcel(Parcel in) {
            return new TipMessage(in);
        }

        @Override
        public final TipMessage[] newArray(int size) {
            return new TipMessage[size];
        }
    };

    public String getText() {
        return this.text;
    }
}
