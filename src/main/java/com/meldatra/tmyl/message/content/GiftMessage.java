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
 * 礼物消息
 */
@MessageTag(flag = MessageTag.ISCOUNTED, value = "app:giftMsg")
public class GiftMessage extends MessageContent {

    private String id;
    private String title;
    private String svg;
    private String icon;
    private int coins;

    public GiftMessage() {
    }

    public GiftMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("id"))
                id = jsonObj.optString("id");
            if (jsonObj.has("title"))
                title = jsonObj.optString("title");
            if (jsonObj.has("svg"))
                svg = jsonObj.optString("svg");
            if (jsonObj.has("icon"))
                icon = jsonObj.optString("icon");
            if (jsonObj.has("coins"))
                coins = jsonObj.optInt("coins");
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }
    }

    public GiftMessage(Parcel in) {
        id = ParcelUtils.readFromParcel(in);
        title = ParcelUtils.readFromParcel(in);
        svg = ParcelUtils.readFromParcel(in);
        icon = ParcelUtils.readFromParcel(in);
        coins = ParcelUtils.readIntFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, io.rong.imlib.model.UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("id", id);
            jsonObj.put("title", title);
            jsonObj.put("svg", svg);
            jsonObj.put("icon", icon);
            jsonObj.put("coins", coins);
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
        ParcelUtils.writeToParcel(parcel, id);
        ParcelUtils.writeToParcel(parcel, title);
        ParcelUtils.writeToParcel(parcel, svg);
        ParcelUtils.writeToParcel(parcel, icon);
        ParcelUtils.writeToParcel(parcel, coins);
        ParcelUtils.writeToParcel(parcel, getUserInfo());
    }

    public static final Creator<GiftMessage> CREATOR = new Creator<GiftMessage>() {
        @Override
        public final GiftMessage createFromParcel(Parcel in) {
            return new GiftMessage(in);
        }

        @Override
        public final GiftMessage[] newArray(int size) {
            return new GiftMessage[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSvg() {
        return svg;
    }

    public void setSvg(String svg) {
        this.svg = svg;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }
}
