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
 * 检查更新消息
 */
@MessageTag(flag = MessageTag.NONE, value = "app:checkUpdateMsg")
public class CheckUpdateMessage extends MessageContent {


    public CheckUpdateMessage() {
    }

    public CheckUpdateMessage(byte[] data) {
    }

    public CheckUpdateMessage(Parcel in) {
        setUserInfo(ParcelUtils.readFromParcel(in, io.rong.imlib.model.UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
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
        ParcelUtils.writeToParcel(parcel, getUserInfo());
    }

    public static final Creator<CheckUpdateMessage> CREATOR = new Creator<CheckUpdateMessage>() {
        @Override
        public final CheckUpdateMessage createFromParcel(Parcel in) {
            return new CheckUpdateMessage(in);
        }

        @Override
        public final CheckUpdateMessage[] newArray(int size) {
            return new CheckUpdateMessage[size];
        }
    };
}
