package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.orhanobut.logger.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 清除聊天记录消息
 */
@MessageTag(flag = MessageTag.NONE, value = "app:clearHistoryMsg")
public class ClearHistoryMessage extends MessageContent {

    private List<String> excludeIds;

    public ClearHistoryMessage() {
    }

    public ClearHistoryMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            excludeIds = new ArrayList<>();
            JSONArray excludeIdsArray = jsonObj.optJSONArray("excludeIds");
            if (excludeIdsArray != null)
                for (int i = 0; i < excludeIdsArray.length(); i++)
                    excludeIds.add(excludeIdsArray.optString(i));
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }
    }

    public ClearHistoryMessage(Parcel in) {
        excludeIds = ParcelUtils.readListFromParcel(in, String.class);
        setUserInfo(ParcelUtils.readFromParcel(in, io.rong.imlib.model.UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (excludeIds != null)
                jsonObj.put("excludeIds", new JSONArray(excludeIds));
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
        ParcelUtils.writeListToParcel(parcel, excludeIds);
        ParcelUtils.writeToParcel(parcel, getUserInfo());
    }

    public static final Creator<ClearHistoryMessage> CREATOR = new Creator<ClearHistoryMessage>() {
        @Override
        public final ClearHistoryMessage createFromParcel(Parcel in) {
            return new ClearHistoryMessage(in);
        }

        @Override
        public final ClearHistoryMessage[] newArray(int size) {
            return new ClearHistoryMessage[size];
        }
    };

    public List<String> getExcludeIds() {
        return excludeIds;
    }

    public void setExcludeIds(List<String> excludeIds) {
        this.excludeIds = excludeIds;
    }
}
