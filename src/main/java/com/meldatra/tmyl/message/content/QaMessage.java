package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.google.gson.Gson;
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
 * 问答消息
 */
@MessageTag(flag = MessageTag.ISCOUNTED, value = "app:qaMsg")
public class QaMessage extends MessageContent {

    private MsgType type;
    private String content;
    private List<Answer> ansList;
    private transient boolean playing;

    public QaMessage() {
    }

    public QaMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("type"))
                type = MsgType.valueOf(jsonObj.optString("type"));
            if (jsonObj.has("content"))
                content = jsonObj.optString("content");
            ansList = new ArrayList<>();
            JSONArray ansListArray = jsonObj.optJSONArray("ansList");
            if (ansListArray != null)
                for (int i = 0; i < ansListArray.length(); i++)
                    ansList.add(new Gson().fromJson(ansListArray.optJSONObject(i).toString(), Answer.class));
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }
    }

    public QaMessage(Parcel in) {
        String typeName = ParcelUtils.readFromParcel(in);
        type = typeName == null ? null : MsgType.valueOf(typeName);
        content = ParcelUtils.readFromParcel(in);
        ansList = ParcelUtils.readListFromParcel(in, Answer.class);
        setUserInfo(ParcelUtils.readFromParcel(in, io.rong.imlib.model.UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            if (type != null)
                jsonObj.put("type", type.name());
            jsonObj.put("content", content);
            if (ansList != null)
                jsonObj.put("ansList", new JSONArray(new Gson().toJson(ansList)));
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
        ParcelUtils.writeToParcel(parcel, type == null ? null : type.name());
        ParcelUtils.writeToParcel(parcel, content);
        ParcelUtils.writeListToParcel(parcel, ansList);
        ParcelUtils.writeToParcel(parcel, getUserInfo());
    }

    public static final Creator<QaMessage> CREATOR = new Creator<QaMessage>() {
        @Override
        public final QaMessage createFromParcel(Parcel in) {
            return new QaMessage(in);
        }

        @Override
        public final QaMessage[] newArray(int size) {
            return new QaMessage[size];
        }
    };

    public MsgType getType() {
        return type;
    }

    public void setType(MsgType type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Answer> getAnsList() {
        return ansList;
    }

    public void setAnsList(List<Answer> ansList) {
        this.ansList = ansList;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
