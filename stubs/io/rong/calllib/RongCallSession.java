// Stand-in for RongCloud CallLib 2.x io.rong.calllib.RongCallSession (one call's state).
package io.rong.calllib;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;

public class RongCallSession implements Parcelable {
    private String callId;
    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    private String targetId;
    private String inviterUserId;
    private String callerUserId;
    private String selfUserId;
    private RongCallCommon.CallMediaType mediaType = RongCallCommon.CallMediaType.AUDIO;
    private long startTime;
    private long activeTime;
    private long endTime;
    private String extra;
    private List<String> participantUserIds = new ArrayList<>();

    public RongCallSession() {
    }

    public String getCallId() { return callId; }
    public void setCallId(String callId) { this.callId = callId; }
    public Conversation.ConversationType getConversationType() { return conversationType; }
    public void setConversationType(Conversation.ConversationType type) { this.conversationType = type; }
    public String getTargetId() { return targetId; }
    public void setTargetId(String targetId) { this.targetId = targetId; }
    public String getInviterUserId() { return inviterUserId; }
    public void setInviterUserId(String inviterUserId) { this.inviterUserId = inviterUserId; }
    public String getCallerUserId() { return callerUserId; }
    public void setCallerUserId(String callerUserId) { this.callerUserId = callerUserId; }
    public String getSelfUserId() { return selfUserId; }
    public void setSelfUserId(String selfUserId) { this.selfUserId = selfUserId; }
    public RongCallCommon.CallMediaType getMediaType() { return mediaType; }
    public void setMediaType(RongCallCommon.CallMediaType mediaType) { this.mediaType = mediaType; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getActiveTime() { return activeTime; }
    public void setActiveTime(long activeTime) { this.activeTime = activeTime; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
    public List<String> getParticipantUserIds() { return participantUserIds; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(callId);
        dest.writeInt(conversationType.getValue());
        dest.writeString(targetId);
        dest.writeString(inviterUserId);
        dest.writeString(callerUserId);
        dest.writeString(selfUserId);
        dest.writeInt(mediaType.getValue());
        dest.writeLong(startTime);
        dest.writeLong(activeTime);
        dest.writeLong(endTime);
        dest.writeString(extra);
        dest.writeStringList(participantUserIds);
    }

    public static final Creator<RongCallSession> CREATOR = new Creator<RongCallSession>() {
        @Override
        public RongCallSession createFromParcel(Parcel in) {
            RongCallSession s = new RongCallSession();
            s.callId = in.readString();
            s.conversationType = Conversation.ConversationType.setValue(in.readInt());
            s.targetId = in.readString();
            s.inviterUserId = in.readString();
            s.callerUserId = in.readString();
            s.selfUserId = in.readString();
            s.mediaType = RongCallCommon.CallMediaType.valueOf(in.readInt());
            s.startTime = in.readLong();
            s.activeTime = in.readLong();
            s.endTime = in.readLong();
            s.extra = in.readString();
            in.readStringList(s.participantUserIds);
            return s;
        }

        @Override
        public RongCallSession[] newArray(int size) {
            return new RongCallSession[size];
        }
    };
}
