/*
 * Carries one boolean, setTop. It arrives as UTF-8 JSON under the key "setTop" and leaves through
 * Gson under the same field name. Across a Parcel it travels as an int, 1 for true and 0 for
 * false.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(flag = MessageTag.NONE, value = "app:setTopMsg")
public class SetTopMessage extends MessageContent {

    private boolean setTop;

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SetTopMessage> CREATOR = new Creator<SetTopMessage>() {
        @Override
        public final SetTopMessage createFromParcel(Parcel in) {
            return new SetTopMessage(in);
        }

        @Override
        public final SetTopMessage[] newArray(int size) {
            return new SetTopMessage[size];
        }
    };

    public SetTopMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // A missing key or invalid JSON leaves setTop false, so a malformed message reads as
            // the false case.
            if (jsonObj.has("setTop"))
                setTop = jsonObj.optBoolean("setTop");
        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }

    }

    public SetTopMessage(Parcel in) {
        // Only 1 maps to true, matching the 1/0 written by writeToParcel.
        setTop = ParcelUtils.readIntFromParcel(in) == 1;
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
        ParcelUtils.writeToParcel(parcel, setTop ? 1 : 0);
    }

    @Override
    public String toString() {
        // Produces the same JSON as encode, as a string.
        Gson parser = new Gson();
        return parser.toJson(this);
    }

    public boolean isSetTop() {
        return this.setTop;
    }

    public void setSetTop(boolean setTop) {
        this.setTop = setTop;
    }
}
