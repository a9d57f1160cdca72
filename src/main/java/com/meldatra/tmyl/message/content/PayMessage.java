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
 * 充值结果消息
 */
@MessageTag(flag = MessageTag.NONE, value = "app:payMsg")
public class PayMessage extends MessageContent {

    private int coins;
    private int point;
    private boolean vip;

    public PayMessage() {
    }

    public PayMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("coins"))
                coins = jsonObj.optInt("coins");
            if (jsonObj.has("point"))
                point = jsonObj.optInt("point");
            if (jsonObj.has("vip"))
                vip = jsonObj.optBoolean("vip");
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }
    }

    public PayMessage(Parcel in) {
        coins = ParcelUtils.readIntFromParcel(in);
        point = ParcelUtils.readIntFromParcel(in);
        vip = ParcelUtils.readIntFromParcel(in) == 1;
        setUserInfo(ParcelUtils.readFromParcel(in, io.rong.imlib.model.UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("coins", coins);
            jsonObj.put("point", point);
            jsonObj.put("vip", vip);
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
        ParcelUtils.writeToParcel(parcel, coins);
        ParcelUtils.writeToParcel(parcel, point);
        ParcelUtils.writeToParcel(parcel, vip ? 1 : 0);
        ParcelUtils.writeToParcel(parcel, getUserInfo());
    }

    public static final Creator<PayMessage> CREATOR = new Creator<PayMessage>() {
        @Override
        public final PayMessage createFromParcel(Parcel in) {
            return new PayMessage(in);
        }

        @Override
        public final PayMessage[] newArray(int size) {
            return new PayMessage[size];
        }
    };

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
