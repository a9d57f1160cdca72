package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.meldatra.tmyl.bean.emums.CallType;
import com.orhanobut.logger.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一键匹配通话消息
 */
@MessageTag(flag = MessageTag.NONE, value = "app:oneKeyMatchCallMsg")
public class OneKeyMatchCallMessage extends MessageContent {

    private String from;
    private String to;
    private CallType callType;
    private boolean autoAnswer;

    public OneKeyMatchCallMessage() {
    }

    public OneKeyMatchCallMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("from"))
                from = jsonObj.optString("from");
            if (jsonObj.has("to"))
                to = jsonObj.optString("to");
            if (jsonObj.has("callType"))
                callType = CallType.valueOf(jsonObj.optString("callType"));
            if (jsonObj.has("autoAnswer"))
                autoAnswer = jsonObj.optBoolean("autoAnswer");
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }
    }

    public OneKeyMatchCallMessage(Parcel in) {
        from = ParcelUtils.readFromParcel(in);
        to = ParcelUtils.readFromParcel(in);
        String callTypeName = ParcelUtils.readFromParcel(in);
        callType = callTypeName == null ? null : CallType.valueOf(callTypeName);
        autoAnswer = ParcelUtils.readIntFromParcel(in) == 1;
        setUserInfo(ParcelUtils.readFromParcel(in, io.rong.imlib.model.UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("from", from);
            jsonObj.put("to", to);
            if (callType != null)
                jsonObj.put("callType", callType.name());
            jsonObj.put("autoAnswer", autoAnswer);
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
        ParcelUtils.writeToParcel(parcel, from);
        ParcelUtils.writeToParcel(parcel, to);
        ParcelUtils.writeToParcel(parcel, callType == null ? null : callType.name());
        ParcelUtils.writeToParcel(parcel, autoAnswer ? 1 : 0);
        ParcelUtils.writeToParcel(parcel, getUserInfo());
    }

    public static final Creator<OneKeyMatchCallMessage> CREATOR = new Creator<OneKeyMatchCallMessage>() {
        @Override
        public final OneKeyMatchCallMessage createFromParcel(Parcel in) {
            return new OneKeyMatchCallMessage(in);
        }

        @Override
        public final OneKeyMatchCallMessage[] newArray(int size) {
            return new OneKeyMatchCallMessage[size];
        }
    };

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public CallType getCallType() {
        return callType;
    }

    public void setCallType(CallType callType) {
        this.callType = callType;
    }

    public boolean isAutoAnswer() {
        return autoAnswer;
    }

    public void setAutoAnswer(boolean autoAnswer) {
        this.autoAnswer = autoAnswer;
    }
}
