/*
 * Carries a popup notice in two forms: JSON bytes, decoded by the byte[] constructor and produced
 * by encode, and an Android Parcel, read by the Parcel constructor through CREATOR and written by
 * writeToParcel. The byte[] constructor reads each key only when it is present, so absent keys
 * leave the Java defaults: null, 0 or false. encode and toString both build JSON with Gson, whose
 * keys are the Java field names, so a renamed field no longer matches the has(...) checks when the
 * message is decoded. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 弹窗消息
 */
@MessageTag(flag = MessageTag.NONE, value = "app:popupNoticeMsg")
public class PopupNoticeMessage extends MessageContent {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel; newArray only allocates an empty typed
     * array.
     */
    public static final Creator<PopupNoticeMessage> CREATOR = new Creator<PopupNoticeMessage>() {
        @Override
        public final PopupNoticeMessage createFromParcel(Parcel in) {
            return new PopupNoticeMessage(in);
        }

        @Override
        public final PopupNoticeMessage[] newArray(int size) {
            return new PopupNoticeMessage[size];
        }
    };

    private String targetId;
    private String content;
    private int waitSecond;  // 停留时间 单位/秒
    private boolean linkNotice; // 是否有链接
    private String confirmButtonText; // 确认键文本
    private LinkNoticeInfo linkInfo; // 链接信息

    public PopupNoticeMessage(byte[] data) {
        String jsonStr = null;
        try {
            // UTF-8 is a charset every Java platform must support, so this catch is not expected
            // to run.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            // If the bytes are not valid JSON this throws at once, the catch logs it, and every
            // field keeps its default; the constructor still returns an object instead of failing.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("targetId"))
                targetId = jsonObj.optString("targetId");
            if (jsonObj.has("content"))
                content = jsonObj.optString("content");
            if (jsonObj.has("waitSecond"))
                waitSecond = jsonObj.optInt("waitSecond");
            if (jsonObj.has("linkNotice"))
                linkNotice = jsonObj.optBoolean("linkNotice");
            if (jsonObj.has("confirmButtonText"))
                confirmButtonText = jsonObj.optString("confirmButtonText");
            // linkInfo arrives as a nested value and is handed to Gson as a string to be
            // mapped onto LinkNoticeInfo.
            if (jsonObj.has("linkInfo")) {
                Gson parser = new Gson();
                linkInfo = parser.fromJson(jsonObj.getString("linkInfo"), LinkNoticeInfo.class);
            }
        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }
    }

    public PopupNoticeMessage(Parcel in) {
        targetId = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
        waitSecond = ParcelUtils.readIntFromParcel(in);
        // The boolean crosses the Parcel as an int: 1 means true and any other value means false,
        // mirroring the 1/0 that writeToParcel writes.
        linkNotice = ParcelUtils.readIntFromParcel(in) == 1;
        confirmButtonText = ParcelUtils.readFromParcel(in);
        // Read last, matching writeToParcel, which writes getLinkInfo() after confirmButtonText.
        setLinkInfo(ParcelUtils.readFromParcel(in, LinkNoticeInfo.class));
    }

    @Override
    public byte[] encode() {
        Gson parser = new Gson();
        // Keys are the field names, so this output is the same shape the byte[] constructor
        // expects.
        String jsonStr = parser.toJson(this);
        try {
            return jsonStr.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 encoding fails.
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, targetId);
        ParcelUtils.writeToParcel(parcel, content);
        ParcelUtils.writeToParcel(parcel, waitSecond);
        // Written as 1 or 0 so the Parcel constructor's "== 1" test restores the value.
        ParcelUtils.writeToParcel(parcel, linkNotice ? 1 : 0);
        ParcelUtils.writeToParcel(parcel, confirmButtonText);
        ParcelUtils.writeToParcel(parcel, getLinkInfo());
    }

    public boolean isLinkNotice() {
        return linkNotice;
    }

    public void setLinkNotice(boolean linkNotice) {
        this.linkNotice = linkNotice;
    }

    public String getConfirmButtonText() {
        return confirmButtonText;
    }

    public void setConfirmButtonText(String confirmButtonText) {
        this.confirmButtonText = confirmButtonText;
    }

    public LinkNoticeInfo getLinkInfo() {
        return linkInfo;
    }

    public void setLinkInfo(LinkNoticeInfo linkInfo) {
        this.linkInfo = linkInfo;
    }

    @Override
    public String toString() {
        Gson parser = new Gson();
        return parser.toJson(this);
    }

    public String getTargetId() {
        return targetId;
    }

    public String getContent() {
        return content;
    }

    public int getWaitSecond() {
        return waitSecond;
    }
}
