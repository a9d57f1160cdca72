/*
 * Carries a single room notice string. The byte[] constructor reads the "notice" key from a UTF-8
 * JSON payload, and encode writes JSON back through Gson, whose key is the field name, so the two
 * match as long as the field keeps its name. The String constructor builds a message directly for
 * sending. Over a Parcel, the one string is written and read back with ParcelUtils.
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

/**
 * 房间公告消息
 */
@MessageTag(flag = MessageTag.NONE, value = "app:roomNoticeMsg")
public class RoomNoticeMessage extends MessageContent {

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RoomNoticeMessage> CREATOR = new Creator<RoomNoticeMessage>() {
        @Override
        public final RoomNoticeMessage createFromParcel(Parcel in) {
            return new RoomNoticeMessage(in);
        }

        @Override
        public final RoomNoticeMessage[] newArray(int size) {
            return new RoomNoticeMessage[size];
        }
    };
    private String notice;

    /**
     * Used when sending; encode later serializes this value.
     */
    public RoomNoticeMessage(String notice) {
        this.notice = notice;
    }

    public RoomNoticeMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            // Bytes that are not JSON are logged here, and notice stays null.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("notice"))
                notice = jsonObj.optString("notice");
        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }

    }

    public RoomNoticeMessage(Parcel in) {
        this.notice = ParcelUtils.readFromParcel(in);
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
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelUtils.writeToParcel(parcel, this.notice);
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
