package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.orhanobut.logger.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 未接通话消息
 */
@MessageTag(flag = MessageTag.ISCOUNTED, value = "app:callLostMsg")
public class CallLostMessage extends MessageContent {

    private int mediaType;

    public CallLostMessage() {
    }

    public CallLostMessage(int mediaType) {
        this.mediaType = mediaType;
    }

    public CallLostMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("mediaType"))
                mediaType = jsonObj.optInt("mediaType");
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }
    }

    public CallLostMessage(Parcel in) {
        mediaType = ParcelUtils.readIntFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, io.rong.imlib.model.UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("mediaType", mediaType);
            if (getJSONUserInfo() != null)
                jsonObj.put("user", getJSONUserInfo());
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, mediaType);
        ParcelUtils.writeToParcel(parcel, getUserInfo());
    }

    public static final Creator<CallLostMessage> CREATOR = new Creator<CallLostMessage>() {
        @Override
        public final CallLostMessage createFromParcel(Parcel in) {
            return new CallLostMessage(in);
        }

        @Override
        public final CallLostMessage[] newArray(int size) {
            return new CallLostMessage[size];
        }
    };

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }
}
