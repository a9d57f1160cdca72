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
 * 聊天室文本消息
 */
@MessageTag(flag = MessageTag.NONE, value = "app:crTextMsg")
public class CRTextMessage extends MessageContent {

    private boolean vip;
    private String nickName;
    private String msgText;

    public CRTextMessage() {
    }

    public CRTextMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("vip"))
                vip = jsonObj.optBoolean("vip");
            if (jsonObj.has("nickName"))
                nickName = jsonObj.optString("nickName");
            if (jsonObj.has("msgText"))
                msgText = jsonObj.optString("msgText");
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }
    }

    public CRTextMessage(Parcel in) {
        vip = ParcelUtils.readIntFromParcel(in) == 1;
        nickName = ParcelUtils.readFromParcel(in);
        msgText = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, io.rong.imlib.model.UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("vip", vip);
            jsonObj.put("nickName", nickName);
            jsonObj.put("msgText", msgText);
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
        ParcelUtils.writeToParcel(parcel, vip ? 1 : 0);
        ParcelUtils.writeToParcel(parcel, nickName);
        ParcelUtils.writeToParcel(parcel, msgText);
        ParcelUtils.writeToParcel(parcel, getUserInfo());
    }

    public static final Creator<CRTextMessage> CREATOR = new Creator<CRTextMessage>() {
        @Override
        public final CRTextMessage createFromParcel(Parcel in) {
            return new CRTextMessage(in);
        }

        @Override
        public final CRTextMessage[] newArray(int size) {
            return new CRTextMessage[size];
        }
    };

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMsgText() {
        return msgText;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }
}
