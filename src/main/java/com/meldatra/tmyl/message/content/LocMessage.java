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
 * 位置消息
 */
@MessageTag(flag = MessageTag.ISCOUNTED, value = "app:locMsg")
public class LocMessage extends MessageContent {

    private String url;
    private String info;
    private String des;
    private double lat;
    private double lng;

    public LocMessage() {
    }

    public LocMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("url"))
                url = jsonObj.optString("url");
            if (jsonObj.has("info"))
                info = jsonObj.optString("info");
            if (jsonObj.has("des"))
                des = jsonObj.optString("des");
            if (jsonObj.has("lat"))
                lat = jsonObj.optDouble("lat");
            if (jsonObj.has("lng"))
                lng = jsonObj.optDouble("lng");
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }
    }

    public LocMessage(Parcel in) {
        url = ParcelUtils.readFromParcel(in);
        info = ParcelUtils.readFromParcel(in);
        des = ParcelUtils.readFromParcel(in);
        lat = ParcelUtils.readDoubleFromParcel(in);
        lng = ParcelUtils.readDoubleFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, io.rong.imlib.model.UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("url", url);
            jsonObj.put("info", info);
            jsonObj.put("des", des);
            jsonObj.put("lat", lat);
            jsonObj.put("lng", lng);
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
        ParcelUtils.writeToParcel(parcel, url);
        ParcelUtils.writeToParcel(parcel, info);
        ParcelUtils.writeToParcel(parcel, des);
        ParcelUtils.writeToParcel(parcel, lat);
        ParcelUtils.writeToParcel(parcel, lng);
        ParcelUtils.writeToParcel(parcel, getUserInfo());
    }

    public static final Creator<LocMessage> CREATOR = new Creator<LocMessage>() {
        @Override
        public final LocMessage createFromParcel(Parcel in) {
            return new LocMessage(in);
        }

        @Override
        public final LocMessage[] newArray(int size) {
            return new LocMessage[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
