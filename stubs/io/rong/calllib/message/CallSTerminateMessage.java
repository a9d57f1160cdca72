// Stand-in for RongCloud CallLib 2.x io.rong.calllib.message.CallSTerminateMessage (call record message).
package io.rong.calllib.message;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

import io.rong.calllib.RongCallCommon;
import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:VCSummary", flag = MessageTag.ISPERSISTED)
public class CallSTerminateMessage extends MessageContent {
    private String direction;
    private RongCallCommon.CallDisconnectedReason reason = RongCallCommon.CallDisconnectedReason.HANGUP;
    private RongCallCommon.CallMediaType mediaType = RongCallCommon.CallMediaType.AUDIO;
    private String extra;

    public CallSTerminateMessage() {
    }

    public CallSTerminateMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, Charset.forName("UTF-8")));
            direction = json.optString("direction", null);
            reason = RongCallCommon.CallDisconnectedReason.valueOf(json.optInt("reason", 3));
            mediaType = RongCallCommon.CallMediaType.valueOf(json.optInt("mediaType", 1));
            extra = json.optString("extra", null);
        } catch (JSONException e) {
            // malformed payload: defaults
        }
    }

    protected CallSTerminateMessage(Parcel in) {
        direction = ParcelUtils.readFromParcel(in);
        reason = RongCallCommon.CallDisconnectedReason.valueOf(ParcelUtils.readIntFromParcel(in));
        mediaType = RongCallCommon.CallMediaType.valueOf(ParcelUtils.readIntFromParcel(in));
        extra = ParcelUtils.readFromParcel(in);
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("direction", direction);
            json.put("reason", reason.getValue());
            json.put("mediaType", mediaType.getValue());
            json.putOpt("extra", extra);
        } catch (JSONException e) {
            // not reached with plain values
        }
        return json.toString().getBytes(Charset.forName("UTF-8"));
    }

    public String getDirection() { return direction; }
    public void setDirection(String direction) { this.direction = direction; }
    public RongCallCommon.CallDisconnectedReason getReason() { return reason; }
    public void setReason(RongCallCommon.CallDisconnectedReason reason) { this.reason = reason; }
    public RongCallCommon.CallMediaType getMediaType() { return mediaType; }
    public void setMediaType(RongCallCommon.CallMediaType mediaType) { this.mediaType = mediaType; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, direction);
        ParcelUtils.writeToParcel(dest, reason.getValue());
        ParcelUtils.writeToParcel(dest, mediaType.getValue());
        ParcelUtils.writeToParcel(dest, extra);
    }

    public static final Creator<CallSTerminateMessage> CREATOR = new Creator<CallSTerminateMessage>() {
        @Override
        public CallSTerminateMessage createFromParcel(Parcel source) {
            return new CallSTerminateMessage(source);
        }

        @Override
        public CallSTerminateMessage[] newArray(int size) {
            return new CallSTerminateMessage[size];
        }
    };
}
