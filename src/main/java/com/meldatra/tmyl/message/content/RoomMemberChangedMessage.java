package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.meldatra.tmyl.bean.emums.RMCmd;
import com.orhanobut.logger.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天室成员变动消息
 */
@MessageTag(flag = MessageTag.NONE, value = "app:roomMemberChangedMsg")
public class RoomMemberChangedMessage extends MessageContent {

    private boolean vip;
    private String nickName;
    private RMCmd cmd;

    public RoomMemberChangedMessage() {
    }

    public RoomMemberChangedMessage(byte[] data) {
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
            if (jsonObj.has("cmd"))
                cmd = RMCmd.valueOf(jsonObj.optInt("cmd"));
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }
    }

    public RoomMemberChangedMessage(Parcel in) {
        vip = ParcelUtils.readIntFromParcel(in) == 1;
        nickName = ParcelUtils.readFromParcel(in);
        cmd = RMCmd.valueOf(ParcelUtils.readIntFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, io.rong.imlib.model.UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("vip", vip);
            jsonObj.put("nickName", nickName);
            if (cmd != null)
                jsonObj.put("cmd", cmd.getValue());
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
        ParcelUtils.writeToParcel(parcel, cmd == null ? RMCmd.UNKNOW.getValue() : cmd.getValue());
        ParcelUtils.writeToParcel(parcel, getUserInfo());
    }

    public static final Creator<RoomMemberChangedMessage> CREATOR = new Creator<RoomMemberChangedMessage>() {
        @Override
        public final RoomMemberChangedMessage createFromParcel(Parcel in) {
            return new RoomMemberChangedMessage(in);
        }

        @Override
        public final RoomMemberChangedMessage[] newArray(int size) {
            return new RoomMemberChangedMessage[size];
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

    public RMCmd getCmd() {
        return cmd;
    }

    public void setCmd(RMCmd cmd) {
        this.cmd = cmd;
    }
}
