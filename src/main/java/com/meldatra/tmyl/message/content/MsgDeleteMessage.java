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
 * 消息删除消息
 */
@MessageTag(flag = MessageTag.NONE, value = "app:msgDeleteMsg")
public class MsgDeleteMessage extends MessageContent {

    private String msgId;
    private String uid;

    public MsgDeleteMessage() {
    }

    public MsgDeleteMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("msgId"))
                msgId = jsonObj.optString("msgId");
            if (jsonObj.has("uid"))
                uid = jsonObj.optString("uid");
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }
    }

    public MsgDeleteMessage(Parcel in) {
        msgId = ParcelUtils.readFromParcel(in);
        uid = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, io.rong.imlib.model.UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("msgId", msgId);
            jsonObj.put("uid", uid);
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
        ParcelUtils.writeToParcel(parcel, msgId);
        ParcelUtils.writeToParcel(parcel, uid);
        ParcelUtils.writeToParcel(parcel, getUserInfo());
    }

    public static final Creator<MsgDeleteMessage> CREATOR = new Creator<MsgDeleteMessage>() {
        @Override
        public final MsgDeleteMessage createFromParcel(Parcel in) {
            return new MsgDeleteMessage(in);
        }

        @Override
        public final MsgDeleteMessage[] newArray(int size) {
            return new MsgDeleteMessage[size];
        }
    };

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
