package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.google.gson.Gson;
import com.meldatra.tmyl.bean.response.MicUserVO;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * 聊天室麦位变动消息：一个麦位的新状态（位置、状态、麦上用户，无用户即空麦位）
 */
@MessageTag(flag = MessageTag.NONE, value = "app:roomMicChangedMsg")
public class RoomMicChangedMessage extends MessageContent {

    private MicUserVO mic;

    public RoomMicChangedMessage(MicUserVO mic) {
        this.mic = mic;
    }

    public RoomMicChangedMessage(byte[] data) {
        this.mic = new Gson().fromJson(new String(data, StandardCharsets.UTF_8), MicUserVO.class);
    }

    public RoomMicChangedMessage(Parcel in) {
        this(ParcelUtils.readFromParcel(in).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public byte[] encode() {
        return new Gson().toJson(mic).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelUtils.writeToParcel(parcel, new String(encode(), StandardCharsets.UTF_8));
    }

    public static final Creator<RoomMicChangedMessage> CREATOR = new Creator<RoomMicChangedMessage>() {
        @Override
        public final RoomMicChangedMessage createFromParcel(Parcel in) {
            return new RoomMicChangedMessage(in);
        }

        @Override
        public final RoomMicChangedMessage[] newArray(int size) {
            return new RoomMicChangedMessage[size];
        }
    };

    public MicUserVO getMic() {
        return mic;
    }
}
