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
 * 可点击消息
 */
@MessageTag(flag = MessageTag.ISCOUNTED, value = "app:clickableMsg")
public class ClickableMsg extends MessageContent {

    public enum Action {
        USER_PAGE, CHAT, MAKE_CALL, BIND_PHONE_NUM, EDIT_PROFILE
    }

    private String text;
    private Action action;
    private String targetId;
    private String name;
    private String icon;

    public ClickableMsg() {
    }

    public ClickableMsg(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("text"))
                text = jsonObj.optString("text");
            if (jsonObj.has("action"))
                action = Action.valueOf(jsonObj.optString("action"));
            if (jsonObj.has("targetId"))
                targetId = jsonObj.optString("targetId");
            if (jsonObj.has("name"))
                name = jsonObj.optString("name");
            if (jsonObj.has("icon"))
                icon = jsonObj.optString("icon");
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }
    }

    public ClickableMsg(Parcel in) {
        text = ParcelUtils.readFromParcel(in);
        String actionName = ParcelUtils.readFromParcel(in);
        action = actionName == null ? null : Action.valueOf(actionName);
        targetId = ParcelUtils.readFromParcel(in);
        name = ParcelUtils.readFromParcel(in);
        icon = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, io.rong.imlib.model.UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("text", text);
            if (action != null)
                jsonObj.put("action", action.name());
            jsonObj.put("targetId", targetId);
            jsonObj.put("name", name);
            jsonObj.put("icon", icon);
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
        ParcelUtils.writeToParcel(parcel, text);
        ParcelUtils.writeToParcel(parcel, action == null ? null : action.name());
        ParcelUtils.writeToParcel(parcel, targetId);
        ParcelUtils.writeToParcel(parcel, name);
        ParcelUtils.writeToParcel(parcel, icon);
        ParcelUtils.writeToParcel(parcel, getUserInfo());
    }

    public static final Creator<ClickableMsg> CREATOR = new Creator<ClickableMsg>() {
        @Override
        public final ClickableMsg createFromParcel(Parcel in) {
            return new ClickableMsg(in);
        }

        @Override
        public final ClickableMsg[] newArray(int size) {
            return new ClickableMsg[size];
        }
    };

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
