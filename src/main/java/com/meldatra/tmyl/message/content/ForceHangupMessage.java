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
 * 强制挂断消息
 */
@MessageTag(flag = MessageTag.NONE, value = "app:forceHangupMsg")
public class ForceHangupMessage extends MessageContent {

    private String uid;
    private String cid;

    public ForceHangupMessage() {
    }

    public ForceHangupMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("uid"))
                uid = jsonObj.optString("uid");
            if (jsonObj.has("cid"))
                cid = jsonObj.optString("cid");
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }
    }

    public ForceHangupMessage(Parcel in) {
        uid = ParcelUtils.readFromParcel(in);
        cid = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, io.rong.imlib.model.UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("uid", uid);
            jsonObj.put("cid", cid);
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
        ParcelUtils.writeToParcel(parcel, uid);
        ParcelUtils.writeToParcel(parcel, cid);
        ParcelUtils.writeToParcel(parcel, getUserInfo());
    }

    public static final Creator<ForceHangupMessage> CREATOR = new Creator<ForceHangupMessage>() {
        @Override
        public final ForceHangupMessage createFromParcel(Parcel in) {
            return new ForceHangupMessage(in);
        }

        @Override
        public final ForceHangupMessage[] newArray(int size) {
            return new ForceHangupMessage[size];
        }
    };

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
