/*
 * Carries a video's thumbnail URL, video URL and length in seconds, plus the sender's UserInfo
 * held by MessageContent. Decoding makes two passes over the JSON: the first moves the "user"
 * object into the inherited user info, and the second reads the three video fields, so a failure
 * while reading "user" does not stop the video fields. encode starts from Gson's JSON of the
 * object and then adds "user" from getJSONUserInfo. The Parcel order is thumbUrl, videoUrl,
 * second, then the user info, and both sides must keep it.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.helper.ImageLoaderUtil;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频消息
 */
@MessageTag(flag = MessageTag.ISCOUNTED, value = "app:videoMsg")
public class VideoMessage extends MessageContent {

    private String thumbUrl;   // 缩略图地址
    private String videoUrl;   // 视频地址
    private int second;        // 视频时间 单位/秒

    public VideoMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            // getJSONObject throws if "user" is present but is not an object; the catch below
            // handles it, and the second pass still runs.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("thumbUrl"))
                thumbUrl = ImageLoaderUtil.resolveUrl(jsonObj.optString("thumbUrl"));
            if (jsonObj.has("videoUrl"))
                videoUrl = jsonObj.optString("videoUrl");
            if (jsonObj.has("second"))
                second = jsonObj.optInt("second");
        } catch (JSONException e) {
            Logger.e(e.getMessage());
        }
    }

    public VideoMessage(Parcel in) {
        thumbUrl = ParcelUtils.readFromParcel(in);
        videoUrl = ParcelUtils.readFromParcel(in);
        second = ParcelUtils.readIntFromParcel(in);
        // User info is read last, matching writeToParcel.
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = null;
        try {
            // Gson's output is turned into a JSONObject so that "user" can be added; put replaces
            // any existing "user" key.
            jsonObj = new JSONObject(new Gson().toJson(this));
            jsonObj.put("user", getJSONUserInfo());
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached if UTF-8 encoding or building the JSON fails.
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, thumbUrl);
        ParcelUtils.writeToParcel(parcel, videoUrl);
        ParcelUtils.writeToParcel(parcel, second);
        ParcelUtils.writeToParcel(parcel, getUserInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoMessage> CREATOR = new Creator<VideoMessage>() {
        @Override
        public final VideoMessage createFromParcel(Parcel in) {
            return new VideoMessage(in);
        }

        @Override
        public final VideoMessage[] newArray(int size) {
            return new VideoMessage[size];
        }
    };

    public String getThumbUrl() {
        return ImageLoaderUtil.resolveUrl(this.thumbUrl);
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    @Override
    public String toString() {
        Gson parser = new Gson();
        return parser.toJson(this);
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

}
