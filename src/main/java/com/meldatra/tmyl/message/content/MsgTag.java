package com.meldatra.tmyl.message.content;

public enum MsgTag {
    VOICE
}
