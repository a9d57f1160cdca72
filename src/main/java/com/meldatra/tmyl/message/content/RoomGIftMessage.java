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
 * 聊天室礼物消息
 */
@MessageTag(flag = MessageTag.NONE, value = "app:roomGiftMsg")
public class RoomGIftMessage extends MessageContent {

    private String senderId;
    private String senderName;
    private String senderAvatar;
    private boolean senderVip;
    private String receiverId;
    private String receiverName;
    private boolean receiverVip;
    private String giftName;
    private String giftImgUrl;
    private int giftCount;

    public RoomGIftMessage() {
    }

    public RoomGIftMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("senderId"))
                senderId = jsonObj.optString("senderId");
            if (jsonObj.has("senderName"))
                senderName = jsonObj.optString("senderName");
            if (jsonObj.has("senderAvatar"))
                senderAvatar = jsonObj.optString("senderAvatar");
            if (jsonObj.has("senderVip"))
                senderVip = jsonObj.optBoolean("senderVip");
            if (jsonObj.has("receiverId"))
                receiverId = jsonObj.optString("receiverId");
            if (jsonObj.has("receiverName"))
                receiverName = jsonObj.optString("receiverName");
            if (jsonObj.has("receiverVip"))
                receiverVip = jsonObj.optBoolean("receiverVip");
            if (jsonObj.has("giftName"))
                giftName = jsonObj.optString("giftName");
            if (jsonObj.has("giftImgUrl"))
                giftImgUrl = jsonObj.optString("giftImgUrl");
            if (jsonObj.has("giftCount"))
                giftCount = jsonObj.optInt("giftCount");
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }
    }

    public RoomGIftMessage(Parcel in) {
        senderId = ParcelUtils.readFromParcel(in);
        senderName = ParcelUtils.readFromParcel(in);
        senderAvatar = ParcelUtils.readFromParcel(in);
        senderVip = ParcelUtils.readIntFromParcel(in) == 1;
        receiverId = ParcelUtils.readFromParcel(in);
        receiverName = ParcelUtils.readFromParcel(in);
        receiverVip = ParcelUtils.readIntFromParcel(in) == 1;
        giftName = ParcelUtils.readFromParcel(in);
        giftImgUrl = ParcelUtils.readFromParcel(in);
        giftCount = ParcelUtils.readIntFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, io.rong.imlib.model.UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("senderId", senderId);
            jsonObj.put("senderName", senderName);
            jsonObj.put("senderAvatar", senderAvatar);
            jsonObj.put("senderVip", senderVip);
            jsonObj.put("receiverId", receiverId);
            jsonObj.put("receiverName", receiverName);
            jsonObj.put("receiverVip", receiverVip);
            jsonObj.put("giftName", giftName);
            jsonObj.put("giftImgUrl", giftImgUrl);
            jsonObj.put("giftCount", giftCount);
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
        ParcelUtils.writeToParcel(parcel, senderId);
        ParcelUtils.writeToParcel(parcel, senderName);
        ParcelUtils.writeToParcel(parcel, senderAvatar);
        ParcelUtils.writeToParcel(parcel, senderVip ? 1 : 0);
        ParcelUtils.writeToParcel(parcel, receiverId);
        ParcelUtils.writeToParcel(parcel, receiverName);
        ParcelUtils.writeToParcel(parcel, receiverVip ? 1 : 0);
        ParcelUtils.writeToParcel(parcel, giftName);
        ParcelUtils.writeToParcel(parcel, giftImgUrl);
        ParcelUtils.writeToParcel(parcel, giftCount);
        ParcelUtils.writeToParcel(parcel, getUserInfo());
    }

    public static final Creator<RoomGIftMessage> CREATOR = new Creator<RoomGIftMessage>() {
        @Override
        public final RoomGIftMessage createFromParcel(Parcel in) {
            return new RoomGIftMessage(in);
        }

        @Override
        public final RoomGIftMessage[] newArray(int size) {
            return new RoomGIftMessage[size];
        }
    };

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

    public boolean isSenderVip() {
        return senderVip;
    }

    public void setSenderVip(boolean senderVip) {
        this.senderVip = senderVip;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public boolean isReceiverVip() {
        return receiverVip;
    }

    public void setReceiverVip(boolean receiverVip) {
        this.receiverVip = receiverVip;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftImgUrl() {
        return giftImgUrl;
    }

    public void setGiftImgUrl(String giftImgUrl) {
        this.giftImgUrl = giftImgUrl;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }
}
