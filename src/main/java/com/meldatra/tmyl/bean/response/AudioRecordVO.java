package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.CallType;

public class AudioRecordVO {
    private SimpleUser user;
    private String chatTime;
    private int count;
    private String time;
    private CallType callType;

    public SimpleUser getUser() {
        return user;
    }

    public String getChatTime() {
        return chatTime;
    }

    public int getCount() {
        return count;
    }

    public String getTime() {
        return time;
    }

    public CallType getCallType() {
        return callType;
    }
}
