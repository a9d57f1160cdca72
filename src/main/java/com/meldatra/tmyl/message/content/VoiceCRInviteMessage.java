/*
 * Carries an invitation to a voice room: a text content, a room id and the sender's UserInfo held
 * by MessageContent. Decoding makes two passes: the first moves the "user" object into the
 * inherited user info, and the second reads content and roomId, so a failure on "user" does not
 * stop the rest. encode adds "user" from getJSONUserInfo to Gson's JSON of the fields. The Parcel
 * order is content, roomId, then the user info.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音房间邀请消息
 */
@MessageTag(flag = MessageTag.ISCOUNTED, value = "app:voiceInvitationMsg")
public class VoiceCRInviteMessage extends MessageContent {

    private String content; // 内容
    private String roomId;  // 房间ID

    public VoiceCRInviteMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            // getJSONObject throws if "user" is present but is not an object; the catch below
            // handles it, and content and roomId are still read afterwards.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Bytes that are not valid JSON throw here as well, leaving content and roomId null.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content"))
                content = jsonObj.optString("content");
            if (jsonObj.has("roomId"))
                roomId = jsonObj.optString("roomId");
        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }
    }

    public VoiceCRInviteMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        roomId = ParcelUtils.readFromParcel(in);
        // Read last, mirroring the order used by writeToParcel.
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(new Gson().toJson(this));
            // put replaces any "user" key that Gson already wrote.
            jsonObj.put("user", getJSONUserInfo());
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached if UTF-8 encoding or building the JSON fails.
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, content);
        ParcelUtils.writeToParcel(parcel, roomId);
        ParcelUtils.writeToParcel(parcel, getUserInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VoiceCRInviteMessage> CREATOR = new Creator<VoiceCRInviteMessage>() {
        @Override
        public final VoiceCRInviteMessage createFromParcel(Parcel in) {
            return new VoiceCRInviteMessage(in);
        }

        @Override
        public final VoiceCRInviteMessage[] newArray(int size) {
            return new VoiceCRInviteMessage[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
