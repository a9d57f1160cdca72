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
 * 主播替换消息
 */
@MessageTag(flag = MessageTag.NONE, value = "app:anchorReplaceMsg")
public class AnchorReplaceMessage extends MessageContent {


    public AnchorReplaceMessage() {
    }

    public AnchorReplaceMessage(byte[] data) {
    }

    public AnchorReplaceMessage(Parcel in) {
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

    public static final Creator<AnchorReplaceMessage> CREATOR = new Creator<AnchorReplaceMessage>() {
        @Override
        public final AnchorReplaceMessage createFromParcel(Parcel in) {
            return new AnchorReplaceMessage(in);
        }

        @Override
        public final AnchorReplaceMessage[] newArray(int size) {
            return new AnchorReplaceMessage[size];
        }
    };
}
